/*
 * Lists phone-number strings, one per row. A tap on a row is forwarded to the
 * BasePopupWindow.OnClickListener given at construction, with a null view and the row's position,
 * so the caller finds the number in its own list.
 */
package com.syriren.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syriren.R;
import com.syriren.views.BasePopupWindow;

import java.util.List;

public class MobileChoiceAdapter extends LibRecyclerviewAdapter {
    private Context mContext;
    private List<String> mList;
    /**
     * Receives every row tap. The taps call it without a null check, so the constructor needs a
     * real listener.
     */
    private BasePopupWindow.OnClickListener mOnClickListener;

    public MobileChoiceAdapter(Context mContext, List<String> mList, BasePopupWindow.OnClickListener onClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onViewHolderBinded(final RecyclerView.ViewHolder holder, final int position) {
        String mobile = mList.get(position);
        ((MobileChoiceHolder) holder).textViewMobile.setText(mobile);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view argument is always null here, and the position is the one captured at
                // bind time.
                mOnClickListener.onClick(null, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mobile_choice_layout, parent, false);
        return new MobileChoiceHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }



    class MobileChoiceHolder extends RecyclerView.ViewHolder{
        TextView textViewMobile;   //电话号码

        public MobileChoiceHolder(View itemView) {
            super(itemView);
            textViewMobile = (TextView) itemView.findViewById(R.id.popup_mobile_choice_layout_mobile);
        }
    }
}
