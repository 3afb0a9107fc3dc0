/*
 * Works as a RecyclerView item decoration in two steps. getItemOffsets reserves mDividerHeight
 * pixels below each item. onDraw then paints mDivider into that gap for each attached child, from
 * the parent's left padding to its right padding.
 */
package com.syriren.views.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider below every item of a vertical list: a drawable at its own height (at least 1 px), or a color bar.
 */
public class LibRecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mDividerHeight;

    public LibRecyclerViewDivider(Context context, int orientation, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // A drawable without a size reports -1 or 0, which would reserve no space; the floor
        // raises that to 1 px.
        mDividerHeight = Math.max(1, mDivider.getIntrinsicHeight());
    }

    protected LibRecyclerViewDivider(int color, int height) {
        mDivider = new ColorDrawable(color);
        // The height is used directly as pixels.
        mDividerHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to every item, the last one included, so the list also ends with a gap.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding the child's translationY keeps the divider attached to its item while the
            // item is animated.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight);
            mDivider.draw(c);
        }
    }
}
