/*
 * Binds the enterprise-info form's views to an EnterpriseInfoFragment and routes the clicks of
 * seven views to that fragment's single onclick method. The constructor looks up every view in the
 * inflated source hierarchy, writes it into the fragment's fields and attaches the click
 * listeners. It keeps its own reference to each clickable view so that unbind can detach those
 * listeners later. unbind must be called exactly once, after which the fragment holds no view
 * references.
 */
package com.enterprise.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.views.TextImageView;

public class EnterpriseInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set by the constructor and cleared by unbind, which uses the null value to
   * reject a second call.
   */
  private EnterpriseInfoFragment target;

  /**
   * This field and the six like it hold only the views that got a click listener, so unbind can
   * remove those listeners even for views that have no field on the fragment.
   */
  private View viewTvCampanyAddress;

  private View viewBtNext;

  private View viewBtSkip;

  private View viewTvCompanyLoc;

  private View viewLayoutCompanyTaxLicense;

  private View viewLayoutCampanyPhoto;

  private View viewLayoutCompanyLicense;

  /**
   * Any id that is missing from source, or whose view has the wrong type, makes the lookup throw;
   * the quoted description names the field or method in the exception message.
   */
  @UiThread
  public EnterpriseInfoFragment_ViewBinding(final EnterpriseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the required lookup and the cast; the views below that also
    // need a listener are found and cast in two steps, so the same View can be kept here.
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", EditText.class);
    target.et_code_credit = Utils.findRequiredViewAsType(source, R.id.et_code_credit, "field 'et_code_credit'", EditText.class);
    target.et_num_roadpermit = Utils.findRequiredViewAsType(source, R.id.et_num_roadpermit, "field 'et_num_roadpermit'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_appkey = Utils.findRequiredViewAsType(source, R.id.et_appkey, "field 'et_appkey'", EditText.class);
    target.iv_campany_front = Utils.findRequiredViewAsType(source, R.id.iv_campany_front, "field 'iv_campany_front'", RoundedImageView.class);
    target.iv_company_license = Utils.findRequiredViewAsType(source, R.id.iv_company_license, "field 'iv_company_license'", RoundedImageView.class);
    target.iv_tax_license = Utils.findRequiredViewAsType(source, R.id.iv_tax_license, "field 'iv_tax_license'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_campany_address, "field 'tv_campany_address' and method 'onclick'");
    target.tv_campany_address = Utils.castView(view, R.id.tv_campany_address, "field 'tv_campany_address'", TextView.class);
    viewTvCampanyAddress = view;
    // The debouncing listener filters out clicks that follow one another too quickly, so a fast
    // double tap reaches target.onclick once; onclick tells the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onclick'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", TextImageView.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_skip, "field 'bt_skip' and method 'onclick'");
    target.bt_skip = Utils.castView(view, R.id.bt_skip, "field 'bt_skip'", TextView.class);
    viewBtSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_loc, "field 'tv_company_loc' and method 'onclick'");
    target.tv_company_loc = Utils.castView(view, R.id.tv_company_loc, "field 'tv_company_loc'", TextView.class);
    viewTvCompanyLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.layout_no_car_person = Utils.findRequiredViewAsType(source, R.id.layout_no_car_person, "field 'layout_no_car_person'", LinearLayout.class);
    // The field layout_load_permit receives the view whose id is layout_company_tax_license, so
    // code in the fragment that uses that field is acting on the tax-license row.
    view = Utils.findRequiredView(source, R.id.layout_company_tax_license, "field 'layout_load_permit' and method 'onclick'");
    target.layout_load_permit = Utils.castView(view, R.id.layout_company_tax_license, "field 'layout_load_permit'", LinearLayout.class);
    viewLayoutCompanyTaxLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These two rows are bound as plain View, so the fragment can only use View methods on them,
    // such as visibility, without a cast.
    target.layout_trans_license = Utils.findRequiredView(source, R.id.layout_trans_license, "field 'layout_trans_license'");
    target.layout_trans_license_code = Utils.findRequiredView(source, R.id.layout_trans_license_code, "field 'layout_trans_license_code'");
    // The photo and license rows get a click listener but no fragment field; they are reachable
    // later only through the private fields here.
    view = Utils.findRequiredView(source, R.id.layout_campany_photo, "method 'onclick'");
    viewLayoutCampanyPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_license, "method 'onclick'");
    viewLayoutCompanyLicense = view;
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
    EnterpriseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail at the check above instead of
    // touching fields again.
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // itself lives on.
    target.et_company_name = null;
    target.et_company_address = null;
    target.et_code_credit = null;
    target.et_num_roadpermit = null;
    target.et_code = null;
    target.et_appkey = null;
    target.iv_campany_front = null;
    target.iv_company_license = null;
    target.iv_tax_license = null;
    target.tv_campany_address = null;
    target.bt_next = null;
    target.bt_skip = null;
    target.tv_company_loc = null;
    target.layout_no_car_person = null;
    target.layout_load_permit = null;
    target.layout_trans_license = null;
    target.layout_trans_license_code = null;

    // Each listener captures the fragment, so removing it breaks the link from the views back to
    // the fragment.
    viewTvCampanyAddress.setOnClickListener(null);
    viewTvCampanyAddress = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewBtSkip.setOnClickListener(null);
    viewBtSkip = null;
    viewTvCompanyLoc.setOnClickListener(null);
    viewTvCompanyLoc = null;
    viewLayoutCompanyTaxLicense.setOnClickListener(null);
    viewLayoutCompanyTaxLicense = null;
    viewLayoutCampanyPhoto.setOnClickListener(null);
    viewLayoutCampanyPhoto = null;
    viewLayoutCompanyLicense.setOnClickListener(null);
    viewLayoutCompanyLicense = null;
  }
}
