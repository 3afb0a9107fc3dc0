/*
 * Renders payment orders as cards with a cost-type icon, item name, amount, a status label with a
 * red unread dot, and counterpart details taken from the optional template fields. Each bind sets
 * or clears every view it touches, so recycled rows carry nothing over from an earlier order. The
 * status label and the delete button's visibility depend first on OpStatus and then on Status. Two
 * buttons per row pass the row position to onRepayOrDeleteClickListner, which the tap handlers
 * call without a null check, so it has to be set through setOnCancelOrDeleteClickListner before
 * the user can tap.
 */
package com.syriren.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.entity.PayOrderEntity;
import com.syriren.utils.Tool;
import com.syriren.views.RedTipTextView;

import java.util.List;

public class PaymentAdapter extends LibRecyclerviewAdapter {

    private Context mContext;
    private List<PayOrderEntity> mList;
    private onRepayOrDeleteClickListner onRepayOrDeleteClickListner;

    /**
     * Stores the single listener used by both row buttons, replacing any earlier one.
     */
    public void setOnCancelOrDeleteClickListner(PaymentAdapter.onRepayOrDeleteClickListner onCancelOrDeleteClickListner) {
        this.onRepayOrDeleteClickListner = onCancelOrDeleteClickListner;
    }

    public PaymentAdapter(Context context, List<PayOrderEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public void onViewHolderBinded(final RecyclerView.ViewHolder holder, final int position) {
        PayOrderEntity payOrderEntity = mList.get(position);

        // An empty or unlisted cost type shows no icon.
        ((PaymentViewHolder)holder).iv_type.setImageDrawable(null);
        if (!TextUtils.isEmpty(payOrderEntity.getCostType())){
            // Matching is exact and case-sensitive. AgentFee, BondFee, PrepayFee, CodFee and
            // PorFee each map to their own drawable.
            switch (payOrderEntity.getCostType()) {
                case "AgentFee":
                    ((PaymentViewHolder)holder).iv_type.setImageResource(R.drawable.xxfsp);
                    break;
                case "BondFee":
                    ((PaymentViewHolder)holder).iv_type.setImageResource(R.drawable.bzjsp);
                    break;
                case "PrepayFee":
                    ((PaymentViewHolder)holder).iv_type.setImageResource(R.drawable.yfkyf);
                    break;
                case "CodFee":
                    ((PaymentViewHolder)holder).iv_type.setImageResource(R.drawable.wfkyf);
                    break;
                case "PorFee":
                    ((PaymentViewHolder)holder).iv_type.setImageResource(R.drawable.xxdhd);
                    break;
            }
        }

        ((PaymentViewHolder)holder).tv_good_type.setText(payOrderEntity.getItemName());
        // An empty amount clears the fee text. Otherwise the yuan unit is
        // appended, so "120" shows as "120元".
        if (!TextUtils.isEmpty(payOrderEntity.getAmount())){
            ((PaymentViewHolder)holder).tv_payment_fee.setText(payOrderEntity.getAmount()+"元");
        } else {
            ((PaymentViewHolder)holder).tv_payment_fee.setText("");
        }

        // 1 显示红点，2 隐藏红点
        if (TextUtils.equals(payOrderEntity.getIsView(), "N")) {
            ((PaymentViewHolder) holder).tv_pay_state.setRedTipVisibility(1);
        } else {
            ((PaymentViewHolder) holder).tv_pay_state.setRedTipVisibility(2);
        }

        // A refunded order always reads 已退回. Delete stays visible only if its Status is also Paid,
        // so Refunded with Failed hides delete.
        if (payOrderEntity.getOpStatus().equals("Refunded")){
            ((PaymentViewHolder)holder).tv_pay_state.setText("已退回");

            if (payOrderEntity.getStatus().equals("Paid")){
                ((PaymentViewHolder)holder).tv_delete.setVisibility(View.VISIBLE);
            }else {
                ((PaymentViewHolder)holder).tv_delete.setVisibility(View.GONE);
            }

        }else {
            // Unpaid, Paid and Failed allow delete, while Paying and Guaranteed hide it. Any other
            // value clears the text and hides delete.
            switch (payOrderEntity.getStatus()) {
                case "Unpaid":
                    ((PaymentViewHolder)holder).tv_pay_state.setText("未支付");
                    ((PaymentViewHolder)holder).tv_delete.setVisibility(View.VISIBLE);
                    break;
                case "Paying":
                    ((PaymentViewHolder)holder).tv_pay_state.setText("系统处理中");
                    ((PaymentViewHolder)holder).tv_delete.setVisibility(View.GONE);


                    break;
                case "Paid":
                    ((PaymentViewHolder)holder).tv_pay_state.setText("已支付");
                    ((PaymentViewHolder)holder).tv_delete.setVisibility(View.VISIBLE);

                    break;
                case "Guaranteed":
                    ((PaymentViewHolder)holder).tv_pay_state.setText("已支付，资金托管中");
                    ((PaymentViewHolder)holder).tv_delete.setVisibility(View.GONE);


                    break;
                case "Failed":
                    ((PaymentViewHolder)holder).tv_pay_state.setText("支付失败");

                    ((PaymentViewHolder)holder).tv_delete.setVisibility(View.VISIBLE);
                    break;
                default:
                    ((PaymentViewHolder)holder).tv_pay_state.setText("");
                    ((PaymentViewHolder)holder).tv_delete.setVisibility(View.GONE);
                    break;
            }
        }

        // Template fields are optional. Without them, the avatar shows the default head image and
        // the name, route and cargo views are cleared.
        if (payOrderEntity.getTemplateFields() != null) {
            // The avatar URL is the configured picture domain joined with the head-picture path
            // and passed through Tool.getThumbnailUrl. If the load fails, Glide falls back to the
            // default head image.
            Glide.with(mContext).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + payOrderEntity.getTemplateFields().getHeadPicture())).error(R.drawable.ic_default_head_image).into(((PaymentViewHolder) holder).iv_avator);
            ((PaymentViewHolder) holder).tv_name.setText(payOrderEntity.getTemplateFields().getShipperOrOwnerNme());
            ((PaymentViewHolder) holder).tv_cargo_owner_infos.setText(payOrderEntity.getTemplateFields().getPlateNoOrCompanyName());
            ((PaymentViewHolder) holder).tv_cargo_start.setText(Tool.formatAddress(payOrderEntity.getTemplateFields().getAreaFromName()));
            ((PaymentViewHolder) holder).tv_cargo_destination.setText(Tool.formatAddress(payOrderEntity.getTemplateFields().getAreaToName()));

            // Cargo name, weight, volume and count are handed to Tool.setCargoinfo, which writes
            // the cargo line into tv_cargo_infos.
            Tool.setCargoinfo(((PaymentViewHolder) holder).tv_cargo_infos, payOrderEntity.getTemplateFields().getCargoName(),
                    payOrderEntity.getTemplateFields().getCargoWeight(),
                    payOrderEntity.getTemplateFields().getCargoVolume(),
                    payOrderEntity.getTemplateFields().getCargoNum());
        } else {
            // Loading the default drawable through Glide, rather than setting it directly,
            // replaces any earlier Glide request on this recycled image view.
            Glide.with(mContext).load(R.drawable.ic_default_head_image).into(((PaymentViewHolder) holder).iv_avator);
            ((PaymentViewHolder) holder).tv_name.setText("");
            ((PaymentViewHolder) holder).tv_cargo_owner_infos.setText("");
            ((PaymentViewHolder) holder).tv_cargo_start.setText("");
            ((PaymentViewHolder) holder).tv_cargo_destination.setText("");
            ((PaymentViewHolder) holder).tv_cargo_infos.setText("");
        }

