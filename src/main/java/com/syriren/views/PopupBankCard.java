/*
 * Popup listing BankCardEntity items in a vertical RecyclerView, with an add-card view. Item taps
 * arrive at onItemClick and are forwarded to the inherited mOnClickListener, which must be set
 * before a tap. The add-card view closes the popup and starts AddedBankCardActivity with request
 * code 1009. setmList swaps in a new list by building and attaching a fresh adapter.
 */
package com.syriren.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syriren.Activitys.AddedBankCardActivity;
import com.syriren.Adapters.LibRecyclerviewAdapter;
import com.syriren.Adapters.PopupBankListAdapter;
import com.syriren.R;
import com.syriren.entity.BankCardEntity;
import com.syriren.utils.IntentUtil;
import com.syriren.views.refresh.LibRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class PopupBankCard extends BasePopupWindow implements LibRecyclerviewAdapter.OnItemClickListener {

    private View mContentView;
    private Context mContext;

    private List<BankCardEntity> mList = new ArrayList<>();

    private PopupBankListAdapter popupBankListAdapter;


    public PopupBankCard(Context context, List<BankCardEntity> list) {
        super(context);
        this.mContext = context;
        // The field takes the caller's list object itself, replacing the empty default list.
        this.mList = list;
        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = inflater.inflate(R.layout.popup_bank_card_layout, null);

        RecyclerView recyclerView = mContentView.findViewById(R.id.popup_bank_card_layout_recycleview);
        TextImageView textImageView = mContentView.findViewById(R.id.popup_bank_card_layout_add_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new LibRecyclerViewDivider(mContext, 1, R.drawable.bg_divider_line_gray));

        popupBankListAdapter = new PopupBankListAdapter(mList, mContext, 0);
        recyclerView.setAdapter(popupBankListAdapter);
        // Registering the popup as the item listener routes every item tap to onItemClick below.
        popupBankListAdapter.setOnItemClickListener(this);

        textImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The popup is dismissed first, then AddedBankCardActivity is started with 1009 as
                // the request code.
                IntentUtil.gotoActivityForResult(mContext, AddedBankCardActivity.class, 1009);
            }
        });
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Forwards the tapped view and its position unchanged.
        mOnClickListener.onClick(view,pos);
    }

    /**
     * Builds and attaches a new adapter instead of updating the old one, registers the popup as
     * its item listener again, and looks the RecyclerView up again from the stored content view.
     */
    public void setmList(List<BankCardEntity> mList) {
        this.mList = mList;
        popupBankListAdapter = new PopupBankListAdapter(this.mList, mContext, 0);
        popupBankListAdapter.setOnItemClickListener(this);
        RecyclerView recyclerView = mContentView.findViewById(R.id.popup_bank_card_layout_recycleview);
        recyclerView.setAdapter(popupBankListAdapter);
        popupBankListAdapter.notifyDataSetChanged();
    }
}
