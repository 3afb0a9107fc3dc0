/*
 * Binds the company-info fragment's text fields and images to its fields and sends clicks on five
 * views to the fragment's onclick method. The constructor resolves each view in the source
 * hierarchy through ButterKnife's Utils, which throws on a missing or mistyped id. It assigns the
 * typed field on the target and, for each clickable view, keeps a reference so the listener can be
 * removed later. unbind must run once: it clears the target, nulls all nine fragment fields and
 * detaches the five listeners, and a repeat call throws IllegalStateException.
 */
package com.enterprise.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private CompanyInfoFragment target;

  /**
   * These five references are held only so unbind can strip the listeners the constructor set.
   */
  private View creattimeView;
  private View validityTimeView;
  private View licenseView;
  private View insideView;
  private View frontView;

  @UiThread
  public CompanyInfoFragment_ViewBinding(final CompanyInfoFragment target, View source) {
    this.target = target;

    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_email_address = Utils.findRequiredViewAsType(source, R.id.et_company_email_address, "field 'et_company_email_address'", EditText.class);
    // Found once and then cast, because this view serves both as a field and as a click source;
    // the string is used only in error messages.
    View view = Utils.findRequiredView(source, R.id.tv_company_creattime, "field 'tv_company_creattime' and method 'onclick'");
    target.tv_company_creattime = Utils.castView(view, R.id.tv_company_creattime, "field 'tv_company_creattime'", TextView.class);
    creattimeView = view;
    // The debouncing listener swallows rapid repeat taps, so onclick sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Plain fields without click handling are found and cast in a single step.
    target.et_company_license_code = Utils.findRequiredViewAsType(source, R.id.et_company_license_code, "field 'et_company_license_code'", EditText.class);
    target.et_company_phone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'et_company_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_validity_time, "field 'tv_company_validity_time' and method 'onclick'");
    target.tv_company_validity_time = Utils.castView(view, R.id.tv_company_validity_time, "field 'tv_company_validity_time'", TextView.class);
    validityTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_compnay_license, "field 'iv_compnay_license' and method 'onclick'");
    target.iv_compnay_license = Utils.castView(view, R.id.iv_compnay_license, "field 'iv_compnay_license'", ImageView.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_inside, "field 'iv_company_inside' and method 'onclick'");
    target.iv_company_inside = Utils.castView(view, R.id.iv_company_inside, "field 'iv_company_inside'", ImageView.class);
    insideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_compnay_front, "field 'iv_compnay_front' and method 'onclick'");
    target.iv_compnay_front = Utils.castView(view, R.id.iv_compnay_front, "field 'iv_compnay_front'", ImageView.class);
    frontView = view;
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
    CompanyInfoFragment target = this.target;
    // Throws on a second unbind, before the nulled view references below could be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding released first keeps it released even if a later line throws.
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.et_company_name = null;
    target.et_company_email_address = null;
    target.tv_company_creattime = null;
    target.et_company_license_code = null;
    target.et_company_phone = null;
    target.tv_company_validity_time = null;
    target.iv_compnay_license = null;
    target.iv_company_inside = null;
    target.iv_compnay_front = null;

    // Each listener is cleared before its reference is dropped so no detached view calls back into
    // the fragment.
    creattimeView.setOnClickListener(null);
    creattimeView = null;
    validityTimeView.setOnClickListener(null);
    validityTimeView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    insideView.setOnClickListener(null);
    insideView = null;
    frontView.setOnClickListener(null);
    frontView = null;
  }
}
