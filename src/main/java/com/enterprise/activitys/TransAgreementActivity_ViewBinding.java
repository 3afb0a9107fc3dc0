/*
 * Wires a TransAgreementActivity to its layout. The constructor looks up each required view by
 * resource id, stores it in the activity's fields, attaches debounced click listeners that all
 * forward to the activity's single onclick method, and loads one drawable. unbind reverses this by
 * clearing the activity's view fields and detaching each listener, and it may run only once per
 * binding. The clicked views are also held here, so unbind can reach them even when the activity
 * keeps no field for them. Binding must happen after the content view exists, because any missing
 * id aborts the constructor with an exception.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.enterprise.views.SwitchView;

/**
 * Implements Unbinder, so a caller holding only the Unbinder interface can release every binding
 * with a single unbind call.
 */
public class TransAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks that the bindings were already
   * cleared.
   */
  private TransAgreementActivity target;

  /**
   * Each of the eight view fields keeps one clicked view so unbind can remove its listener. For
   * iv_driver_right_arrow, bt_left, bt_ensure and the two address layouts, the activity has no
   * matching field, so these references are the only handle to them here.
   */
  private View viewTvInvoice;

  private View viewTvConsignment;

  private View viewSvBond;

  private View viewIvDriverRightArrow;

  private View viewBtLeft;

  private View viewBtEnsure;

  private View viewLayoutArrivalAddress;

  private View viewLayoutLoadAddress;

  /**
   * Binds against the window's decor view, so lookups search the whole window. The content view
   * must already be set, or the first required lookup throws.
   */
  @UiThread
  public TransAgreementActivity_ViewBinding(TransAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the binding can search any hierarchy. The quoted description
   * passed to each lookup appears only in the exception message when an id is absent or has the
   * wrong type.
   */
  @UiThread
  public TransAgreementActivity_ViewBinding(final TransAgreementActivity target, View source) {
    this.target = target;

    // Reused reference for views that need a click listener, with or without a field on the
    // activity.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source, so a
    // layout lacking any of these views fails here rather than later with a null field.
    target.start = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_start_place, "field 'start'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_destination_place, "field 'destination'", TextView.class);
    // Field names and ids differ here: cargoInfos reads tv_load_time and truckInfos reads a
    // cargo-property id. Renaming either side must keep this pairing.
    target.cargoInfos = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'cargoInfos'", TextView.class);
    target.tv_cargo_freight_type = Utils.findRequiredViewAsType(source, R.id.tv_cargo_freight_type, "field 'tv_cargo_freight_type'", TextView.class);
    target.truckInfos = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_cargo_property, "field 'truckInfos'", TextView.class);
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_truck_infos = Utils.findRequiredViewAsType(source, R.id.tv_truck_infos, "field 'tv_truck_infos'", TextView.class);
    target.tv_load_contact_info = Utils.findRequiredViewAsType(source, R.id.tv_load_contact_info, "field 'tv_load_contact_info'", TextView.class);
    target.tv_load_address = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tv_load_address'", TextView.class);
    target.tv_arrival_contact_info = Utils.findRequiredViewAsType(source, R.id.tv_arrival_contact_info, "field 'tv_arrival_contact_info'", TextView.class);
    target.tv_arrival_address = Utils.findRequiredViewAsType(source, R.id.tv_arrival_address, "field 'tv_arrival_address'", TextView.class);
    target.rg_price_type = Utils.findRequiredViewAsType(source, R.id.rg_price_type, "field 'rg_price_type'", RadioGroup.class);
    target.rg_cod_type = Utils.findRequiredViewAsType(source, R.id.rg_cod_type, "field 'rg_cod_type'", RadioGroup.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_cargo_spec = Utils.findRequiredViewAsType(source, R.id.tv_cargo_spec, "field 'tv_cargo_spec'", TextView.class);
    target.tv_estimate_fee = Utils.findRequiredViewAsType(source, R.id.tv_estimate_fee, "field 'tv_estimate_fee'", TextView.class);
    target.et_total_fee = Utils.findRequiredViewAsType(source, R.id.et_total_fee, "field 'et_total_fee'", EditText.class);
    target.et_oilcard_sum = Utils.findRequiredViewAsType(source, R.id.et_oilcard_sum, "field 'et_oilcard_sum'", EditText.class);
    target.et_prepay_sum = Utils.findRequiredViewAsType(source, R.id.et_prepay_sum, "field 'et_prepay_sum'", EditText.class);
    target.et_cod_sum = Utils.findRequiredViewAsType(source, R.id.et_cod_sum, "field 'et_cod_sum'", EditText.class);
    target.et_receipt_fee = Utils.findRequiredViewAsType(source, R.id.et_receipt_fee, "field 'et_receipt_fee'", EditText.class);
    target.et_bond_sum = Utils.findRequiredViewAsType(source, R.id.et_bond_sum, "field 'et_bond_sum'", EditText.class);
    target.tv_total_sum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'tv_total_sum'", TextView.class);
    // A view that needs both a field and a handler is fetched once as a plain View and then cast,
    // so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice' and method 'onclick'");
    target.tv_invoice = Utils.castView(view, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    viewTvInvoice = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier accepted click is
    // still pending release on the main thread. This guards the activity's onclick against rapid
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onclick and passes the clicked
        // view, so the activity tells the sources apart by view id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consignment, "field 'tv_consignment' and method 'onclick'");
    target.tv_consignment = Utils.castView(view, R.id.tv_consignment, "field 'tv_consignment'", TextView.class);
    viewTvConsignment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_driver_offer_price = Utils.findRequiredViewAsType(source, R.id.tv_driver_offer, "field 'tv_driver_offer_price'", TextView.class);
    target.tv_require_load = Utils.findRequiredViewAsType(source, R.id.tv_require_load, "field 'tv_require_load'", TextView.class);
    target.tv_estimate_feesum = Utils.findRequiredViewAsType(source, R.id.tv_estimate_feesum, "field 'tv_estimate_feesum'", TextView.class);
    // SwitchView is cast like the TextViews above; if the layout declares an incompatible class at
    // sv_bond, castView throws instead of assigning.
    view = Utils.findRequiredView(source, R.id.sv_bond, "field 'sv_bond' and method 'onclick'");
    target.sv_bond = Utils.castView(view, R.id.sv_bond, "field 'sv_bond'", SwitchView.class);
    viewSvBond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The layout_* fields are bound as plain View with no cast, so any view type at these ids is
    // accepted.
    target.layout_realname = Utils.findRequiredView(source, R.id.layout_realname, "field 'layout_realname'");
    target.layout_bond = Utils.findRequiredView(source, R.id.layout_bond, "field 'layout_bond'");
    target.layout_cod = Utils.findRequiredView(source, R.id.layout_cod, "field 'layout_cod'");
    target.layout_offline_price = Utils.findRequiredView(source, R.id.layout_offline_price, "field 'layout_offline_price'");
    target.layout_offline_loaded = Utils.findRequiredView(source, R.id.layout_offline_loaded, "field 'layout_offline_loaded'");
    target.layout_offline_estimate_fee = Utils.findRequiredView(source, R.id.layout_offline_estimate_fee, "field 'layout_offline_estimate_fee'");
    target.layout_online_oilcard_fee = Utils.findRequiredView(source, R.id.layout_online_oilcard_fee, "field 'layout_online_oilcard_fee'");
    target.layout_online_prepay_fee = Utils.findRequiredView(source, R.id.layout_online_prepay_fee, "field 'layout_online_prepay_fee'");
    target.layout_online_cod_type = Utils.findRequiredView(source, R.id.layout_online_cod_type, "field 'layout_online_cod_type'");
    target.layout_online_receipt_fee = Utils.findRequiredView(source, R.id.layout_online_receipt_fee, "field 'layout_online_receipt_fee'");
    target.layout_offline_feesum = Utils.findRequiredView(source, R.id.layout_offline_feesum, "field 'layout_offline_feesum'");
    target.layout_online_feesum = Utils.findRequiredView(source, R.id.layout_online_feesum, "field 'layout_online_feesum'");
    target.layout_online_driver_offerInfos = Utils.findRequiredView(source, R.id.layout_online_driver_offerInfos, "field 'layout_online_driver_offerInfos'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // This binding and the four after it need only a click handler. The lookup description
    // therefore names the method alone, and the view is kept only in this binding's field.
    view = Utils.findRequiredView(source, R.id.iv_driver_right_arrow, "method 'onclick'");
    viewIvDriverRightArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_left, "method 'onclick'");
    viewBtLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ensure, "method 'onclick'");
    viewBtEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_arrival_address, "method 'onclick'");
    viewLayoutArrivalAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_load_address, "method 'onclick'");
    viewLayoutLoadAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Loads the drawable through the source view's context, which is the decor view's context when
    // the one-argument constructor is used. Unlike the views, it does not depend on anything in
    // the layout.
    target.dp = ContextCompat.getDrawable(source.getContext(), R.mipmap.dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransAgreementActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the binding itself no longer references the activity.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // object outlives it. Activity code must not read these fields after unbind.
    target.start = null;
    target.destination = null;
    target.cargoInfos = null;
    target.tv_cargo_freight_type = null;
    target.truckInfos = null;
    target.iv_avator = null;
    target.tv_driver_name = null;
    target.tv_truck_infos = null;
    target.tv_load_contact_info = null;
    target.tv_load_address = null;
    target.tv_arrival_contact_info = null;
    target.tv_arrival_address = null;
    target.rg_price_type = null;
    target.rg_cod_type = null;
    target.tv_price = null;
    target.tv_cargo_spec = null;
    target.tv_estimate_fee = null;
    target.et_total_fee = null;
    target.et_oilcard_sum = null;
    target.et_prepay_sum = null;
    target.et_cod_sum = null;
    target.et_receipt_fee = null;
    target.et_bond_sum = null;
    target.tv_total_sum = null;
    target.tv_invoice = null;
    target.tv_consignment = null;
    target.tv_driver_offer_price = null;
    target.tv_require_load = null;
    target.tv_estimate_feesum = null;
    target.sv_bond = null;
    target.layout_realname = null;
    target.layout_bond = null;
    target.layout_cod = null;
    target.layout_offline_price = null;
    target.layout_offline_loaded = null;
    target.layout_offline_estimate_fee = null;
    target.layout_online_oilcard_fee = null;
    target.layout_online_prepay_fee = null;
    target.layout_online_cod_type = null;
    target.layout_online_receipt_fee = null;
    target.layout_offline_feesum = null;
    target.layout_online_feesum = null;
    target.layout_online_driver_offerInfos = null;
    target.scrollView = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable; each stored view is then released.
    viewTvInvoice.setOnClickListener(null);
    viewTvInvoice = null;
    viewTvConsignment.setOnClickListener(null);
    viewTvConsignment = null;
    viewSvBond.setOnClickListener(null);
    viewSvBond = null;
    viewIvDriverRightArrow.setOnClickListener(null);
    viewIvDriverRightArrow = null;
    viewBtLeft.setOnClickListener(null);
    viewBtLeft = null;
    viewBtEnsure.setOnClickListener(null);
    viewBtEnsure = null;
    viewLayoutArrivalAddress.setOnClickListener(null);
    viewLayoutArrivalAddress = null;
    viewLayoutLoadAddress.setOnClickListener(null);
    viewLayoutLoadAddress = null;
  }
}
