package com.enterprise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base adapter that sets the row click on every bind, then delegates to onViewHolderBinded.
 * Subclasses bind content there.
 */
public abstract class MyAdapter extends RecyclerView.Adapter {
    OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int pos);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    // Reports the position that was passed when this row was bound.
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        onViewHolderBinded(holder,position);
    }

    public abstract void onViewHolderBinded(RecyclerView.ViewHolder holder, int position);
}
