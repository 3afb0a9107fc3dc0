/*
 * Wires the four view fields of SearchCompanyActivity to a root view and clears them on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup throws if its id is
 * missing or has the wrong view type. A second unbind throws.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.enterprise.views.MySearchView;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
  private SearchCompanyActivity target;

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
    // The activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target, View source) {
    this.target = target;

    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.mySearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mySearchView'", MySearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyActivity target = this.target;
    // target is null only after an earlier unbind, so repeat calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.mySearchView = null;
  }
}
