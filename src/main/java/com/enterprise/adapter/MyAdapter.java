/*
 * Base adapter that sets an item-click listener on each bound row and then hands binding to the
 * subclass's onViewHolderBinded, so subclasses implement that method instead of onBindViewHolder.
 */
package com.enterprise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class MyAdapter extends RecyclerView.Adapter {
    OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int pos);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is being removed reports NO_POSITION and its click is dropped, and so
                // is any click made before a listener is set.
                int pos = holder.getAdapterPosition();
                if(mOnItemClickListener!=null && pos != RecyclerView.NO_POSITION){
                    // Reports the row's current adapter position at click time.
                    mOnItemClickListener.onItemClick(v,pos);
                }
            }
        });
        onViewHolderBinded(holder,position);
    }

    public abstract void onViewHolderBinded(RecyclerView.ViewHolder holder, int position);
}
