/*
 * Connects NewStaffApplyActivity to its layout. It looks up the three tab views, the indicator,
 * the empty view, the recycler view and the refresh view under a root view, resolves two colours
 * once, and routes clicks on each tab to the activity's onclick. The tab views are kept so that
 * unbind can detach their listeners and clear the activity's view fields. unbind may run only
 * once.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.refresh.PullRefreshView;

public class NewStaffApplyActivity_ViewBinding implements Unbinder {
  private NewStaffApplyActivity target;

  private View viewTvApply;

  private View viewTvSuccess;

  private View viewTvFailed;

  @UiThread
  public NewStaffApplyActivity_ViewBinding(NewStaffApplyActivity target) {
    // The one-argument form uses the window's decor view as the root, so the layout must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStaffApplyActivity_ViewBinding(final NewStaffApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onclick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    viewTvApply = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before onclick is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tv_success' and method 'onclick'");
    target.tv_success = Utils.castView(view, R.id.tv_success, "field 'tv_success'", TextView.class);
    viewTvSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_failed, "field 'tv_failed' and method 'onclick'");
    target.tv_failed = Utils.castView(view, R.id.tv_failed, "field 'tv_failed'", TextView.class);
    viewTvFailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    Context context = source.getContext();
    // The colours are resolved once here and stored as plain ints on the activity.
    target.gray_878787 = ContextCompat.getColor(context, R.color.gray_878787);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStaffApplyActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared. The colour ints are primitives and stay as they are.
    target.tv_apply = null;
    target.tv_success = null;
    target.tv_failed = null;
    target.indicator = null;
    target.empty_view = null;
    target.recyclerview = null;
    target.pullRefreshView = null;

    // The listeners are removed so the tab views no longer hold callbacks into the activity.
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
    viewTvSuccess.setOnClickListener(null);
    viewTvSuccess = null;
    viewTvFailed.setOnClickListener(null);
    viewTvFailed = null;
  }
}
