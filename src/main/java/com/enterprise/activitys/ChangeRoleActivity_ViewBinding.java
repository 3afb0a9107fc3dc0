/*
 * Binds ChangeRoleActivity to its layout. It finds the grid, the explanation text and the skip
 * button, puts a debounced listener on the next button that calls the activity's onclick, and
 * loads the role_explain string array and ten icon drawables from the root view's context. unbind
 * clears the three view fields and the button listener, and throws if it is called twice.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;

public class ChangeRoleActivity_ViewBinding implements Unbinder {
  private ChangeRoleActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this button.
   */
  private View nextView;

  @UiThread
  public ChangeRoleActivity_ViewBinding(ChangeRoleActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRoleActivity_ViewBinding(final ChangeRoleActivity target, View source) {
    this.target = target;

    View view;
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.tv_role_explain = Utils.findRequiredViewAsType(source, R.id.tv_role_explain, "field 'tv_role_explain'", TextView.class);
    target.bt_skip = Utils.findRequiredViewAsType(source, R.id.bt_skip, "field 'bt_skip'", TextView.class);
    // Throws if bt_next is missing. Its debounced clicks go to target.onclick, which checks
    // choise_role.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onclick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    Context context = source.getContext();
    // The string array and drawables are assigned once here, and unbind does not clear them.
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
    ChangeRoleActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.tv_role_explain = null;
    target.bt_skip = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
