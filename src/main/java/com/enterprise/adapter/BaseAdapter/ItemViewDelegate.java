/*
 * Describes one row kind for a list: its layout id, which items it takes, and how to bind them.
 */
package com.enterprise.adapter.BaseAdapter;

public interface ItemViewDelegate<T> {
    //布局文件
    int getItemViewLayoutId();

    //RecyclerView的Item类型
    boolean isForViewType(T item, int position);

    //视图的组合
    void convert(ViewHolder holder, T t, int position);

}
