/*
 * Binds the search view, list and pull-to-refresh view of a MySearchOrderActivity by id and nulls
 * them again in unbind. No click listeners are set, so unbind only clears fields. Each lookup
 * throws when an id is missing or has the wrong type.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.enterprise.views.MySearchView;
import com.syriren.views.refresh.PullRefreshView;

public class MySearchOrderActivity_ViewBinding implements Unbinder {
  private MySearchOrderActivity target;

  @UiThread
  public MySearchOrderActivity_ViewBinding(MySearchOrderActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySearchOrderActivity_ViewBinding(MySearchOrderActivity target, View source) {
    this.target = target;

    target.mySearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mySearchView'", MySearchView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySearchOrderActivity target = this.target;
    // Works once; a second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySearchView = null;
    target.recycler_view = null;
    target.pullRefreshView = null;
  }
}
