/*
 * Binds HomeActivity's five bottom-tab layouts and loads the two text colors and ten tab icons
 * that it switches between. The constructor runs once against a view tree, and unbind clears only
 * the layout fields and may run once.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root for the id search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not a
    // LinearLayout.
    target.layout_find_car = Utils.findRequiredViewAsType(source, R.id.layout_find_car, "field 'layout_find_car'", LinearLayout.class);
    target.layout_yundan = Utils.findRequiredViewAsType(source, R.id.layout_yundan, "field 'layout_yundan'", LinearLayout.class);
    target.layout_huoyuan = Utils.findRequiredViewAsType(source, R.id.layout_huoyuan, "field 'layout_huoyuan'", LinearLayout.class);
    target.layout_faxian = Utils.findRequiredViewAsType(source, R.id.layout_faxian, "field 'layout_faxian'", LinearLayout.class);
    target.layout_wode = Utils.findRequiredViewAsType(source, R.id.layout_wode, "field 'layout_wode'", LinearLayout.class);
    Context context = source.getContext();
    target.color_text_check = ContextCompat.getColor(context, R.color.main_blue_66cccc);
    target.color_text_uncheck = ContextCompat.getColor(context, R.color.gray_878787);
    // Drawables come from the source view's context. Field names differ from resource names, e.g.
    // yundan holds the wodehuoyuan icon and wdcl the fabucheyuan icon, so look up the resource
    // when changing an icon.
    target.zhaoche = ContextCompat.getDrawable(context, R.mipmap.zhaoche);
    target.zhaoche2 = ContextCompat.getDrawable(context, R.mipmap.zhaoche2);
    target.yundan = ContextCompat.getDrawable(context, R.mipmap.wodehuoyuan);
    target.yundan2 = ContextCompat.getDrawable(context, R.mipmap.wodehuoyuan2);
    target.wdcl = ContextCompat.getDrawable(context, R.mipmap.fabucheyuan);
    target.wdcl2 = ContextCompat.getDrawable(context, R.mipmap.fabucheyuan2);
    target.faxian = ContextCompat.getDrawable(context, R.mipmap.faxian);
    target.faxian2 = ContextCompat.getDrawable(context, R.mipmap.faxian2);
    target.wode = ContextCompat.getDrawable(context, R.mipmap.wode);
    target.wode2 = ContextCompat.getDrawable(context, R.mipmap.wode2);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared, not the colors or drawables. No click listeners were set here,
    // since HomeActivity registers them itself in bindEvent.
    target.layout_find_car = null;
    target.layout_yundan = null;
    target.layout_huoyuan = null;
    target.layout_faxian = null;
    target.layout_wode = null;
  }
}
