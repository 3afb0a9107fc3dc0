/*
 * Finds the recycler view, push button, pull-refresh view and empty view under a root view and
 * stores them in PublishScopDriverActivity's fields, sending push-button clicks to the activity's
 * onclick. unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.enterprise.activitys.CargoSource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.TextImageView;
import com.syriren.views.refresh.PullRefreshView;

public class PublishScopDriverActivity_ViewBinding implements Unbinder {
  private PublishScopDriverActivity target;

  /**
   * Kept so unbind can still remove the push button's listener after the activity's field is
   * nulled.
   */
  private View pushView;

  @UiThread
  public PublishScopDriverActivity_ViewBinding(PublishScopDriverActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishScopDriverActivity_ViewBinding(final PublishScopDriverActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_publish_scop_layout_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = Utils.castView(view, R.id.activity_publish_scop_layout_recyclerview, "field 'mRecyclerview'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_publish_scop_layout_designate_driver, "field 'push' and method 'onclick'");
    target.push = Utils.castView(view, R.id.activity_publish_scop_layout_designate_driver, "field 'push'", TextImageView.class);
    pushView = view;
    // Debounced clicks reach onclick with the button as argument, and onclick matches it by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pullrefresh_view, "field 'pullRefreshView'");
    target.pullRefreshView = Utils.castView(view, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = Utils.castView(view, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishScopDriverActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.push = null;
    target.pullRefreshView = null;
    target.empty_view = null;

    // Detaching the listener drops its captured reference to the activity.
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
