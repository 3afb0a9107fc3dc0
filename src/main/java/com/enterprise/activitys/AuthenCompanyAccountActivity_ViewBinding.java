/*
 * Fills AuthenCompanyAccountActivity's Butter Knife fields: three views found by id under the
 * given root and a group of mipmap drawables loaded through that root's context. unbind clears
 * only the three view references and leaves the drawables assigned. The one-argument constructor
 * uses the activity's decor view, so the content view must already be set.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.TextImageView;

public class AuthenCompanyAccountActivity_ViewBinding implements Unbinder {
  private AuthenCompanyAccountActivity target;

  @UiThread
  public AuthenCompanyAccountActivity_ViewBinding(AuthenCompanyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenCompanyAccountActivity_ViewBinding(AuthenCompanyAccountActivity target, View source) {
    this.target = target;

    target.iv_liucheng = Utils.findRequiredViewAsType(source, R.id.iv_liucheng, "field 'iv_liucheng'", ImageView.class);
    // layout_container is looked up without a type argument, so it is held as a plain View.
    target.layout_container = Utils.findRequiredView(source, R.id.layout_container, "field 'layout_container'");
    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has a different type.
    target.bt_bottom = Utils.findRequiredViewAsType(source, R.id.bt_bottom, "field 'bt_bottom'", TextImageView.class);
    // The context comes from the source view, which supplies the resources the drawables below are
    // read from.
    Context context = source.getContext();
    target.qyxxdj = ContextCompat.getDrawable(context, R.mipmap.qyxxdj);
    target.frxxdj = ContextCompat.getDrawable(context, R.mipmap.frxxdj);
    target.dgzhdj = ContextCompat.getDrawable(context, R.mipmap.dgzhdj);
    target.tjshdj = ContextCompat.getDrawable(context, R.mipmap.tjshdj);
    target.sfzbm = ContextCompat.getDrawable(context, R.mipmap.sfzbm);
    target.sfzzm = ContextCompat.getDrawable(context, R.mipmap.sfzzm);
    target.yyzz = ContextCompat.getDrawable(context, R.mipmap.yyzz);
    target.njzsl = ContextCompat.getDrawable(context, R.mipmap.njzsl);
    target.njz = ContextCompat.getDrawable(context, R.mipmap.njz);
    target.sczjnjz = ContextCompat.getDrawable(context, R.mipmap.sczjnjz);
    target.sczjnjzsl = ContextCompat.getDrawable(context, R.mipmap.sczjnjzsl);
    target.mtzsl = ContextCompat.getDrawable(context, R.mipmap.mtzsl);
    target.mtz = ContextCompat.getDrawable(context, R.mipmap.mtz);
    target.yhkzmyq = ContextCompat.getDrawable(context, R.mipmap.yhkzmyq);
    target.yhkfmyq = ContextCompat.getDrawable(context, R.mipmap.yhkfmyq);
    target.yhkzmsl = ContextCompat.getDrawable(context, R.mipmap.yhkzmsl);
    target.yhkfmsl = ContextCompat.getDrawable(context, R.mipmap.yhkfmsl);
    target.yyzzsl = ContextCompat.getDrawable(context, R.mipmap.yyzzsl);
    target.sfzbmsl = ContextCompat.getDrawable(context, R.mipmap.sfzbmsl);
    target.sfzzmsl = ContextCompat.getDrawable(context, R.mipmap.sfzzmsl);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenCompanyAccountActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drawable fields are left as they are; only view references are cleared.
    target.iv_liucheng = null;
    target.layout_container = null;
    target.bt_bottom = null;
  }
}