        ((PaymentViewHolder)holder).tv_cancel_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_cancel_tip serves as the repay button. The position is the one captured at
                // this bind.
                onRepayOrDeleteClickListner.onRepayClick(position);
            }
        });

        ((PaymentViewHolder)holder).tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time position to the delete callback. The button is hidden for
                // Paying, Guaranteed, unknown statuses and refunds that are not Paid.
                onRepayOrDeleteClickListner.onDeleteClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_payment, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so the list given to the constructor must not be null.
        return mList.size();
    }

    /**
     * 重新支付、删除订单的点击监听
     */

    public interface onRepayOrDeleteClickListner{
        /**
         * Called with the row position when tv_cancel_tip is tapped.
         */
        void onRepayClick(int position);
        /**
         * Called with the row position when the visible delete button is tapped.
         */
        void onDeleteClick(int position);
    }

    class PaymentViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_type;
        ImageView iv_avator;
        TextView tv_name;

        RedTipTextView tv_pay_state;
        TextView tv_good_type;
        TextView tv_payment_fee;

        TextView tv_cargo_owner_infos;
        TextView tv_cargo_start;
        TextView tv_cargo_destination;
        TextView tv_cargo_infos;

        TextView tv_delete;
        TextView tv_re_offer;
        TextView tv_cancel_tip;

        /**
         * Looks up each view once by id, so binding does not search the layout again.
         */
        public PaymentViewHolder(View itemView) {
            super(itemView);
            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
            iv_avator = (ImageView) itemView.findViewById(R.id.iv_avator);
            tv_pay_state = (RedTipTextView) itemView.findViewById(R.id.tv_pay_state);
            tv_good_type = (TextView) itemView.findViewById(R.id.tv_good_type);
            tv_payment_fee = (TextView) itemView.findViewById(R.id.tv_payment_fee);
            tv_cargo_owner_infos = (TextView) itemView.findViewById(R.id.tv_cargo_owner_infos);
            tv_cargo_start = (TextView) itemView.findViewById(R.id.tv_cargo_start);
            tv_cargo_destination = (TextView) itemView.findViewById(R.id.tv_cargo_destination);
            tv_cargo_infos = (TextView) itemView.findViewById(R.id.tv_cargo_infos);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_re_offer = (TextView) itemView.findViewById(R.id.tv_re_offer);
            tv_cancel_tip = (TextView) itemView.findViewById(R.id.tv_cancel_tip);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
