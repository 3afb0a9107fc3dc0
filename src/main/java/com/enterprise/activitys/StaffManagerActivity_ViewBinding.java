/*
 * Binds four StaffManagerActivity fields to views found by id under a root view, and throws
 * IllegalStateException if any view is missing or of another class. unbind nulls those fields
 * again and may run only once, since a second call finds target null and throws.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.refresh.PullRefreshView;

public class StaffManagerActivity_ViewBinding implements Unbinder {
  private StaffManagerActivity target;

  @UiThread
  public StaffManagerActivity_ViewBinding(StaffManagerActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffManagerActivity_ViewBinding(StaffManagerActivity target, View source) {
    this.target = target;

    target.tv_staff_num = Utils.findRequiredViewAsType(source, R.id.tv_staff_num, "field 'tv_staff_num'", TextView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycler_view'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call hits the null check and throws.
    this.target = null;

    target.tv_staff_num = null;
    target.pullRefreshView = null;
    target.recycler_view = null;
    target.empty_view = null;
  }
}
