/*
 * Wires AppointDriverActivity's Butter Knife fields: the constructor looks up four views by id and
 * routes the confirm button to the activity's onClick, and unbind clears them all again.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.refresh.PullRefreshView;

public class AppointDriverActivity_ViewBinding implements Unbinder {
  private AppointDriverActivity target;

  private View btEnsure;

  @UiThread
  public AppointDriverActivity_ViewBinding(AppointDriverActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointDriverActivity_ViewBinding(final AppointDriverActivity target, View source) {
    this.target = target;

    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", EmptyView.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_ensure, "method 'onClick'");
    // The button is kept so unbind can detach its listener.
    btEnsure = view;
    // The debouncing listener ignores further clicks that arrive right after one has been handled,
    // guarding against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDriverActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshView = null;
    target.recyclerView = null;
    target.emptyview = null;
    target.cb_all = null;

    btEnsure.setOnClickListener(null);
    btEnsure = null;
  }
}
