/*
 * Fills RegisterActivity's view fields and primary color from a view root, which defaults to the
 * activity window's decor view. Each view is looked up by id and checked against its field type.
 * unbind clears the view fields and may run only once.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.TextImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null so a second call can be detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in the given text, if the id is missing or the
    // view has the wrong type.
    target.bt_register = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'bt_register'", TextImageView.class);
    target.tv_yzm = Utils.findRequiredViewAsType(source, R.id.activity_register_layout_gain_auth_code, "field 'tv_yzm'", TextView.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.activity_register_layout_auht_code, "field 'et_yzm'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.activity_register_layout_phone_number, "field 'et_tel'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.layout_protocol = Utils.findRequiredView(source, R.id.layout_protocol, "field 'layout_protocol'");
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.activity_register_layout_agree_content, "field 'tv_protocol'", TextView.class);

    // Stored as a plain int, so unbind has nothing to clear for it.
    target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.bt_register = null;
    target.tv_yzm = null;
    target.et_yzm = null;
    target.et_tel = null;
    target.checkBox = null;
    target.layout_protocol = null;
    target.tv_protocol = null;
  }
}
