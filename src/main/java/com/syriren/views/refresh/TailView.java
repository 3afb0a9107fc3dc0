package com.syriren.views.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tail of a PullRefreshView; its text follows the pull-up state.
 */
public class TailView extends HeadView {

    public TailView(Context context) {
        this(context, null);
    }

    public TailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateChanged(int state) {
        show(state, "松开加载更多", "正在加载...", "上拉加载更多");
    }
}
