/*
 * Attaches a TruckListFragment's recycler view and empty view from its layout by id, failing if
 * either is absent. unbind nulls both and rejects a second call.
 */
package com.enterprise.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;

public class TruckListFragment_ViewBinding implements Unbinder {
  private TruckListFragment target;

  @UiThread
  public TruckListFragment_ViewBinding(TruckListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_find_cars_layout_recyclerview, "field 'recyclerView'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckListFragment target = this.target;
    // The target is nulled on the first unbind, so this check turns a repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty_view = null;
  }
}
