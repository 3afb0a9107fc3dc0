/*
 * Base adapter that puts a click listener on every row and then hands binding to subclasses
 * through onViewHolderBinded, which each subclass implements to fill its views.
 */
package com.syriren.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class LibRecyclerviewAdapter extends RecyclerView.Adapter {

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The listener reports the position captured at bind time. A subclass that calls
        // setOnClickListener on itemView inside onViewHolderBinded replaces it, because that call
        // runs afterward.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
        onViewHolderBinded(holder, position);
    }

    public abstract void onViewHolderBinded(RecyclerView.ViewHolder holder, int position);

    public interface OnItemClickListener {

        public void onItemClick(View view, int position);
    }
}
