/*
 * Fills AuthenActivity's Butter Knife fields: five views looked up by id under the given root,
 * plus a set of mipmap drawables loaded through the root view's context. unbind nulls only the
 * five view fields; the drawable fields keep their values after unbinding. The single-argument
 * constructor takes the activity's decor view as the root, so it must run after the layout is set.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.TextImageView;

public class AuthenActivity_ViewBinding implements Unbinder {
  private AuthenActivity target;

  @UiThread
  public AuthenActivity_ViewBinding(AuthenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenActivity_ViewBinding(AuthenActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated type, with the quoted field name in the message.
    target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", LinearLayout.class);
    target.bt_skip = Utils.findRequiredViewAsType(source, R.id.bt_skip, "field 'bt_skip'", TextView.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", TextImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.iv_liucheng = Utils.findRequiredViewAsType(source, R.id.iv_liucheng, "field 'iv_liucheng'", ImageView.class);
    // Drawables are resolved with the source view's context, so they follow that context's
    // resources and theme.
    Context context = source.getContext();
    target.liucheng1 = ContextCompat.getDrawable(context, R.mipmap.liucheng1);
    target.liucheng2 = ContextCompat.getDrawable(context, R.mipmap.liucheng2);
    target.liucheng3 = ContextCompat.getDrawable(context, R.mipmap.liucheng3);
    target.grhzjbxx = ContextCompat.getDrawable(context, R.mipmap.grhzjbxx);
    target.grhzshtg = ContextCompat.getDrawable(context, R.mipmap.grhzshtg);
    target.grhzsqwc = ContextCompat.getDrawable(context, R.mipmap.grhzsqwc);
    target.brzp = ContextCompat.getDrawable(context, R.mipmap.brzp);
    target.sfzbm = ContextCompat.getDrawable(context, R.mipmap.sfzbm);
    target.sfzzm = ContextCompat.getDrawable(context, R.mipmap.sfzzm);
    target.yyzz = ContextCompat.getDrawable(context, R.mipmap.yyzz);
    target.mtz = ContextCompat.getDrawable(context, R.mipmap.mtz);
    target.yyzzsl = ContextCompat.getDrawable(context, R.mipmap.yyzzsl);
    target.mtzsl = ContextCompat.getDrawable(context, R.mipmap.mtzsl);
    target.brzpsl = ContextCompat.getDrawable(context, R.mipmap.brzpsl);
    target.sfzbmsl = ContextCompat.getDrawable(context, R.mipmap.sfzbmsl);
    target.sfzzmsl = ContextCompat.getDrawable(context, R.mipmap.sfzzmsl);
    target.sczjz = ContextCompat.getDrawable(context, R.mipmap.sczjz);
    target.sczjzsl = ContextCompat.getDrawable(context, R.mipmap.sczjzsl);
    target.dlysxkz = ContextCompat.getDrawable(context, R.mipmap.dlysxkz);
    target.dlysxkzsl = ContextCompat.getDrawable(context, R.mipmap.dlysxkzsl);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenActivity target = this.target;
    // Calling unbind twice throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are released; drawable fields are not reset here.
    target.buttom = null;
    target.bt_skip = null;
    target.bt_next = null;
    target.content = null;
    target.iv_liucheng = null;
  }
}
