/*
 * Binds CommonCargoFragment's recycler_view from the inflated view by its id when constructed,
 * failing if the view is missing or of another type. unbind clears the field and the target
 * reference.
 */
package com.enterprise.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.PullRefreshEmptyRecycleView;

public class CommonCargoFragment_ViewBinding implements Unbinder {
  private CommonCargoFragment target;

  @UiThread
  public CommonCargoFragment_ViewBinding(CommonCargoFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.pullemptyRecycleView, "field 'recycler_view'", PullRefreshEmptyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCargoFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
