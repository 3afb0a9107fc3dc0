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
        if (state == PullRefreshView.STATE_RELEASE) {
            setText("松开刷新");
        } else if (state == PullRefreshView.STATE_REFRESHING) {
            setText("正在刷新...");
        } else {
            setText("下拉刷新");
        }
    }
}
