/*
 * Shows history strings, one TextView per row, over the caller's ArrayList, which is held by
 * reference, not copied. In deleting mode, rows at position count_undelete or later show a delete
 * icon whose click reports that position to onHistoryDeletedListner, while the first
 * count_undelete rows never show it.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.enterprise.R;

import java.util.ArrayList;

public class HistoryAdapter extends MyAdapter {

    private Context context;
    private LayoutInflater inflater;
    private boolean isDeleting = false;
    private int count_undelete = 0;//不能删除的位置
    private ArrayList<String> datas;
    private onHistoryDeletedListner onHistoryDeletedListner;

    /**
     * Takes effect on the next bind; e.g. 2 hides the delete icon on positions 0 and 1 in deleting
     * mode.
     */
    public void setCount_undelete(int count_undelete) {
        this.count_undelete = count_undelete;
    }

    /**
     * Rebinds all rows so the delete icons appear or vanish at once.
     */
    public void setDeleting(boolean deleting) {
        isDeleting = deleting;
        notifyDataSetChanged();
    }

    public void setOnHistoryDeletedListner(HistoryAdapter.onHistoryDeletedListner onHistoryDeletedListner) {
        this.onHistoryDeletedListner = onHistoryDeletedListner;
    }

    public HistoryAdapter(ArrayList<String> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_history, parent, false);

        MyViewHolder itemViewHolder = new MyViewHolder(view);

        return itemViewHolder;
    }


    @Override
    public void onViewHolderBinded(RecyclerView.ViewHolder holder, final int position) {
        final String s = datas.get(position);

        ((MyViewHolder) holder).tv.setText(s);
        // Outside deleting mode the icon is GONE, so it cannot be tapped, whatever listener an
        // earlier binding left on it.
        if (isDeleting) {
            ((MyViewHolder) holder).iv.setVisibility(position < count_undelete ? View.GONE : View.VISIBLE);
            ((MyViewHolder) holder).iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener ignores the tap.
                    if (onHistoryDeletedListner != null) {
                        onHistoryDeletedListner.onHistoryDeleted(position);
                    }
                }
            });
        } else {
            ((MyViewHolder) holder).iv.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    public interface onHistoryDeletedListner {
        void onHistoryDeleted(int position);
    }
}
