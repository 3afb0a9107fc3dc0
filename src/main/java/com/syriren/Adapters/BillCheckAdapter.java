/*
 * Lists personal wallet bill entries, each row showing its time, a description built from the bill
 * type and counterparty, and a signed, coloured amount. The base adapter attaches a click listener
 * first, and then onViewHolderBinded fills the BillCheckHolder views. onViewHolderBinded also sets
 * a new listener that opens the bill detail screen for the personal account. That new listener
 * replaces the base one, so a listener registered through setOnItemClickListener is not called for
 * these rows.
 */
package com.syriren.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syriren.Activitys.RunningWaterDetailActivity;
import com.syriren.R;
import com.syriren.entity.MonthBillEntity;
import com.syriren.utils.IntentUtil;

import java.util.List;

/**
 * 个人账单查询适配器
 */

public class BillCheckAdapter extends LibRecyclerviewAdapter {

    private Context mContext;
    private List<MonthBillEntity.walletBillEntity> mList;

    public BillCheckAdapter(Context mContext, List<MonthBillEntity.walletBillEntity> data) {
        this.mContext = mContext;
        this.mList = data;
    }

    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, int position) {

        // The entity is final so the click listener below can read its bill ID when the row is
        // tapped. Trading and Refund show remark-counterparty, Recharge shows a balance top-up
        // label, and Cash, CashFee and Allowance share a balance withdrawal label; any other bill
        // type leaves the description as it was. The amount follows the Receive/Pay type, so
        // Receive with amount 20 shows +20元 in red and Pay with 20 shows -20元 in grey.
        final MonthBillEntity.walletBillEntity walletBillEntity = mList.get(position);

        ((BillCheckHolder) holder).textViewTime.setText(walletBillEntity.getCreateTime());

        //如果类型为交易，显示“备注-交易方名称”
        if (walletBillEntity.getBillType().equals("Trading")) {
            ((BillCheckHolder) holder).textViewDescribe.setText(walletBillEntity.getRemark() + "-" + walletBillEntity.getOppositeName());
        } else if (walletBillEntity.getBillType().equals("Recharge")) {
            //如果类型为余额充值，显示“余额充值-交易方名称”
            ((BillCheckHolder) holder).textViewDescribe.setText("余额充值" + "-" + walletBillEntity.getOppositeName());
        } else if (walletBillEntity.getBillType().equals("Refund")) {
            //如果类型为退款，显示“备注-交易方名称”
            ((BillCheckHolder) holder).textViewDescribe.setText(walletBillEntity.getRemark() + "-" + walletBillEntity.getOppositeName());
        } else if (walletBillEntity.getBillType().equals("Cash") || walletBillEntity.getBillType().equals("CashFee") || walletBillEntity.getBillType().equals("Allowance")) {
            //如果类型为提现，补贴，手续费，显示“余额提现-交易方名称”
            ((BillCheckHolder) holder).textViewDescribe.setText("余额提现" + "-" + walletBillEntity.getOppositeName());
        }

        //如果是收入类型，文字颜色设为红色，如果为支出类型，文字颜色设为灰色
        if (walletBillEntity.getType().equals("Receive")) {
            ((BillCheckHolder) holder).textViewMoney.setText("+" + walletBillEntity.getAmount() + "元");
            ((BillCheckHolder) holder).textViewMoney.setTextColor(ContextCompat.getColor(mContext, R.color.red_f24949));
        } else if (walletBillEntity.getType().equals("Pay")) {
            ((BillCheckHolder) holder).textViewMoney.setText("-" + walletBillEntity.getAmount() + "元");
            ((BillCheckHolder) holder).textViewMoney.setTextColor(ContextCompat.getColor(mContext, R.color.gray_575757));
        }

        // This replaces the base adapter's listener. The bundle carries the bill ID and the
        // account type PersonalAccount, while the company adapter sends CompanyAccount to the same
        // detail screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("bill_id", walletBillEntity.getWalletBilID());
                bundle.putString("account_type", "PersonalAccount");
                IntentUtil.gotoActivity(mContext, RunningWaterDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false, so RecyclerView attaches it itself while
        // the parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_income_expenses_detail_layout, parent, false);
        return new BillCheckHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class BillCheckHolder extends RecyclerView.ViewHolder {

        TextView textViewTime;
        TextView textViewDescribe;
        TextView textViewMoney;

        /**
         * Child views are looked up once per holder and reused on every rebind.
         */
        public BillCheckHolder(View itemView) {
            super(itemView);

            textViewTime = (TextView) itemView.findViewById(R.id.item_income_expenses_layout_time);
            textViewDescribe = (TextView) itemView.findViewById(R.id.item_income_expenses_layout_describe);
            textViewMoney = (TextView) itemView.findViewById(R.id.item_income_expenses_layout_income_expenses);
        }
    }
}
