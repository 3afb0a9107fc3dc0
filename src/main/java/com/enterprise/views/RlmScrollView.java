/*
 * addOnScrollListener appends to a list that onScrollChanged walks in insertion order after
 * ScrollView's own handling. The shown code has no way to remove a listener, and one added twice
 * is called twice per change.
 */
package com.enterprise.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView that reports scroll changes to its listeners and measures its content unbounded in height.
 */
public class RlmScrollView extends ScrollView {
    private List<OnScrollListener> onScrollListeners = new ArrayList<>();

    public RlmScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // Width follows the parent spec minus padding, margins and widthUsed. heightUsed is
        // ignored, and the height spec is UNSPECIFIED with size 0, so the child reports its full
        // content height, for example 3000 px inside an 800 px scroll view.
        child.measure(getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    public void addOnScrollListener(OnScrollListener onScrollListener) {
        onScrollListeners.add(onScrollListener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener onScrollListener : onScrollListeners) {
            onScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
