/*
 * Lists company wallet bill entries as detailed freight rows: remark with amount, time, start and
 * destination addresses, shipper avatar and name, cargo and truck summaries, payer, and payee with
 * plate number. onCreateViewHolder inflates each row into CompanyBillCheckHolder, which caches the
 * views, and onViewHolderBinded fills them after the base adapter's bind. Tapping a row opens the
 * bill detail screen with the CompanyAccount type. That listener replaces the base one, so
 * setOnItemClickListener has no effect on these rows.
 */
package com.syriren.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.Activitys.RunningWaterDetailActivity;
import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.config.Config;
import com.syriren.entity.MonthBillEntity;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Tool;

import java.util.List;

/**
 * 企业账单查询适配器
 */

public class CompanyBillCheckAdapter extends LibRecyclerviewAdapter {

    private Context mContext;
    private List<MonthBillEntity.walletBillEntity> mList;

    public CompanyBillCheckAdapter(Context mContext, List<MonthBillEntity.walletBillEntity> data) {
        this.mContext = mContext;
        this.mList = data;
    }

    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, int position) {

        // Receive and Pay render the same remark-amount text, so remark Freight with amount 300
        // gives Freight-300元. The amount carries no sign here, and any other type leaves the
        // description unchanged.
        final MonthBillEntity.walletBillEntity walletBillEntity = mList.get(position);

        //如果是收入或支出类型，显示“备注-xx.xx元”
        if (walletBillEntity.getType().equals("Receive")) {
            ((CompanyBillCheckHolder) holder).textViewDescribe.setText(walletBillEntity.getRemark() + "-" + walletBillEntity.getAmount() + "元");
        } else if (walletBillEntity.getType().equals("Pay")) {
            ((CompanyBillCheckHolder) holder).textViewDescribe.setText(walletBillEntity.getRemark() + "-" + walletBillEntity.getAmount() + "元");
        }
        ((CompanyBillCheckHolder) holder).textViewTime.setText(walletBillEntity.getCreateTime());
        ((CompanyBillCheckHolder) holder).textViewStartPlace.setText(Tool.formatAddress(walletBillEntity.getAreaFrom()));
        ((CompanyBillCheckHolder) holder).textViewDestination.setText(Tool.formatAddress(walletBillEntity.getAreaTo()));
        // The avatar URL joins the configured picture domain with the shipper's picture path and
        // then passes through Tool.getThumbnailUrl. If loading fails, Glide shows the default head
        // image. MyApplication.sysConfigEntity must be set before rows bind, since it is read here
        // for every row.
        Glide.with(mContext).load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + walletBillEntity.getShipperPic())).error(R.drawable.ic_default_head_image).into(((CompanyBillCheckHolder) holder).imageViewHeadImage);
        ((CompanyBillCheckHolder) holder).textViewCargoOwnerName.setText(walletBillEntity.getShipperName());
        ((CompanyBillCheckHolder) holder).textViewCargoMessage.setText(Config.cargoMessage(walletBillEntity.getCargoName(), walletBillEntity.getLoads(), walletBillEntity.getCargoVolume(), walletBillEntity.getCargoNum(), false));
        ((CompanyBillCheckHolder) holder).textViewTruckMessage.setText(Config.truckMessage(walletBillEntity.getTruckLength(), walletBillEntity.getTruckType(), false));
        ((CompanyBillCheckHolder) holder).textViewPayer.setText(walletBillEntity.getPayerRealName());
        ((CompanyBillCheckHolder) holder).textViewPayee.setText(walletBillEntity.getReceiverRealName() + "/" + walletBillEntity.getReceiverPlateNo());
        // This sets a new listener over the base one. The final entity supplies the bill ID, which
        // is sent with the account type CompanyAccount to the same detail screen the personal
        // adapter opens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("bill_id", walletBillEntity.getWalletBilID());
                bundle.putString("account_type", "CompanyAccount");
                IntentUtil.gotoActivity(mContext, RunningWaterDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The company row uses its own layout, so every view ID in the holder comes from
        // item_company_income_expenses_layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_income_expenses_layout, parent, false);
        return new CompanyBillCheckHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    class CompanyBillCheckHolder extends RecyclerView.ViewHolder {

        TextView textViewDescribe,textViewTime,textViewStartPlace,textViewDestination,textViewCargoOwnerName,textViewCargoMessage,textViewTruckMessage,textViewPayer,textViewPayee;
        RoundedImageView imageViewHeadImage;


        /**
         * Each field is found once when the holder is created. The avatar view is cast to
         * RoundedImageView, so the layout must declare it with that type.
         */
        public CompanyBillCheckHolder(View itemView) {
            super(itemView);

            textViewDescribe = (TextView) itemView.findViewById(R.id.item_company_income_expenses_layout_describe);
            textViewTime = (TextView) itemView.findViewById(R.id.item_company_income_expenses_layout_date_time);
            textViewStartPlace = (TextView) itemView.findViewById(R.id.item_company_income_expenses_layout_start_place);
            textViewDestination = (TextView) itemView.findViewById(R.id.item_company_income_expenses_layout_destination);
            imageViewHeadImage = (RoundedImageView) itemView.findViewById(R.id.item_company_income_expenses_layout_head_image);
            textViewCargoOwnerName = (TextView) itemView.findViewById(R.id.item_company_income_expenses_layout_cargo_owner_name);
            textViewCargoMessage = (TextView) itemView.findViewById(R.id.item_company_income_expenses_layout_cargo_message);
            textViewTruckMessage = (TextView) itemView.findViewById(R.id.item_company_income_expenses_layout_truck_message);
            textViewPayer = (TextView) itemView.findViewById(R.id.item_company_income_expenses_layout_payer);
            textViewPayee = (TextView) itemView.findViewById(R.id.item_company_income_expenses_layout_payee);
        }
    }
}
