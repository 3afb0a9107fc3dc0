/*
 * Supplies WheelView with one row view per index: subclasses give the count and the text for each
 * index. getItem either reuses the view passed in or inflates mItemResourceId. It then writes the
 * text into the child whose id is mItemTextResourceId.
 */
package com.syriren.views.WheelVIew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * WheelView adapter: rows from an item layout whose TextView shows getItemText(index).
 */
public abstract class AbstractWheelTextAdapter {
    private final Context mContext;
    private final int mItemResourceId;
    private final int mItemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        mContext = context;
        mItemResourceId = itemResource;
        mItemTextResourceId = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemResourceId, parent, false);
        }
        // The item layout must contain a TextView with this id, because the result is used without
        // a null check.
        TextView textView = convertView.findViewById(mItemTextResourceId);
        textView.setText(getItemText(index));
        return convertView;
    }
}
