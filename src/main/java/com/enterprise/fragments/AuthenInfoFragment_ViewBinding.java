/*
 * Connects an AuthenInfoFragment to its inflated layout. The constructor looks up every view the
 * fragment uses by id and stores it in the matching field, and it attaches a debounced click
 * handler to each clickable view that forwards to the fragment's onclick. The seven clickable
 * views are also held here so unbind can detach their listeners. unbind nulls the fragment's view
 * fields, and a second call throws IllegalStateException.
 */
package com.enterprise.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AuthenInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AuthenInfoFragment target;

  /**
   * This and the following six fields are kept only so unbind can remove their click listeners.
   */
  private View myPhotoView;

  private View idcardFrontView;

  private View idcardBackView;

  private View idcardHandView;

  private View companyLocView;

  private View campanyAddressView;

  private View companyInfoView;

  @UiThread
  public AuthenInfoFragment_ViewBinding(final AuthenInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // error message names the field, so the layout must contain every id bound here.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard_num = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'et_idcard_num'", EditText.class);
    target.tv_my_company = Utils.findRequiredViewAsType(source, R.id.tv_my_company, "field 'tv_my_company'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    target.tv_company_area = Utils.findRequiredViewAsType(source, R.id.tv_company_area, "field 'tv_company_area'", TextView.class);
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", RoundedImageView.class);
    // These containers are bound as plain View because the fragment only changes their visibility.
    target.layout_company = Utils.findRequiredView(source, R.id.layout_company, "field 'layout_company'");
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
    // A view that is both a field and clickable is fetched once, then cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_my_photo, "field 'iv_my_photo' and method 'onclick'");
    target.iv_my_photo = Utils.castView(view, R.id.iv_my_photo, "field 'iv_my_photo'", RoundedImageView.class);
    myPhotoView = view;
    // All seven handlers call the same onclick, which dispatches on the view id, so a new
    // clickable id added here also needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'iv_idcard_front' and method 'onclick'");
    target.iv_idcard_front = Utils.castView(view, R.id.iv_idcard_front, "field 'iv_idcard_front'", RoundedImageView.class);
    idcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'iv_idcard_back' and method 'onclick'");
    target.iv_idcard_back = Utils.castView(view, R.id.iv_idcard_back, "field 'iv_idcard_back'", RoundedImageView.class);
    idcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_hand, "field 'iv_idcard_hand' and method 'onclick'");
    target.iv_idcard_hand = Utils.castView(view, R.id.iv_idcard_hand, "field 'iv_idcard_hand'", RoundedImageView.class);
    idcardHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.layout_addresss = Utils.findRequiredView(source, R.id.layout_addresss, "field 'layout_addresss'");
    // The field names differ from the layout ids here, so the description strings use the field
    // names and error messages point to the right field.
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address_indshipper, "field 'et_company_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_loc_indshipper, "field 'tv_company_loc' and method 'onclick'");
    target.tv_company_loc = Utils.castView(view, R.id.tv_company_loc_indshipper, "field 'tv_company_loc'", TextView.class);
    companyLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_campany_address_indshipper, "field 'tv_campany_address' and method 'onclick'");
    target.tv_campany_address = Utils.castView(view, R.id.tv_campany_address_indshipper, "field 'tv_campany_address'", TextView.class);
    campanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // layout_company_info has no field; it is bound only for its click, so the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.layout_company_info, "method 'onclick'");
    companyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenInfoFragment target = this.target;
    // Copying the target to a local first lets this binding count as cleared while the fragment's
    // fields are still being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's getters return null, so the host must not read these
    // views once the fragment's view is destroyed.
    target.et_name = null;
    target.et_idcard_num = null;
    target.tv_my_company = null;
    target.tv_company_name = null;
    target.tv_person_info = null;
    target.tv_company_area = null;
    target.avator = null;
    target.layout_company = null;
    target.include = null;
    target.iv_my_photo = null;
    target.iv_idcard_front = null;
    target.iv_idcard_back = null;
    target.iv_idcard_hand = null;
    target.layout_addresss = null;
    target.et_company_address = null;
    target.tv_company_loc = null;
    target.tv_campany_address = null;

    // Clearing the listeners stops the views from keeping the handlers, and through them the
    // fragment, reachable.
    myPhotoView.setOnClickListener(null);
    myPhotoView = null;
    idcardFrontView.setOnClickListener(null);
    idcardFrontView = null;
    idcardBackView.setOnClickListener(null);
    idcardBackView = null;
    idcardHandView.setOnClickListener(null);
    idcardHandView = null;
    companyLocView.setOnClickListener(null);
    companyLocView = null;
    campanyAddressView.setOnClickListener(null);
    campanyAddressView = null;
    companyInfoView.setOnClickListener(null);
    companyInfoView = null;
  }
}
