/*
 * Binds LoginActivity's annotated fields. The constructor looks up five views by id, each required
 * to exist with the stated type, and loads two drawables from the view's context; unbind clears
 * the view fields once.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type fails here with an exception naming the field, rather than
    // later with a null.
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.activity_login_layout_phone_number, "field 'et_tel'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.activity_login_layout_auht_code, "field 'et_psw'", EditText.class);
    target.tv_yzm = Utils.findRequiredViewAsType(source, R.id.activity_login_layout_gain_auth_code, "field 'tv_yzm'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.activity_login_layout_login, "field 'tv_login'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.activity_login_layout_register, "field 'tv_register'", TextView.class);
    Context context = source.getContext();
    target.ic_semicircle_green_image = ContextCompat.getDrawable(context, R.mipmap.ic_semicircle_green_image);
    target.yhqyzm = ContextCompat.getDrawable(context, R.mipmap.yhqyzm);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws; only the view fields are nulled and the two drawables stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_psw = null;
    target.tv_yzm = null;
    target.tv_login = null;
    target.tv_register = null;
  }
}
