/*
 * Connects the finish fragment's bottom button to the fragment's onclick handler and disconnects
 * it on unbind.
 */
package com.enterprise.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;

public class CompanyCommitFinishFragment_ViewBinding implements Unbinder {
  private CompanyCommitFinishFragment target;

  private View bottomButtonView;

  @UiThread
  public CompanyCommitFinishFragment_ViewBinding(
      final CompanyCommitFinishFragment target, View source) {
    this.target = target;

    // The button is bound only for its click, so the fragment holds no field for it; a missing id
    // makes the lookup throw.
    View view = Utils.findRequiredView(source, R.id.bt_bottom, "method 'onclick'");
    bottomButtonView = view;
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
    CompanyCommitFinishFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops the button from calling into the fragment after release.
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
  }
}
