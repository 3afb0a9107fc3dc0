/*
 * Binds PushCargoSourceActivity's views and its bottom-button click for ButterKnife, and clears
 * them again in unbind. The constructor fills the activity's fields, and unbind nulls them and
 * detaches the listener, once only.
 */
package com.enterprise.activitys.FindCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.PullRefreshEmptyRecycleView;
import com.syriren.views.TextImageView;

public class PushCargoSourceActivity_ViewBinding implements Unbinder {
  private PushCargoSourceActivity target;

  private View btPushCargoView;

  @UiThread
  public PushCargoSourceActivity_ViewBinding(PushCargoSourceActivity target) {
    // Binds against the activity's decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushCargoSourceActivity_ViewBinding(final PushCargoSourceActivity target, View source) {
    this.target = target;

    target.pullRefreshEmptyRecycleView = Utils.findRequiredViewAsType(source, R.id.pullemptyRecycleView, "field 'pullRefreshEmptyRecycleView'", PullRefreshEmptyRecycleView.class);
    View view;
    // One view serves both as the bt_push_cargo field and as the onclick trigger, so it is kept in
    // btPushCargoView for unbind.
    view = Utils.findRequiredView(source, R.id.bt_push_cargo, "field 'bt_push_cargo' and method 'onclick'");
    target.bt_push_cargo = Utils.castView(view, R.id.bt_push_cargo, "field 'bt_push_cargo'", TextImageView.class);
    btPushCargoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushCargoSourceActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshEmptyRecycleView = null;
    target.bt_push_cargo = null;

    // The listener is removed so the view no longer holds the anonymous class that refers to the
    // activity.
    btPushCargoView.setOnClickListener(null);
    btPushCargoView = null;
  }
}
