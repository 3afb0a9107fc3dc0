/*
 * Connects CompanyAccountDetaiActivity's annotated fields to the inflated layout. Each view is
 * looked up by id inside a source view and assigned straight to the activity's package-visible
 * fields, and the three state drawables are loaded from that view's context. The one-argument
 * constructor uses the window's decor view, so it only works after the activity has set its
 * content view. unbind clears the view references, and a second call fails.
 */
package com.enterprise.activitys;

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

public class CompanyAccountDetaiActivity_ViewBinding implements Unbinder {
  private CompanyAccountDetaiActivity target;

  @UiThread
  public CompanyAccountDetaiActivity_ViewBinding(CompanyAccountDetaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAccountDetaiActivity_ViewBinding(CompanyAccountDetaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is not of
    // the given class, so the layout and the field types must stay in sync.
    target.iv_back_image = Utils.findRequiredViewAsType(source, R.id.iv_back_image, "field 'iv_back_image'", ImageView.class);
    target.iv_bank_logo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'iv_bank_logo'", ImageView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'iv_state'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_fail_reason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tv_fail_reason'", TextView.class);
    // bt_bottom is bound as a plain View, so any widget type in the layout works.
    target.bt_bottom = Utils.findRequiredView(source, R.id.bt_bottom, "field 'bt_bottom'");
    Context context = source.getContext();
    // The drawables are resolved through the source view's context, so they follow that context's
    // configuration.
    target.bksbzh = ContextCompat.getDrawable(context, R.mipmap.bksbzh);
    target.ybdzh = ContextCompat.getDrawable(context, R.mipmap.ybdzh);
    target.shzzh = ContextCompat.getDrawable(context, R.mipmap.shzzh);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAccountDetaiActivity target = this.target;
    // Clearing target first makes the method one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the three drawables keep their references.
    target.iv_back_image = null;
    target.iv_bank_logo = null;
    target.iv_state = null;
    target.tv_bank_name = null;
    target.tv_card_number = null;
    target.tv_fail_reason = null;
    target.bt_bottom = null;
  }
}
