/*
 * Connects a MyOrdersActivity to its layout: each required view is looked up by id under the given
 * root, cast to its field's type and stored on the activity, and five of them are routed to the
 * activity's single onClick. Two colors are also read from the root's context into int fields. The
 * clickable views are kept in private fields so that unbind can detach their listeners after it
 * nulls the activity's view fields. unbind works once; a second call throws IllegalStateException
 * because the target has already been cleared.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.refresh.PullRefreshView;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  /**
   * Held only so unbind can remove the listener; the target's own field for this view is nulled
   * separately.
   */
  private View ytkClickView;

  private View yzfClickView;

  private View yqxClickView;

  private View yzcClickView;

  /**
   * The search view has a listener but no field on the activity, so this is the only reference
   * that lets unbind detach it.
   */
  private View searchClickView;

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout that drops one of these ids fails here at bind time instead of leaving a null field.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    // The description names both the field and the onClick method, so a lookup failure says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.yqx, "field 'yqx' and method 'onClick'");
    target.yqx = Utils.castView(view, R.id.yqx, "field 'yqx'", TextView.class);
    yqxClickView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the clicked view, so that method must tell
        // them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ytk, "field 'ytk' and method 'onClick'");
    target.ytk = Utils.castView(view, R.id.ytk, "field 'ytk'", TextView.class);
    ytkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzc, "field 'yzc' and method 'onClick'");
    target.yzc = Utils.castView(view, R.id.yzc, "field 'yzc'", TextView.class);
    yzcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzf, "field 'yzf' and method 'onClick'");
    target.yzf = Utils.castView(view, R.id.yzf, "field 'yzf'", TextView.class);
    yzfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yzf_num = Utils.findRequiredViewAsType(source, R.id.tv_yzf_num, "field 'tv_yzf_num'", TextView.class);
    target.tv_yzc_num = Utils.findRequiredViewAsType(source, R.id.tv_yzc_num, "field 'tv_yzc_num'", TextView.class);
    target.tv_yqx_num = Utils.findRequiredViewAsType(source, R.id.tv_yqx_num, "field 'tv_yqx_num'", TextView.class);
    target.tv_tk_num = Utils.findRequiredViewAsType(source, R.id.tv_tk_num, "field 'tv_tk_num'", TextView.class);
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colors are resolved once at bind time; they are plain ints and unbind leaves them set.
    Context context = source.getContext();
    target.gray_878787 = ContextCompat.getColor(context, R.color.gray_878787);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersActivity target = this.target;
    // Clearing target first makes this check catch a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.pullRefreshView = null;
    target.yqx = null;
    target.ytk = null;
    target.yzc = null;
    target.yzf = null;
    target.tv_yzf_num = null;
    target.tv_yzc_num = null;
    target.tv_yqx_num = null;
    target.tv_tk_num = null;
    target.indicator = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views stop holding it.
    yqxClickView.setOnClickListener(null);
    yqxClickView = null;
    ytkClickView.setOnClickListener(null);
    ytkClickView = null;
    yzcClickView.setOnClickListener(null);
    yzcClickView = null;
    yzfClickView.setOnClickListener(null);
    yzfClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
