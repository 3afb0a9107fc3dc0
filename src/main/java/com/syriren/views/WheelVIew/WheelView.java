/*
 * Renders a vertical picker by drawing adapter row views itself, without adding them as children.
 * onMeasure sizes one row to get mItemHeight and makes the view visibleItems rows tall. onDraw
 * translates each nearby row relative to the centre slot. onTouchEvent turns finger movement into
 * mScrollOffset and steps mCurrentItem whenever the offset passes half a row. Row views are cached
 * per index and reused through the adapter, and listeners hear every index change, including
 * changes made while dragging.
 */
package com.syriren.views.WheelVIew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel showing visibleItems rows around the current item; dragging changes it.
 */
public class WheelView extends View {
    private AbstractWheelTextAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    /**
     * Height of one row in pixels, set by onMeasure; zero means nothing is drawn and dragging does
     * nothing.
     */
    private int mItemHeight;
    /**
     * Pixel shift of all rows from their rest position, where positive moves them down. While
     * dragging it stays within about half a row of rest, and it returns to 0 on release.
     */
    private float mScrollOffset;
    private float mLastY;
    private Drawable mCenterDrawable;
    private GradientDrawable mTopShadow;
    private GradientDrawable mBottomShadow;
    /**
     * Used only as the parent passed to inflation, so inflated rows get LinearLayout params; it is
     * never attached or drawn.
     */
    private final LinearLayout mItemsParent;
    /**
     * Row views keyed by item index, handed back to the adapter as convertView.
     */
    private final SparseArray<View> mItemViews = new SparseArray<>();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemsParent = new LinearLayout(context);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        // Cached rows came from the old adapter's layout, so they are dropped. mCurrentItem is
        // kept, and onMeasure takes min(...) with the new count when picking the row to measure.
        mItemViews.clear();
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        // Only the layout changes: the height is recomputed as the number of rows times
        // mItemHeight.
        requestLayout();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(int resource) {
        mCenterDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        // The bottom shadow uses the same colors flipped, so start sits at the outer edge of both
        // shadows and end faces the centre.
        mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * An index outside the adapter's items is ignored.
     */
    public void setCurrentItem(int index) {
        // Returning early on an equal index means listeners never hear a no-op change.
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount() || index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    private View getItemView(int index) {
        // Passing the cached view lets the adapter just rewrite its text; a null cache entry makes
        // the adapter inflate a new one.
        View view = mAdapter.getItem(index, mItemViews.get(index), mItemsParent);
        mItemViews.put(index, view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        mItemHeight = 0;
        if (mAdapter != null && mAdapter.getItemsCount() > 0) {
            // Clamped so that a current index beyond a shorter list still measures an existing
            // row.
            View item = getItemView(Math.min(mCurrentItem, mAdapter.getItemsCount() - 1));
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The row's own fixed height wins if its layout params give one; otherwise the row
            // reports its natural height. The width is always unconstrained.
            item.measure(unspecified, lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified);
            width = item.getMeasuredWidth();
            mItemHeight = item.getMeasuredHeight();
        }
        // resolveSize keeps the desired size unless the parent's spec forbids it; for example, 40
        // px rows with 5 visible items ask for a 200 px height.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAdapter == null || mItemHeight == 0) {
            return;
        }
        int width = getWidth();
        // Top of the centre slot; for a 200 px view with 40 px rows, that is 80.
        int centerTop = (getHeight() - mItemHeight) / 2;
        // One row is added beyond each half of the visible ones, so rows sliding in at the edges
        // while dragging are already drawn. With 5 visible items, indices current-3 to current+3
        // are drawn.
        int half = mVisibleItems / 2 + 1;
        for (int i = Math.max(0, mCurrentItem - half); i <= mCurrentItem + half && i < mAdapter.getItemsCount(); i++) {
            View item = getItemView(i);
            // Rows are measured and laid out here because they have no real parent; each one is
            // drawn at the full view width.
            item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, width, mItemHeight);
            canvas.save();
            // Row i sits (i - current) rows below or above the centre slot, plus the drag offset.
            // With the centre slot at 80, 40 px rows and current item 4, row 6 lands at 160.
            canvas.translate(0, centerTop + (i - mCurrentItem) * mItemHeight + mScrollOffset);
            item.draw(canvas);
            canvas.restore();
        }
        if (mCenterDrawable != null) {
            // Drawn after the rows, so the centre highlight lies over the selected one.
            mCenterDrawable.setBounds(0, centerTop, width, centerTop + mItemHeight);
            mCenterDrawable.draw(canvas);
        }
        if (mTopShadow != null) {
            // Each shadow is one and a half rows tall. mBottomShadow is always set together with
            // mTopShadow, so checking one of them is enough.
            int shadowHeight = mItemHeight * 3 / 2;
            mTopShadow.setBounds(0, 0, width, shadowHeight);
            mTopShadow.draw(canvas);
            mBottomShadow.setBounds(0, getHeight() - shadowHeight, width, getHeight());
            mBottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || mItemHeight == 0) {
            // The event is still consumed, so the gesture stays with this view.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the movement since the last event, so the rows follow the finger one to
                // one.
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int count = mAdapter.getItemsCount();
                int index = mCurrentItem;
                // Dragging down more than half a row selects the previous item and shifts the
                // offset back by one row; with 40 px rows, an offset of 25 becomes index - 1 and
                // offset -15. The next loop does the same upward.
                while (mScrollOffset > mItemHeight / 2f && index > 0) {
                    index--;
                    mScrollOffset -= mItemHeight;
                }
                while (mScrollOffset < -mItemHeight / 2f && index < count - 1) {
                    index++;
                    mScrollOffset += mItemHeight;
                }
                // At the first or last item the rows can't be pulled past the end, so the
                // overshoot is dropped.
                if ((index == 0 && mScrollOffset > 0) || (index == count - 1 && mScrollOffset < 0)) {
                    mScrollOffset = 0;
                }
                // Fires the listeners if the index changed, while the offset keeps the rows
                // visually continuous.
                setCurrentItem(index);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the rows back to rest on the current item.
                mScrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
