/*
 * Inflates a pull-to-refresh container, an EmptyRecyclerView and an EmptyView together into this
 * layout. initView gives the list a vertical layout manager and a divider, links the EmptyView to
 * it, enables both pull directions, and installs head and tail views that are also registered as
 * their own state listeners. Pull-down and pull-up events are forwarded to a pullListner set later
 * through setPullListner, and are ignored until one is set. Callers supply data through setAdapter
 * and can show a retry prompt with setNoData.
 */
package com.syriren.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.syriren.R;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

public class PullRefreshEmptyRecycleView extends RelativeLayout {
    private Context context;
    private PullRefreshView pullRefreshView;
    private EmptyRecyclerView emptyRecyclerView;
    private EmptyView emptyView;
    /**
     * Stays null until setPullListner is called; both refresh callbacks check for null.
     */
    private pullListner pullListner;

    public PullRefreshEmptyRecycleView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PullRefreshEmptyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PullRefreshView getPullRefreshView() {
        return pullRefreshView;
    }

    public EmptyRecyclerView getEmptyRecyclerView() {
        return emptyRecyclerView;
    }

    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_pullemptyrecycleview, this, true);
        pullRefreshView = v.findViewById(R.id.pullrefresh_view);
        emptyRecyclerView = v.findViewById(R.id.recycler_view);
        emptyView = v.findViewById(R.id.empty_view);
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        emptyRecyclerView.addItemDecoration(new com.syriren.views.SimpleDividerDecoration(context, 1));
        emptyRecyclerView.setEmptyView(emptyView);
        // Both pull directions start enabled, and setRefresh can turn either one off later.
        pullRefreshView.setRefresh(true, true);
        HeadView headView = new HeadView(context);
        pullRefreshView.setHead(headView);
        // The head view is registered both as the header and as the listener for head state
        // changes; the tail view is set up the same way below.
        pullRefreshView.setOnHeadStateListener(headView);
        TailView footView = new TailView(context);
        pullRefreshView.setTail(footView);
        pullRefreshView.setOnTailStateListener(footView);

        // Each refresh event is only forwarded to pullListner, and this class starts no loading of
        // its own.
        pullRefreshView.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                if (pullListner != null)
                    pullListner.pullDownRefresh();
            }
        });

        pullRefreshView.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {
                if (pullListner != null)
                    pullListner.pullUpRefresh();
            }
        });
    }

    public interface pullListner {
        void pullDownRefresh();

        void pullUpRefresh();
    }

    public void setRefresh(boolean canPullDown, boolean canPullUp) {
        pullRefreshView.setRefresh(canPullDown, canPullUp);
    }

    public void setPullListner(pullListner pullListner) {
        this.pullListner = pullListner;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        emptyRecyclerView.setAdapter(adapter);
    }

    /**
     * Adds a further decoration; the one added in initView stays in place.
     */
    public void setDividerHeight(int dividerHeight) {
        emptyRecyclerView.addItemDecoration(new com.syriren.views.SimpleDividerDecoration(context, dividerHeight));
    }

    /**
     * Calls EmptyView's retry preset, which shows the no-data message with a reload line.
     */
    public void setNoData(View.OnClickListener onClickListener) {
        emptyView.SetNoData(onClickListener);
    }
}
