/*
 * Connects MyAuthenActivity's fields to views in its layout, routes taps on twelve of those views
 * to the activity's single OnCLick method, and loads four colors and twenty drawables into its
 * fields. The constructor does every lookup once, and a missing id or a wrong view type fails
 * there with an exception that names the field. unbind reverses the view work: it clears each view
 * field and detaches the twelve click listeners, but leaves colors and drawables in place. It may
 * run only once, since a second call throws.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.views.TextImageView;

public class MyAuthenActivity_ViewBinding implements Unbinder {
  private MyAuthenActivity target;

  /**
   * These twelve fields keep the views that got click listeners, so unbind can detach them. The
   * four layout ones at the end have no matching field in the activity and are held only here.
   */
  private View tvCampanyAddressView;

  private View tvCompanyLocView;

  private View ivMyPhotoView;

  private View ivIdcardBackView;

  private View ivIdcardFrontView;

  private View ivIdcardHandView;

  private View tvCompanyLocIndshipperView;

  private View tvCampanyAddressIndshipperView;

  private View layoutCampanyPhotoView;

  private View layoutCompanyLicenseView;

  private View layoutCompanyTaxLicenseView;

  private View layoutCompanyInfosView;

  @UiThread
  public MyAuthenActivity_ViewBinding(MyAuthenActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuthenActivity_ViewBinding(final MyAuthenActivity target, View source) {
    this.target = target;

    // The field name differs from the id: layout_load_permit comes from R.id.layout_trans_license,
    // so search the layout by the id, not the field name. Below, view_enterprise, tv_my_name and
    // tv_idcard_num likewise come from layout_enterprise, et_name and et_idcard_num.
    target.layout_load_permit = Utils.findRequiredViewAsType(source, R.id.layout_trans_license, "field 'layout_load_permit'", LinearLayout.class);
    target.layout_no_car_person = Utils.findRequiredViewAsType(source, R.id.layout_no_car_person, "field 'layout_no_car_person'", LinearLayout.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", EditText.class);
    target.et_code_credit = Utils.findRequiredViewAsType(source, R.id.et_code_credit, "field 'et_code_credit'", EditText.class);
    target.et_num_roadpermit = Utils.findRequiredViewAsType(source, R.id.et_num_roadpermit, "field 'et_num_roadpermit'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_appkey = Utils.findRequiredViewAsType(source, R.id.et_appkey, "field 'et_appkey'", EditText.class);
    target.iv_campany_front = Utils.findRequiredViewAsType(source, R.id.iv_campany_front, "field 'iv_campany_front'", RoundedImageView.class);
    target.iv_company_license = Utils.findRequiredViewAsType(source, R.id.iv_company_license, "field 'iv_company_license'", RoundedImageView.class);
    target.iv_tax_license = Utils.findRequiredViewAsType(source, R.id.iv_tax_license, "field 'iv_tax_license'", RoundedImageView.class);
    // view is reused for each click-bound lookup. The view is found by id, cast to the field's
    // type, stored both in the activity and in the matching field here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_campany_address, "field 'tv_campany_address' and method 'OnCLick'");
    target.tv_campany_address = Utils.castView(view, R.id.tv_campany_address, "field 'tv_campany_address'", TextView.class);
    tvCampanyAddressView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches OnCLick once. p0 is the tapped view, and
    // since all twelve listeners call the same method, OnCLick has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_loc, "field 'tv_company_loc' and method 'OnCLick'");
    target.tv_company_loc = Utils.castView(view, R.id.tv_company_loc, "field 'tv_company_loc'", TextView.class);
    tvCompanyLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.tv_fail_reason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tv_fail_reason'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.my_auhten_person_info = Utils.findRequiredViewAsType(source, R.id.my_auhten_person_info, "field 'my_auhten_person_info'", LinearLayout.class);
    target.layout_authen_infos = Utils.findRequiredViewAsType(source, R.id.layout_authen_infos, "field 'layout_authen_infos'", LinearLayout.class);
    // These three are typed as plain View, so any element type in the layout satisfies them.
    target.layout_company = Utils.findRequiredView(source, R.id.layout_company, "field 'layout_company'");
    target.view_enterprise = Utils.findRequiredView(source, R.id.layout_enterprise, "field 'view_enterprise'");
    target.layout_tab = Utils.findRequiredView(source, R.id.layout_tab, "field 'layout_tab'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    target.tv_company_area = Utils.findRequiredViewAsType(source, R.id.tv_company_area, "field 'tv_company_area'", TextView.class);
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", RoundedImageView.class);
    target.layout_tab1 = Utils.findRequiredViewAsType(source, R.id.layout_tab1, "field 'layout_tab1'", FrameLayout.class);
    target.layout_tab2 = Utils.findRequiredViewAsType(source, R.id.layout_tab2, "field 'layout_tab2'", FrameLayout.class);
    // tv_my_name and tv_idcard_num are EditText despite the tv_ prefix. If the layout element
    // became a plain TextView, the cast here would fail.
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'tv_my_name'", EditText.class);
    target.tv_idcard_num = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'tv_idcard_num'", EditText.class);
    // The four image views from here on take taps as well. iv_campany_front, iv_company_license
    // and iv_tax_license above are bound without a listener.
    view = Utils.findRequiredView(source, R.id.iv_my_photo, "field 'iv_my_photo' and method 'OnCLick'");
    target.iv_my_photo = Utils.castView(view, R.id.iv_my_photo, "field 'iv_my_photo'", RoundedImageView.class);
    ivMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'iv_idcard_back' and method 'OnCLick'");
    target.iv_idcard_back = Utils.castView(view, R.id.iv_idcard_back, "field 'iv_idcard_back'", RoundedImageView.class);
    ivIdcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'iv_idcard_front' and method 'OnCLick'");
    target.iv_idcard_front = Utils.castView(view, R.id.iv_idcard_front, "field 'iv_idcard_front'", RoundedImageView.class);
    ivIdcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_hand, "field 'iv_idcard_hand' and method 'OnCLick'");
    target.iv_idcard_hand = Utils.castView(view, R.id.iv_idcard_hand, "field 'iv_idcard_hand'", RoundedImageView.class);
    ivIdcardHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    // The layout must use a TextImageView here, or the type check rejects it with the quoted field
    // name.
    target.re_cercify = Utils.findRequiredViewAsType(source, R.id.re_cercify, "field 're_cercify'", TextImageView.class);
    target.layout_trans_license_code = Utils.findRequiredView(source, R.id.layout_trans_license_code, "field 'layout_trans_license_code'");
    target.layout_addresss = Utils.findRequiredView(source, R.id.layout_addresss, "field 'layout_addresss'");
    target.et_company_address_indshipper = Utils.findRequiredViewAsType(source, R.id.et_company_address_indshipper, "field 'et_company_address_indshipper'", EditText.class);
    // The two _indshipper views repeat the address and location pair bound above and call the same
    // OnCLick, so OnCLick must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_company_loc_indshipper, "field 'tv_company_loc_indshipper' and method 'OnCLick'");
    target.tv_company_loc_indshipper = Utils.castView(view, R.id.tv_company_loc_indshipper, "field 'tv_company_loc_indshipper'", TextView.class);
    tvCompanyLocIndshipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_campany_address_indshipper, "field 'tv_campany_address_indshipper' and method 'OnCLick'");
    target.tv_campany_address_indshipper = Utils.castView(view, R.id.tv_campany_address_indshipper, "field 'tv_campany_address_indshipper'", TextView.class);
    tvCampanyAddressIndshipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    // These four layouts are looked up only to get a click listener. The activity has no field for
    // them and sees them only as the p0 argument to OnCLick.
    view = Utils.findRequiredView(source, R.id.layout_campany_photo, "method 'OnCLick'");
    layoutCampanyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_license, "method 'OnCLick'");
    layoutCompanyLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_tax_license, "method 'OnCLick'");
    layoutCompanyTaxLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_infos, "method 'OnCLick'");
    layoutCompanyInfosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    // Colors and drawables are resolved through the source view's context. ContextCompat chooses
    // the right call for the running platform version. unbind leaves all of these set.
    Context context = source.getContext();
    target.color_text_check = ContextCompat.getColor(context, R.color.main_blue_66cccc);
    target.color_text_uncheck = ContextCompat.getColor(context, R.color.gray_878787);
    target.color_darkblue = ContextCompat.getColor(context, R.color.blue_708cb0);
    target.color_f2f2f2 = ContextCompat.getColor(context, R.color.white_f2f2f2);
    target.renzhenshibai = ContextCompat.getDrawable(context, R.mipmap.renzhenshibai);
    target.rzcg = ContextCompat.getDrawable(context, R.mipmap.rzcg);
    target.shenhezhong = ContextCompat.getDrawable(context, R.mipmap.shenhezhong);
    target.zjtsy = ContextCompat.getDrawable(context, R.mipmap.zjtsy);
    target.kefu = ContextCompat.getDrawable(context, R.mipmap.kefu);
    target.brzp = ContextCompat.getDrawable(context, R.mipmap.brzp);
    target.sfzbm = ContextCompat.getDrawable(context, R.mipmap.sfzbm);
    target.sfzzm = ContextCompat.getDrawable(context, R.mipmap.sfzzm);
    target.yyzz = ContextCompat.getDrawable(context, R.mipmap.yyzz);
    target.mtz = ContextCompat.getDrawable(context, R.mipmap.mtz);
    target.yyzzsl = ContextCompat.getDrawable(context, R.mipmap.yyzzsl);
    target.mtzsl = ContextCompat.getDrawable(context, R.mipmap.mtzsl);
    target.brzpsl = ContextCompat.getDrawable(context, R.mipmap.brzpsl);
    target.sfzbmsl = ContextCompat.getDrawable(context, R.mipmap.sfzbmsl);
    target.sfzzmsl = ContextCompat.getDrawable(context, R.mipmap.sfzzmsl);
    target.sczjz = ContextCompat.getDrawable(context, R.mipmap.sczjz);
    target.sczjzsl = ContextCompat.getDrawable(context, R.mipmap.sczjzsl);
    target.dlysxkz = ContextCompat.getDrawable(context, R.mipmap.dlysxkz);
    target.dlysxkzsl = ContextCompat.getDrawable(context, R.mipmap.dlysxkzsl);
    // Unlike the other drawables, whose field names match their resource names, titleRight comes
    // from ic_headset_white_image.
    target.titleRight = ContextCompat.getDrawable(context, R.mipmap.ic_headset_white_image);
  }

  /**
   * Clears every view field the constructor set and detaches the twelve listeners, which drops
   * their captured target. target is nulled first, so a repeated call throws the
   * IllegalStateException above instead of working on cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyAuthenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These follow the constructor's order, so a view field added there needs a matching null
    // here.
    target.layout_load_permit = null;
    target.layout_no_car_person = null;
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
    target.tv_company_loc = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tv_fail_reason = null;
    target.tv_tips = null;
    target.my_auhten_person_info = null;
    target.layout_authen_infos = null;
    target.layout_company = null;
    target.view_enterprise = null;
    target.layout_tab = null;
    target.rootView = null;
    target.tv_company_name = null;
    target.tv_person_info = null;
    target.tv_company_area = null;
    target.avator = null;
    target.layout_tab1 = null;
    target.layout_tab2 = null;
    target.tv_my_name = null;
    target.tv_idcard_num = null;
    target.iv_my_photo = null;
    target.iv_idcard_back = null;
    target.iv_idcard_front = null;
    target.iv_idcard_hand = null;
    target.re_cercify = null;
    target.layout_trans_license_code = null;
    target.layout_addresss = null;
    target.et_company_address_indshipper = null;
    target.tv_company_loc_indshipper = null;
    target.tv_campany_address_indshipper = null;

    // Each listener holds target, so it is removed before its field is cleared. Otherwise a view
    // still referenced elsewhere would keep the activity reachable and keep calling OnCLick.
    tvCampanyAddressView.setOnClickListener(null);
    tvCampanyAddressView = null;
    tvCompanyLocView.setOnClickListener(null);
    tvCompanyLocView = null;
    ivMyPhotoView.setOnClickListener(null);
    ivMyPhotoView = null;
    ivIdcardBackView.setOnClickListener(null);
    ivIdcardBackView = null;
    ivIdcardFrontView.setOnClickListener(null);
    ivIdcardFrontView = null;
    ivIdcardHandView.setOnClickListener(null);
    ivIdcardHandView = null;
    tvCompanyLocIndshipperView.setOnClickListener(null);
    tvCompanyLocIndshipperView = null;
    tvCampanyAddressIndshipperView.setOnClickListener(null);
    tvCampanyAddressIndshipperView = null;
    layoutCampanyPhotoView.setOnClickListener(null);
    layoutCampanyPhotoView = null;
    layoutCompanyLicenseView.setOnClickListener(null);
    layoutCompanyLicenseView = null;
    layoutCompanyTaxLicenseView.setOnClickListener(null);
    layoutCompanyTaxLicenseView = null;
    layoutCompanyInfosView.setOnClickListener(null);
    layoutCompanyInfosView = null;
  }
}
