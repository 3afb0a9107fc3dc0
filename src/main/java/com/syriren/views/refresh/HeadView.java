/*
 * Shows one of three fixed labels chosen from the PullRefreshView state it is told, starting with
 * the pull label. PullRefreshView measures this view, including its 15 dp top and bottom padding,
 * to size the hidden head.
 */
package com.syriren.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Head of a PullRefreshView; its text follows the pull-down state.
 */
public class HeadView extends TextView implements PullRefreshView.OnStateListener {

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        onStateChanged(PullRefreshView.STATE_PULL);
    }

    @Override
    public void onStateChanged(int state) {
        show(state, "松开刷新", "正在刷新...", "下拉刷新");
    }

    void show(int state, String release, String refreshing, String pull) {
        // STATE_RELEASE and STATE_REFRESHING pick their own labels; any other value, STATE_PULL
        // included, falls back to the pull label.
        setText(state == PullRefreshView.STATE_RELEASE ? release : state == PullRefreshView.STATE_REFRESHING ? refreshing : pull);
    }
}
