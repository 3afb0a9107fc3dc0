/*
 * Binds AddSearchCarActivity's five views, its primary colour and the search button's click for
 * ButterKnife. The constructor fills the activity's fields, and unbind clears them once and
 * detaches the click listener.
 */
package com.enterprise.activitys.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.EmptyView;
import com.syriren.views.refresh.PullRefreshView;

public class AddSearchCarActivity_ViewBinding implements Unbinder {
  private AddSearchCarActivity target;

  private View tvSearchView;

  @UiThread
  public AddSearchCarActivity_ViewBinding(AddSearchCarActivity target) {
    // Binds against the activity's decor view, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSearchCarActivity_ViewBinding(final AddSearchCarActivity target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    View view;
    // The search button is bound only for its click and not as a field, so it is kept in
    // tvSearchView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onclick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The colour is resolved once, at bind time, from the view's context.
    target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSearchCarActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.recyclerView = null;
    target.pullRefreshView = null;
    target.emptyView = null;
    target.rootView = null;

    // Removing the listener drops the anonymous class that refers to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
