/*
 * Connects MyInfoActivty's annotated fields and click handler to the views of its layout. The
 * constructor looks up four views under a root view, assigns them to the activity's fields, and
 * routes clicks on the avatar and the phone row to onclick. It keeps those two clickable views so
 * that unbind can remove their listeners and clear every field it set.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyInfoActivty_ViewBinding implements Unbinder {
  private MyInfoActivty target;

  /**
   * Kept only so unbind can detach the avatar's click listener.
   */
  private View view2131689822;

  private View view2131690039;

  @UiThread
  public MyInfoActivty_ViewBinding(MyInfoActivty target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivty_ViewBinding(final MyInfoActivty target, View source) {
    this.target = target;

    View view;
    // A required lookup that throws when the id is absent from the layout or the view has another
    // type.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'iv_avator' and method 'onclick'");
    target.iv_avator = Utils.castView(view, R.id.iv_avator, "field 'iv_avator'", RoundedImageView.class);
    view2131689822 = view;
    // The debouncing listener drops repeated clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tel, "method 'onclick'");
    view2131690039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivty target = this.target;
    // A second unbind call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.iv_avator = null;

    view2131689822.setOnClickListener(null);
    view2131689822 = null;
    view2131690039.setOnClickListener(null);
    view2131690039 = null;
  }
}
