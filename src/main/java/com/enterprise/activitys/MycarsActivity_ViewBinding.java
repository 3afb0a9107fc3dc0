/*
 * Fills MycarsActivity's annotated fields: nine views are looked up by id with a type check, and
 * three colors and three drawables are read through ContextCompat from the root view's context.
 * unbind clears the view fields and can be called only once.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.refresh.PullRefreshView;

public class MycarsActivity_ViewBinding implements Unbinder {
  private MycarsActivity target;

  @UiThread
  public MycarsActivity_ViewBinding(MycarsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MycarsActivity_ViewBinding(MycarsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the layout or has the wrong view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The colors and drawables are resolved from the root view's context, so they follow its theme
    // and configuration.
    Context context = source.getContext();
    target.color_checked = ContextCompat.getColor(context, R.color.blue_82eae4);
    target.color_unchecked = ContextCompat.getColor(context, R.color.blue_40b0b0);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.drawable_delete = ContextCompat.getDrawable(context, R.mipmap.lajitong);
    target.drawable_dui = ContextCompat.getDrawable(context, R.mipmap.dui);
    target.bg_my_cars_title_checked = ContextCompat.getDrawable(context, R.drawable.bg_my_cars_title_checked);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycarsActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the colors and drawables keep their values.
    target.recyclerView = null;
    target.iv_left = null;
    target.iv_right = null;
    target.tv_left = null;
    target.tv_middle = null;
    target.tv_right = null;
    target.emptyView = null;
    target.pullRefreshView = null;
    target.et_search = null;
  }
}
