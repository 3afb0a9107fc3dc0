/*
 * Shows a list of bank cards as RecyclerView rows, each with a background image and bank logo
 * loaded through Glide, a card-type label, and a number shown as three masked groups followed by
 * the stored digits. onCreateViewHolder inflates each row into BankCardHolder, which caches the
 * child views. onViewHolderBinded fills those views, and the base adapter calls it after attaching
 * its own click listener. The constructor keeps the caller's list reference rather than copying
 * it, so changes to that list show once the adapter is notified.
 */
package com.syriren.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syriren.R;
import com.syriren.entity.BankCardEntity;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends LibRecyclerviewAdapter {

    private List<BankCardEntity> mList = new ArrayList<>();
    private Context mContext;

    public BankCardAdapter(List<BankCardEntity> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, final int position) {

        final BankCardEntity bankCardEntity = mList.get(position);
        // Images load asynchronously into the cached views, and both the background and logo URLs
        // come straight from the entity.
        Glide.with(mContext).load(bankCardEntity.getBGUrl()).into(((BankCardHolder) holder).imageViewBackImage);
        Glide.with(mContext).load(bankCardEntity.getLogoUrl()).into(((BankCardHolder) holder).imageViewBankLogo);
        // Card type "01" labels the bank name as a debit card (储蓄卡), and every other value labels
        // it as a credit card (信用卡).
        if (bankCardEntity.getCardType().equals("01")){
            ((BankCardHolder) holder).textViewBankName.setText(bankCardEntity.getBankName() + "储蓄卡");
        }else{
            ((BankCardHolder) holder).textViewBankName.setText(bankCardEntity.getBankName() + "信用卡");
        }
        ((BankCardHolder) holder).textViewBankCardNumber.setText("**** **** **** " + bankCardEntity.getBankCardNum());
        ((BankCardHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener replaces the base adapter's identical one on the row. It reports
                // the position captured at bind time, so that value goes stale if rows move
                // without a rebind.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card_layout, parent, false);
        return new BankCardHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    class BankCardHolder extends RecyclerView.ViewHolder{

        ImageView imageViewBackImage;
        ImageView imageViewBankLogo;
        TextView textViewBankName;
        TextView textViewBankCardNumber;

        public BankCardHolder(View itemView) {
            super(itemView);

            imageViewBackImage = (ImageView) itemView.findViewById(R.id.item_bank_card_layout_back_image);
            imageViewBankLogo = (ImageView) itemView.findViewById(R.id.item_bank_card_layout_bank_logo);
            textViewBankName = (TextView) itemView.findViewById(R.id.item_bank_card_layout_bank_name);
            textViewBankCardNumber = (TextView) itemView.findViewById(R.id.item_bank_card_layout_card_number);
        }
    }
}
