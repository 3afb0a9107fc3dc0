/*
 * Lists bank cards for a popup picker. Each row loads the bank logo from its URL and shows the
 * bank name with a debit or credit suffix, the tail of the card number, and a company-account
 * badge. A tap is passed to the base adapter's item click listener with the row position. The item
 * type given at construction is reported for every row.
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

public class PopupBankListAdapter extends LibRecyclerviewAdapter {
    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * allows for that.
     */
    private List<BankCardEntity> mList = new ArrayList<>();
    private Context mContext;
    private int mItemType = 0;

    public PopupBankListAdapter(List<BankCardEntity> mList, Context mContext, int itemType) {
        this.mList = mList;
        this.mContext = mContext;
        mItemType = itemType;
    }


    @Override
    public void onViewHolderBinded(final RecyclerView.ViewHolder holder, final int position) {
        BankCardEntity bankCardEntity = mList.get(position);
        // The logo is loaded from the entity's URL as given, with no fallback image.
        Glide.with(mContext).load(bankCardEntity.getLogoUrl()).into(((PopupBankCardHolder) holder).imageViewBankLogo);
        ((PopupBankCardHolder) holder).textViewBankName.setText(bankCardEntity.getBankName());

        // The badge shows only for the exact value CompanyAccount. A null or any other account
        // type hides it.
        if (bankCardEntity.getAccountType() != null && bankCardEntity.getAccountType().equals("CompanyAccount")) {
            ((PopupBankCardHolder) holder).imageViewCompanyBank.setVisibility(View.VISIBLE);
        } else {
            ((PopupBankCardHolder) holder).imageViewCompanyBank.setVisibility(View.GONE);
        }

        ((PopupBankCardHolder) holder).textViewBankCardNumber.setText(bankCardEntity.getCardType() + "(" + bankCardEntity.getBankCardNum() + ")");

        // This replaces the plain name set above. Card type 01 adds the 储蓄卡 suffix and every other
        // type adds 信用卡. The number line is likewise set again below, to 尾号 followed by the card
        // number in brackets.
        if (bankCardEntity.getCardType().equals("01")) {
            ((PopupBankCardHolder) holder).textViewBankName.setText(bankCardEntity.getBankName() + "储蓄卡");
        } else {
            ((PopupBankCardHolder) holder).textViewBankName.setText(bankCardEntity.getBankName() + "信用卡");
        }

        ((PopupBankCardHolder) holder).textViewBankCardNumber.setText("尾号(" + bankCardEntity.getBankCardNum() + ")");

        ((PopupBankCardHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped row view and the bind-time position to the base adapter's
                // listener.
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_bank_list_layout, parent, false);
        return new PopupBankCardHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports mItemType, and onCreateViewHolder ignores viewType and always inflates
        // the same layout.
        return mItemType;
    }


    class PopupBankCardHolder extends RecyclerView.ViewHolder {
        //银行Logo
        ImageView imageViewBankLogo;
        //银行名称
        TextView textViewBankName;
        //卡号
        TextView textViewBankCardNumber;
        //企业账户标志
        ImageView imageViewCompanyBank;

        public PopupBankCardHolder(View itemView) {
            super(itemView);
            imageViewBankLogo = (ImageView) itemView.findViewById(R.id.item_popup_bank_list_layout_bank_logo);
            textViewBankName = (TextView) itemView.findViewById(R.id.item_popup_bank_list_layout_bank_name);
            textViewBankCardNumber = (TextView) itemView.findViewById(R.id.item_popup_bank_list_layout_card_number);
            imageViewCompanyBank = (ImageView) itemView.findViewById(R.id.item_popup_bank_list_layout_company_bank);
        }
    }
}
