/*
 * Binds wallet recharge or withdrawal records into a RecyclerView, one inflated item_records row
 * per entity. The type given to the constructor decides which amount and time fields are shown,
 * and which wording a shared status gets. TYPE_RECHARGE picks the fee and create time; any other
 * value picks the money and cash time. Each row's state label first gets the raw status text and
 * its layout colours, and then a switch on the status overwrites both for the known recharge and
 * withdrawal codes.
 */
package com.syriren.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syriren.R;
import com.syriren.config.Constance;
import com.syriren.entity.RechargeAndCashRecordsEntity;

import java.util.List;

/**
 * 充值与提现记录Adapter;
 */

public class RechargeAndCashRecordAdapter extends LibRecyclerviewAdapter {

    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding always read
     * its current contents.
     */
    private List<RechargeAndCashRecordsEntity> list;
    private int type;
    private int color_orange;
    private int color_blue;
    /**
     * Resolved once in the constructor so that binding does not look up resources for every row.
     */
    private int color_gray;

    public static final int TYPE_RECHARGE = 0;
    public static final int TYPE_CASH = 1;

    public RechargeAndCashRecordAdapter(Context context, List<RechargeAndCashRecordsEntity> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        color_orange = context.getResources().getColor(R.color.orange_f49521);
        color_blue = context.getResources().getColor(R.color.main_blue_66cccc);
        color_gray = context.getResources().getColor(R.color.gray_d4d4d4);
    }


    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, int position) {
        RechargeAndCashRecordsEntity recordsEntity = list.get(position);
        Glide.with(context).load(recordsEntity.getLogoUrl()).into(((RecordViewHolder) holder).iv_logo);
        ((RecordViewHolder) holder).tv_bankcard_info.setText(context.getString(R.string.pay_bank_card, recordsEntity.getBankName(),
                recordsEntity.getBankCardNum()));
        ((RecordViewHolder) holder).tv_fee_sum.setText(type == TYPE_RECHARGE ? recordsEntity.getFee() : recordsEntity.getMoney());
        ((RecordViewHolder) holder).tv_time.setText(type == TYPE_RECHARGE ? recordsEntity.getCreateTime() : recordsEntity.getCashTime());
        ((RecordViewHolder) holder).tv_state.setText(recordsEntity.getStatus());
        ((RecordViewHolder) holder).tv_state.setTextColor(((RecordViewHolder) holder).tv_state_colors);
        // Rows are recycled, so the label is first reset to the raw status and to the colours
        // saved in the holder. Without that reset, a status matching no case would keep the colour
        // and text left by the previous record bound to this row.
        switch (recordsEntity.getStatus()) {
            case Constance.RECHARGE_STATE_FAILED:
            // Failed recharges and rejected withdrawals share one branch, and the type picks the
            // wording, so a rejected withdrawal reads as failed and returned to the wallet.
            case Constance.CASH_STATE_REJECTED:
                (((RecordViewHolder) holder).tv_state).setTextColor(color_orange);
                ((RecordViewHolder) holder).tv_state.setText(type == TYPE_RECHARGE ? "充值失败" : "提现失败,已退回钱包");
                break;
            // A paid record prefixes its fee with "+", so a fee of 50.00 shows as +50.00.
            case Constance.RECHARGE_STATE_PAID:
                (((RecordViewHolder) holder).tv_state).setTextColor(color_blue);
                ((RecordViewHolder) holder).tv_state.setText("充值成功");
                ((RecordViewHolder) holder).tv_fee_sum.setText("+" + recordsEntity.getFee());
                break;
            case Constance.RECHARGE_STATE_UNPAID:
                (((RecordViewHolder) holder).tv_state).setTextColor(color_orange);
                ((RecordViewHolder) holder).tv_state.setText("未支付");
                break;
            case Constance.RECHARGE_STATE_PAYING:
            // Paying recharges and withdrawals waiting for audit both get the gray in-progress
            // label.
            case Constance.CASH_STATE_FORAUDIT:
                (((RecordViewHolder) holder).tv_state).setTextColor(color_gray);
                ((RecordViewHolder) holder).tv_state.setText(type == TYPE_RECHARGE ? "充值处理中" : "提现处理中");
                break;
            case Constance.CASH_STATE_SUCCESS:
                (((RecordViewHolder) holder).tv_state).setTextColor(color_blue);
                ((RecordViewHolder) holder).tv_state.setText("提现成功");
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve, and attachToRoot is false
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_records, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class RecordViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_logo;
        TextView tv_bankcard_info;
        TextView tv_state;
        TextView tv_fee_sum;
        TextView tv_time;
        ColorStateList tv_state_colors;

        public RecordViewHolder(View itemView) {
            super(itemView);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tv_bankcard_info = (TextView) itemView.findViewById(R.id.tv_bankcard_info);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            // Captured right after lookup, before any bind changes the colour, so it holds the
            // layout's default colours for resetting recycled rows.
            tv_state_colors = tv_state.getTextColors();
            tv_fee_sum = (TextView) itemView.findViewById(R.id.tv_fee_sum);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
