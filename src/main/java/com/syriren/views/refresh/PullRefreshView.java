/*
 * Hides an optional head above the content and an optional tail below it using negative margins,
 * then reveals them by scrolling this whole layout. onInterceptTouchEvent watches drags and takes
 * over once startPull finds the content at its top or bottom edge and the move past the touch
 * slop. onTouchEvent then turns the finger distance into mOffset, scrolls, and reports STATE_PULL
 * or STATE_RELEASE to the head or tail listener. Releasing far enough locks the view at the head
 * or tail height, sets mRefreshing and calls the refresh listener. refreshFinish must then be
 * called to scroll back and allow the next pull.
 */
package com.syriren.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull-down refresh and pull-up load-more around a scrolling child; refreshFinish() hides the head and tail.
 */
public class PullRefreshView extends LinearLayout {
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;

    /**
     * These values also serve as a sign in the offset and scroll maths, which is why up is -1.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    /**
     * Both are false until setRefresh is called, so no pull can start by default.
     */
    private boolean mCanPullDown;
    private boolean mCanPullUp;
    private View mHead;
    private View mTail;
    private OnStateListener mHeadStateListener;
    private OnStateListener mTailStateListener;
    private OnPullDownRefreshListener mPullDownRefreshListener;
    private OnPullUpRefreshListener mPullUpRefreshListener;
    private final int mTouchSlop;
    private float mDownY;
    private int mPull = PULL_NONE;
    /**
     * How far the head or tail is revealed, in pixels; it is never negative.
     */
    private int mOffset;
    /**
     * Blocks new pulls from the moment a refresh starts until refreshFinish.
     */
    private boolean mRefreshing;

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnPullDownRefreshListener {
        void onRefresh();
    }

    public interface OnPullUpRefreshListener {
        void onRefresh();
    }

    public interface OnStateListener {
        void onStateChanged(int state);
    }

    public void setRefresh(boolean canPullDown, boolean canPullUp) {
        mCanPullDown = canPullDown;
        mCanPullUp = canPullUp;
    }

    public void setHead(View head) {
        mHead = head;
        // Measured before attachment with unconstrained specs, so this is the head's natural
        // height.
        int height = measureHeight(head);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        // A negative top margin equal to its height keeps the head just above the visible area
        // until the layout is scrolled; index 0 places it before the content.
        lp.topMargin = -height;
        addView(head, 0, lp);
    }

    public void setTail(View tail) {
        mTail = tail;
        int height = measureHeight(tail);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        // Likewise hangs the tail just below the bottom edge, after any existing children.
        lp.bottomMargin = -height;
        addView(tail, lp);
    }

    private int measureHeight(View view) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }

    public void setOnHeadStateListener(OnStateListener listener) {
        mHeadStateListener = listener;
    }

    public void setOnTailStateListener(OnStateListener listener) {
        mTailStateListener = listener;
    }

    public void setOnPullDownRefreshListener(OnPullDownRefreshListener listener) {
        mPullDownRefreshListener = listener;
    }

    public void setOnPullUpRefreshListener(OnPullUpRefreshListener listener) {
        mPullUpRefreshListener = listener;
    }

    /**
     * Public so the owner can end either refresh once loading is done; it also resets the view
     * after a release that didn't reach the threshold.
     */
    public void refreshFinish() {
        mRefreshing = false;
        mPull = PULL_NONE;
        mOffset = 0;
        scrollTo(0, 0);
        // Both listeners are reset, since either side may have been active.
        notifyState(mHeadStateListener, STATE_PULL);
        notifyState(mTailStateListener, STATE_PULL);
    }

    private void notifyState(OnStateListener listener, int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Head, tail and hidden children are skipped; any remaining child that can still
            // scroll keeps the gesture for the content.
            if (child != mHead && child != mTail && child.getVisibility() == VISIBLE
                    && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private boolean startPull(float y) {
        float dy = y - mDownY;
        // A drag within the touch slop stays with the child, so taps and small jitters are not
        // treated as pulls.
        if (mRefreshing || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        // Pulling down needs the content at its top (it can't scroll in direction -1); pulling up
        // needs it at its bottom.
        if (dy > 0 && mCanPullDown && mHead != null && !contentCanScroll(-1)) {
            mPull = PULL_DOWN;
        } else if (dy < 0 && mCanPullUp && mTail != null && !contentCanScroll(1)) {
            mPull = PULL_UP;
        }
        // mPull is left unchanged when neither side qualifies, so a later move can still start a
        // pull.
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Each new gesture starts with no pull direction.
                mPull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_NONE) {
                    // Returning true here sends the rest of the gesture to onTouchEvent, which
                    // finds mPull already set.
                    return startPull(ev.getY());
                }
                break;
        }
        // Keeps intercepting once a pull is under way.
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the rest of the
                // gesture here, and moves then run startPull directly.
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_NONE && !startPull(ev.getY())) {
                    return true;
                }
                // Half the finger distance, multiplied by the direction so it is positive either
                // way. Pulling down 200 px gives 100; pulling up 200 px gives (-200 * -1) / 2 =
                // 100. Moving back past the start point clamps it at 0.
                mOffset = (int) Math.max(0, (ev.getY() - mDownY) * mPull / 2);
                // Scrolling to -100 moves the content down to uncover the head; pulling up scrolls
                // to +100 to uncover the tail.
                scrollTo(0, -mOffset * mPull);
                if (mPull == PULL_DOWN) {
                    // Called on every move, so the listener receives the same state repeatedly.
                    notifyState(mHeadStateListener, mOffset >= mHead.getHeight() ? STATE_RELEASE : STATE_PULL);
                } else {
                    notifyState(mTailStateListener, mOffset >= mTail.getHeight() ? STATE_RELEASE : STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past the threshold, the view settles at exactly the head height so the head
                // stays fully shown while loading.
                if (mPull == PULL_DOWN && mOffset >= mHead.getHeight()) {
                    mRefreshing = true;
                    scrollTo(0, -mHead.getHeight());
                    notifyState(mHeadStateListener, STATE_REFRESHING);
                    if (mPullDownRefreshListener != null) {
                        mPullDownRefreshListener.onRefresh();
                    }
                } else if (mPull == PULL_UP && mOffset >= mTail.getHeight()) {
                    mRefreshing = true;
                    scrollTo(0, mTail.getHeight());
                    notifyState(mTailStateListener, STATE_REFRESHING);
                    if (mPullUpRefreshListener != null) {
                        mPullUpRefreshListener.onRefresh();
                    }
                } else if (!mRefreshing) {
                    // A short pull springs back; while a refresh is already running, the locked
                    // position is left alone.
                    refreshFinish();
                }
                // Ready for the next gesture; mRefreshing, not mPull, now blocks new pulls.
                mPull = PULL_NONE;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
