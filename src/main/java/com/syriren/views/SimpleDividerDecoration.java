package com.syriren.views;

import android.content.Context;

import com.syriren.utils.Tool;
import com.syriren.views.refresh.LibRecyclerViewDivider;

/**
 * Light gray gap of dividerHeight dp below every item of a vertical list.
 */
public class SimpleDividerDecoration extends LibRecyclerViewDivider {

    public SimpleDividerDecoration(Context context, int dividerHeight) {
        super(0xFFF0F0F0, Tool.dp2px(context, dividerHeight));
    }
}
