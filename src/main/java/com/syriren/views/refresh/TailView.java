package com.syriren.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Tail of a PullRefreshView; its text follows the pull-up state.
 */
public class TailView extends TextView implements PullRefreshView.OnStateListener {

    public TailView(Context context) {
        this(context, null);
    }

    public TailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        onStateChanged(PullRefreshView.STATE_PULL);
    }

    @Override
    public void onStateChanged(int state) {
        if (state == PullRefreshView.STATE_RELEASE) {
            setText("松开加载更多");
        } else if (state == PullRefreshView.STATE_REFRESHING) {
            setText("正在加载...");
        } else {
            setText("上拉加载更多");
        }
    }
}
