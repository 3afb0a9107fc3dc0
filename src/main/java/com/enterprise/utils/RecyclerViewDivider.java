package com.enterprise.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.enterprise.R;
import com.syriren.views.refresh.LibRecyclerViewDivider;

/**
 * Divider of dividerHeight px below every item of a vertical list, the light page gray unless a color is given.
 */
public class RecyclerViewDivider extends LibRecyclerViewDivider {

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight) {
        this(context, orientation, dividerHeight, ContextCompat.getColor(context, R.color.white_f2f2f2));
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(dividerColor, dividerHeight);
    }
}
