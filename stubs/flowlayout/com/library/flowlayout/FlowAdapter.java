// Stand-in for flowlayout_lib's com.library.flowlayout.FlowAdapter.
package com.library.flowlayout;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {
    private final List<T> mList;
    FlowLayout mFlowLayout;

    public FlowAdapter(Context context, List<T> list) {
        mList = list;
    }

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    protected abstract int generateLayout(int position);

    protected abstract void getView(T data, View view);

    public void getView(int position, View view) {
        getView(getItem(position), view);
    }

    public void notifyDataChanged() {
        if (mFlowLayout != null) {
            mFlowLayout.populate();
        }
    }
}
