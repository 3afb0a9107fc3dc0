/*
 * Covers the single-layout case. The constructor registers one delegate that accepts every item,
 * inflates the fixed layoutId and forwards binding to the abstract convert, so a subclass only
 * implements convert.
 */
package com.enterprise.adapter.BaseAdapter;

import android.content.Context;

import java.util.List;

/**
 * The single-layout case: every item uses layoutId and is bound by convert.
 */
public abstract class RecyclerViewBaseAdapter<T> extends MultiItemTypeAdapter<T> {

    public RecyclerViewBaseAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepting every item, and being registered first in the constructor, this
                // delegate always wins, so every row gets view type 0.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                RecyclerViewBaseAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
