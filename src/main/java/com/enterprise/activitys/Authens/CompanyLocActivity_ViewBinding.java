/*
 * Fills CompanyLocActivity's annotated view and drawable fields from a root view, and clears the
 * view fields again on unbind.
 */
package com.enterprise.activitys.Authens;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.enterprise.R;

public class CompanyLocActivity_ViewBinding implements Unbinder {
  private CompanyLocActivity target;

  @UiThread
  public CompanyLocActivity_ViewBinding(CompanyLocActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyLocActivity_ViewBinding(CompanyLocActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it; the field description names the field in the
    // exception thrown if the view is missing or has the wrong type.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mMapview, "field 'mMapview'", MapView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AutoCompleteTextView.class);
    target.lv_search_result = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lv_search_result'", RecyclerView.class);
    target.layout_map_and_loc = Utils.findRequiredViewAsType(source, R.id.layout_map_and_loc, "field 'layout_map_and_loc'", FrameLayout.class);
    target.iv_loc = Utils.findRequiredViewAsType(source, R.id.iv_loc, "field 'iv_loc'", ImageView.class);
    target.iv_clear_text = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'iv_clear_text'", ImageView.class);
    target.title_more = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'title_more'", ImageView.class);

    // Drawables load through the root view's context.
    Context context = source.getContext();
    target.dui = ContextCompat.getDrawable(context, R.mipmap.dui);
    target.lb = ContextCompat.getDrawable(context, R.mipmap.lbxs);
    target.dt = ContextCompat.getDrawable(context, R.mipmap.dtxs);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyLocActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the drawables stay set.
    target.mMapview = null;
    target.et_search = null;
    target.lv_search_result = null;
    target.layout_map_and_loc = null;
    target.iv_loc = null;
    target.iv_clear_text = null;
    target.title_more = null;
  }
}
