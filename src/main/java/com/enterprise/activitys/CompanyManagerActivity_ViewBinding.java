/*
 * Connects CompanyManagerActivity to its layout. The constructor fills five display fields. It
 * also gives four row views a debounced click listener that forwards to the activity's onclick.
 * Those rows have no activity field and are kept only here. unbind is allowed once: it sets the
 * display fields to null and detaches the four listeners.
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
import com.syriren.views.RedTipTextView;

public class CompanyManagerActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null while the binding is active. unbind sets it to null and uses that to reject a
   * second call.
   */
  private CompanyManagerActivity target;

  /**
   * These are kept only so unbind can remove their listeners. The activity never receives these
   * views.
   */
  private View viewLayoutNewStaff;
  private View viewLayoutStaffManager;
  private View viewLayoutCompanyCargosource;
  private View viewLayoutCompanyBankaccount;

  @UiThread
  public CompanyManagerActivity_ViewBinding(final CompanyManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or if the view is not of the given class, and the
    // error names the field.
    target.tv_company_area = Utils.findRequiredViewAsType(source, R.id.tv_company_area, "field 'tv_company_area'", TextView.class);
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", RoundedImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    // tv_new_staff must be the library's RedTipTextView for the cast check to pass.
    target.tv_new_staff = Utils.findRequiredViewAsType(source, R.id.tv_new_staff, "field 'tv_new_staff'", RedTipTextView.class);
    // All four rows share one handler, so onclick has only the view it receives to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.layout_new_staff, "method 'onclick'");
    viewLayoutNewStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_staff_manager, "method 'onclick'");
    viewLayoutStaffManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_cargosource, "method 'onclick'");
    viewLayoutCompanyCargosource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_bankaccount, "method 'onclick'");
    viewLayoutCompanyBankaccount = view;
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
    CompanyManagerActivity target = this.target;
    // A repeat call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_area = null;
    target.avator = null;
    target.tv_company_name = null;
    target.tv_person_info = null;
    target.tv_new_staff = null;

    // Detaching the listeners releases their captured reference to the activity before the views
    // are dropped.
    viewLayoutNewStaff.setOnClickListener(null);
    viewLayoutNewStaff = null;
    viewLayoutStaffManager.setOnClickListener(null);
    viewLayoutStaffManager = null;
    viewLayoutCompanyCargosource.setOnClickListener(null);
    viewLayoutCompanyCargosource = null;
    viewLayoutCompanyBankaccount.setOnClickListener(null);
    viewLayoutCompanyBankaccount = null;
  }
}
