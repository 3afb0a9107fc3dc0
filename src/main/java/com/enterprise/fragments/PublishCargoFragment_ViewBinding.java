/*
 * Connects a PublishCargoFragment to its layout: five required views are looked up by id and cast,
 * and two colors and two drawables are resolved from the source view's context. unbind nulls only
 * the five view fields and leaves the colors and drawables. It clears the target first, so a
 * second call throws.
 */
package com.enterprise.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;

public class PublishCargoFragment_ViewBinding implements Unbinder {
  private PublishCargoFragment target;

  @UiThread
  public PublishCargoFragment_ViewBinding(PublishCargoFragment target, View source) {
    this.target = target;

    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", Switch.class);
    // ContextCompat resolves colors and drawables from the view's context across API levels.
    Context context = source.getContext();
    target.color_checked = ContextCompat.getColor(context, R.color.blue_82eae4);
    target.color_unchecked = ContextCompat.getColor(context, R.color.blue_40b0b0);
    target.drawable_right = ContextCompat.getDrawable(context, R.mipmap.lajitong);
    target.delete_finish = ContextCompat.getDrawable(context, R.mipmap.dui);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCargoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind fails the null check above.
    this.target = null;

    target.iv_left = null;
    target.iv_right = null;
    target.tv_left = null;
    target.tv_right = null;
    target.switch_button = null;
  }
}
