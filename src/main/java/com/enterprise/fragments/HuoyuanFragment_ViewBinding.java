/*
 * Binds a HuoyuanFragment to its inflated layout. The constructor looks up three required views by
 * id and casts them to the field types, then resolves four colors and two drawables from the
 * source view's context. unbind clears only the view references and drops the target, so a second
 * call fails.
 */
package com.enterprise.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.PullRefreshEmptyRecycleView;

public class HuoyuanFragment_ViewBinding implements Unbinder {
  private HuoyuanFragment target;

  @UiThread
  public HuoyuanFragment_ViewBinding(HuoyuanFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pullemptyRecycleView, "field 'recyclerView'", PullRefreshEmptyRecycleView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'iv_right'", ImageView.class);
    // Colors and drawables are resolved through the view's context. color_nums and colorPrimary
    // read the same resource.
    Context context = source.getContext();
    target.color_checked = ContextCompat.getColor(context, R.color.blue_82eae4);
    target.color_unchecked = ContextCompat.getColor(context, R.color.blue_40b0b0);
    target.color_nums = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.xiaoxi = ContextCompat.getDrawable(context, R.mipmap.xxmhd);
    target.xiaoxiH = ContextCompat.getDrawable(context, R.mipmap.xxdhd);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoyuanFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.iv_right = null;
  }
}
