/*
 * Connects RemarksActivity's annotated fields and its click handler to the layout. It looks up the
 * four views, routes taps on bt_ensure and tv_ok to OnClick, and loads the guanli drawable. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set when it runs. unbind detaches both click listeners and nulls the view fields; a second
 * unbind throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.library.flowlayout.FlowLayout;

public class RemarksActivity_ViewBinding implements Unbinder {
  private RemarksActivity target;

  /**
   * Kept so that unbind can remove the bt_ensure listener.
   */
  private View view2131689717;

  /**
   * Kept so that unbind can remove the tv_ok listener.
   */
  private View view2131689848;

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarksActivity_ViewBinding(final RemarksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, naming the
    // field in its message.
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.layout_choise_markers = Utils.findRequiredViewAsType(source, R.id.layout_choise_markers, "field 'layout_choise_markers'", FlowLayout.class);
    target.layout_historys = Utils.findRequiredViewAsType(source, R.id.layout_historys, "field 'layout_historys'", FlowLayout.class);
    target.tv_length_tip = Utils.findRequiredViewAsType(source, R.id.tv_length_tip, "field 'tv_length_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ensure, "method 'OnClick'");
    view2131689717 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'OnClick'");
    view2131689848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    Context context = source.getContext();
    target.guanli = ContextCompat.getDrawable(context, R.mipmap.guanli);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated unbind fails the check above.
    this.target = null;

    target.et_remarks = null;
    target.layout_choise_markers = null;
    target.layout_historys = null;
    target.tv_length_tip = null;

    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689848.setOnClickListener(null);
    view2131689848 = null;
  }
}
