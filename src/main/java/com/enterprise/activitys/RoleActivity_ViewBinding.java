/*
 * Wires RoleActivity's view fields and resources to a root view, following ButterKnife's Unbinder
 * contract. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument constructor fills eight view fields, then loads a string array and ten drawables
 * through the root's context. unbind works once: it drops the target and clears only the view
 * fields.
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
import com.syriren.views.TextImageView;

public class RoleActivity_ViewBinding implements Unbinder {
  private RoleActivity target;

  @UiThread
  public RoleActivity_ViewBinding(RoleActivity target) {
    // The decor view holds the whole window, so every id below must exist in the content view the
    // activity has already set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleActivity_ViewBinding(RoleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the found view is not of the given
    // class; the quoted text names the field in that error.
    target.role_wuche = Utils.findRequiredViewAsType(source, R.id.role_wuche, "field 'role_wuche'", ImageView.class);
    target.wuliu_enterprise = Utils.findRequiredViewAsType(source, R.id.wuliu_enterprise, "field 'wuliu_enterprise'", ImageView.class);
    target.wuliu_department = Utils.findRequiredViewAsType(source, R.id.wuliu_department, "field 'wuliu_department'", ImageView.class);
    target.role_person = Utils.findRequiredViewAsType(source, R.id.role_person, "field 'role_person'", ImageView.class);
    target.role_employee = Utils.findRequiredViewAsType(source, R.id.role_employee, "field 'role_employee'", ImageView.class);
    target.bt_skip = Utils.findRequiredViewAsType(source, R.id.bt_skip, "field 'bt_skip'", TextView.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", TextImageView.class);
    target.tv_role_explain = Utils.findRequiredViewAsType(source, R.id.tv_role_explain, "field 'tv_role_explain'", TextView.class);

    // The resources come from the source view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    target.role_explain = context.getResources().getStringArray(R.array.role_explain);
    target.wuche1 = ContextCompat.getDrawable(context, R.mipmap.wccyrwxz);
    target.wuche2 = ContextCompat.getDrawable(context, R.mipmap.wccyryxz);
    target.wuliu1 = ContextCompat.getDrawable(context, R.mipmap.wlqywxz);
    target.wuliu2 = ContextCompat.getDrawable(context, R.mipmap.wlqyyxz);
    target.xinxi1 = ContextCompat.getDrawable(context, R.mipmap.wlxxbwxz);
    target.xinxi2 = ContextCompat.getDrawable(context, R.mipmap.wlxxbyxz);
    target.geren1 = ContextCompat.getDrawable(context, R.mipmap.grjjrwxz);
    target.geren2 = ContextCompat.getDrawable(context, R.mipmap.grjjryxz);
    target.yuangong1 = ContextCompat.getDrawable(context, R.mipmap.qyygwxz);
    target.yuangong2 = ContextCompat.getDrawable(context, R.mipmap.qyygyxz);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; role_explain and the drawable fields keep their
    // values.
    target.role_wuche = null;
    target.wuliu_enterprise = null;
    target.wuliu_department = null;
    target.role_person = null;
    target.role_employee = null;
    target.bt_skip = null;
    target.bt_next = null;
    target.tv_role_explain = null;
  }
}
