/*
 * Wires a TradeDetailActivity to its inflated views and resources. The constructor finds each
 * required view by resource id under a source view and writes it into the activity's fields.
 * Tappable views get a debounced click listener that forwards to the activity's single
 * onClick(View) handler, and the constructor then fills color and drawable fields. unbind() undoes
 * the view part: it nulls the activity's view fields and detaches every listener through views
 * cached in this object's own fields. Binding has to run on the UI thread once the layout exists,
 * since a missing id or a wrong view type throws while the constructor runs, and a second unbind()
 * is refused.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.views.TextImageView;

/**
 * Holds the bound activity from construction until unbind(), and the twenty views whose listeners
 * unbind() must later remove.
 */
public class TradeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() sets it to null, which marks this binding
   * as already cleared.
   */
  private TradeDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window. The
   * content view must already be set, or the first required lookup throws.
   * getWindow().getDecorView() also creates the decor view if it does not exist yet.
   */
  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the listed order, and an exception stops binding at the first id that is absent
   * under source. In that case some activity fields are already set and the rest stay at their
   * previous values.
   */
  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is not found; the quoted text
    // names the field in that message. These layout containers are kept as plain View, with no
    // cast.
    target.layout_path = Utils.findRequiredView(source, R.id.layout_path, "field 'layout_path'");
    target.layout_notice = Utils.findRequiredView(source, R.id.layout_notice, "field 'layout_notice'");
    target.layout_protocol = Utils.findRequiredView(source, R.id.layout_protocol, "field 'layout_protocol'");
    target.layout_bonds = Utils.findRequiredView(source, R.id.layout_bonds, "field 'layout_bonds'");
    target.layout_protocol_fees = Utils.findRequiredView(source, R.id.layout_protocol_fees, "field 'layout_protocol_fees'");
    target.layout_receipt = Utils.findRequiredView(source, R.id.layout_receipt, "field 'layout_receipt'");
    target.layout_receipt_and_photos = Utils.findRequiredView(source, R.id.layout_receipt_and_photos, "field 'layout_receipt_and_photos'");
    target.layout_consignment = Utils.findRequiredView(source, R.id.layout_consignment, "field 'layout_consignment'");
    target.layout_invoice = Utils.findRequiredView(source, R.id.layout_invoice, "field 'layout_invoice'");
    target.layout_transfee_items = Utils.findRequiredView(source, R.id.layout_transfee_items, "field 'layout_transfee_items'");
    target.layout_oilcard = Utils.findRequiredView(source, R.id.layout_oilcard, "field 'layout_oilcard'");
    target.layout_perpay = Utils.findRequiredView(source, R.id.layout_perpay, "field 'layout_perpay'");
    target.layout_cod = Utils.findRequiredView(source, R.id.layout_cod, "field 'layout_cod'");
    target.layout_infofee = Utils.findRequiredView(source, R.id.layout_infofee, "field 'layout_infofee'");
    target.layout_total_fee = Utils.findRequiredView(source, R.id.layout_total_fee, "field 'layout_total_fee'");
    target.layout_cargosource_owner = Utils.findRequiredView(source, R.id.layout_cargosource_owner, "field 'layout_cargosource_owner'");
    target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    // One local reused for every view that also needs a click listener. Each value is copied into
    // a dedicated field right away, so reusing the local loses nothing.
    View view;
    // The lookup and the cast are separate steps here because the same View object is needed
    // uncast for the listener and the cached field.
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'bt_left' and method 'onClick'");
    // castView checks the view against TextImageView and throws IllegalStateException if the
    // layout has a different type under this id.
    target.bt_left = Utils.castView(view, R.id.bt_left, "field 'bt_left'", TextImageView.class);
    // Cached here and not read back from target.bt_left. unbind() nulls the target fields first
    // and still needs this reference afterwards to detach the listener.
    view_btLeftView = view;
    // DebouncingOnClickListener collapses bursts of taps, so a fast double tap normally reaches
    // doClick once. Every listener in this class forwards to the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tappable view calls this one handler with itself as the argument. The activity has
        // to tell them apart, for example by v.getId(). Adding a new tappable id needs both a
        // listener here and a branch in that handler.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'bt_right' and method 'onClick'");
    target.bt_right = Utils.castView(view, R.id.bt_right, "field 'bt_right'", TextImageView.class);
    view_btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookup and type check in one call. This view gets no listener, so no separate cached
    // reference is kept.
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ckxl, "field 'iv_ckxl' and method 'onClick'");
    target.iv_ckxl = Utils.castView(view, R.id.iv_ckxl, "field 'iv_ckxl'", ImageView.class);
    view_ivCkxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow' and method 'onClick'");
    target.iv_arrow = Utils.castView(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view_ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only image with no click handling.
    target.iv_traded_flag = Utils.findRequiredViewAsType(source, R.id.iv_traded_flag, "field 'iv_traded_flag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_invoice_1, "field 'iv_invoice_1' and method 'onClick'");
    target.iv_invoice_1 = Utils.castView(view, R.id.iv_invoice_1, "field 'iv_invoice_1'", ImageView.class);
    view_ivInvoice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invoice_2, "field 'iv_invoice_2' and method 'onClick'");
    target.iv_invoice_2 = Utils.castView(view, R.id.iv_invoice_2, "field 'iv_invoice_2'", ImageView.class);
    view_ivInvoice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invoice_3, "field 'iv_invoice_3' and method 'onClick'");
    target.iv_invoice_3 = Utils.castView(view, R.id.iv_invoice_3, "field 'iv_invoice_3'", ImageView.class);
    view_ivInvoice3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consignment1, "field 'iv_consignment1' and method 'onClick'");
    target.iv_consignment1 = Utils.castView(view, R.id.iv_consignment1, "field 'iv_consignment1'", ImageView.class);
    view_ivConsignment1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consignment2, "field 'iv_consignment2' and method 'onClick'");
    target.iv_consignment2 = Utils.castView(view, R.id.iv_consignment2, "field 'iv_consignment2'", ImageView.class);
    view_ivConsignment2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consignment3, "field 'iv_consignment3' and method 'onClick'");
    target.iv_consignment3 = Utils.castView(view, R.id.iv_consignment3, "field 'iv_consignment3'", ImageView.class);
    view_ivConsignment3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the resource id differ: owner_avator is bound from R.id.avator. Renaming
    // either one means editing this line.
    target.owner_avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'owner_avator'", RoundedImageView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    // A TextView that both shows text and acts as a tap target. It is cached like the image
    // buttons above.
    view = Utils.findRequiredView(source, R.id.tv_protocol_num, "field 'tv_protocol_num' and method 'onClick'");
    target.tv_protocol_num = Utils.castView(view, R.id.tv_protocol_num, "field 'tv_protocol_num'", TextView.class);
    view_tvProtocolNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_invoice_consignment = Utils.findRequiredViewAsType(source, R.id.tv_invoice_consignment, "field 'tv_invoice_consignment'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_infocost = Utils.findRequiredViewAsType(source, R.id.tv_infocost, "field 'tv_infocost'", TextView.class);
    target.tv_countdown_time = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time, "field 'tv_countdown_time'", TextView.class);
    target.tv_car_infos = Utils.findRequiredViewAsType(source, R.id.tv_car_infos, "field 'tv_car_infos'", TextView.class);
    target.tv_mile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tv_mile'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tv_path'", TextView.class);
    target.tv_pub_time = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tv_pub_time'", TextView.class);
    target.tv_truck_type_length = Utils.findRequiredViewAsType(source, R.id.tv_truck_type_length, "field 'tv_truck_type_length'", TextView.class);
    // This field is bound from an id prefixed item_waybill_list_layout. A view with that id must
    // be present somewhere inside this screen's source tree.
    target.mTextViewStartPlace = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_start_place, "field 'mTextViewStartPlace'", TextView.class);
    target.mTextViewDestinationPlace = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_destination_place, "field 'mTextViewDestinationPlace'", TextView.class);
    target.tv_cargo_freight_type = Utils.findRequiredViewAsType(source, R.id.tv_cargo_freight_type, "field 'tv_cargo_freight_type'", TextView.class);
    target.mTextViewCargoProperty = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_cargo_property, "field 'mTextViewCargoProperty'", TextView.class);
    // Bound from R.id.tv_contact_name, not from an id matching the field name. The arrival contact
    // further down uses its own id.
    target.tv_load_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_load_contact_name'", TextView.class);
    target.tv_load_address = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tv_load_address'", TextView.class);
    target.tv_load_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_load_detail_address, "field 'tv_load_detail_address'", TextView.class);
    target.tv_load_time = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tv_load_time'", TextView.class);
    target.tv_arrival_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_arrival_contact_name, "field 'tv_arrival_contact_name'", TextView.class);
    target.tv_arrival_address = Utils.findRequiredViewAsType(source, R.id.tv_arrival_address, "field 'tv_arrival_address'", TextView.class);
    target.tv_arrival_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_arrival_detail_address, "field 'tv_arrival_detail_address'", TextView.class);
    target.tv_arrival_area = Utils.findRequiredViewAsType(source, R.id.tv_arrival_area, "field 'tv_arrival_area'", TextView.class);
    target.tv_load_area = Utils.findRequiredViewAsType(source, R.id.tv_load_area, "field 'tv_load_area'", TextView.class);
    // Plain View with no listener. unbind() nulls it along with the other containers.
    target.layout_realname = Utils.findRequiredView(source, R.id.layout_realname, "field 'layout_realname'");
    // Kept as a plain View with no cast, so any view type under arrow_right is accepted.
    view = Utils.findRequiredView(source, R.id.arrow_right, "field 'arrow_right' and method 'onClick'");
    target.arrow_right = view;
    view_arrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Containers and text fields for the fee breakdown. None of them take clicks, so only the
    // target fields hold them.
    target.layout_receipt_fee = Utils.findRequiredView(source, R.id.layout_receipt_fee, "field 'layout_receipt_fee'");
    target.tv_bond_sum = Utils.findRequiredViewAsType(source, R.id.tv_bond_sum, "field 'tv_bond_sum'", TextView.class);
    target.tv_shipper_state = Utils.findRequiredViewAsType(source, R.id.tv_shipper_state, "field 'tv_shipper_state'", TextView.class);
    target.tv_sum_fee = Utils.findRequiredViewAsType(source, R.id.tv_sum_fee, "field 'tv_sum_fee'", TextView.class);
    target.tv_oilcard = Utils.findRequiredViewAsType(source, R.id.tv_oilcard, "field 'tv_oilcard'", TextView.class);
    target.tv_oilcard_sum = Utils.findRequiredViewAsType(source, R.id.tv_oilcard_sum, "field 'tv_oilcard_sum'", TextView.class);
    target.tv_prepay = Utils.findRequiredViewAsType(source, R.id.tv_prepay, "field 'tv_prepay'", TextView.class);
    target.tv_prepay_sum = Utils.findRequiredViewAsType(source, R.id.tv_prepay_sum, "field 'tv_prepay_sum'", TextView.class);
    target.tv_topay = Utils.findRequiredViewAsType(source, R.id.tv_topay, "field 'tv_topay'", TextView.class);
    target.tv_receipt_fee = Utils.findRequiredViewAsType(source, R.id.tv_receipt_fee, "field 'tv_receipt_fee'", TextView.class);
    target.tv_topay_sum = Utils.findRequiredViewAsType(source, R.id.tv_topay_sum, "field 'tv_topay_sum'", TextView.class);
    target.tv_paided_fee = Utils.findRequiredViewAsType(source, R.id.tv_paided_fee, "field 'tv_paided_fee'", TextView.class);
    target.tv_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tv_total_fee'", TextView.class);
    // Click-only binding: the activity has no field for this view, so the cached reference below
    // is the only handle unbind() has on it. Without it the listener could not be detached.
    view = Utils.findRequiredView(source, R.id.layout_sum_fee, "method 'onClick'");
    view_layoutSumFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the layout_sum_fee binding above: no target field, only a forwarded click. The same
    // applies to each of the following views down to the cargo source layout.
    view = Utils.findRequiredView(source, R.id.layout_driver, "method 'onClick'");
    view_layoutDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    view_ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_contact, "method 'onClick'");
    view_ivCallContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrival_call_contact, "method 'onClick'");
    view_ivArrivalCallContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_load_loc, "method 'onClick'");
    view_ivLoadLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrival_loc, "method 'onClick'");
    view_ivArrivalLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id belongs to a layout section named for cargo source detail. It still has to be present
    // under this activity's source view, or binding throws here.
    view = Utils.findRequiredView(source, R.id.activity_cargo_source_detail_layout_cargo_source_layout, "method 'onClick'");
    view_cargoSourceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Resources are resolved through the source view's context. For the one-argument constructor
    // that is the decor view's context.
    Context context = source.getContext();
    // ContextCompat.getColor returns a packed ARGB int and applies the context theme where the
    // platform supports themed colors. An unknown color id throws Resources.NotFoundException.
    target.color_blue = ContextCompat.getColor(context, R.color.colorPrimary);
    target.color_orange = ContextCompat.getColor(context, R.color.yellow_ff8400);
    target.color_red = ContextCompat.getColor(context, R.color.red_f24949);
    target.color_gray = ContextCompat.getColor(context, R.color.gray_d4d4d4);
    target.color_text_gray = ContextCompat.getColor(context, R.color.gray_878787);
    target.color_text_darkgray = ContextCompat.getColor(context, R.color.gray_575757);
    // Drawables are loaded from mipmap resources. Each getDrawable call returns a Drawable
    // instance that the activity keeps in its field.
    target.yqxgz = ContextCompat.getDrawable(context, R.mipmap.yqxgz);
    target.yjjgz = ContextCompat.getDrawable(context, R.mipmap.yjjgz);
    target.ckgjbkk = ContextCompat.getDrawable(context, R.mipmap.ckgjbkk);
    target.ckgjkk = ContextCompat.getDrawable(context, R.mipmap.ckgjkk);
    target.cxrz = ContextCompat.getDrawable(context, R.mipmap.cxrz);
    target.dayoujiantou = ContextCompat.getDrawable(context, R.mipmap.dayoujiantou);
    // The field names and resource names differ here: hjts is loaded from shangjiantou2 and hjtx
    // from xiajiantoulv2.
    target.hjts = ContextCompat.getDrawable(context, R.mipmap.shangjiantou2);
    target.hjtx = ContextCompat.getDrawable(context, R.mipmap.xiajiantoulv2);
  }

  /**
   * Marked CallSuper, so an override has to call this method. Run it on the same thread as
   * binding, typically when the activity is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before any view work. A second call then sees
    // null and throws at once.
    TradeDetailActivity target = this.target;
    // Refuses a second unbind. Callers must call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled. The color ints and drawables set in the constructor stay on the
    // activity.
    target.layout_path = null;
    target.layout_notice = null;
    target.layout_protocol = null;
    target.layout_bonds = null;
    target.layout_protocol_fees = null;
    target.layout_receipt = null;
    target.layout_receipt_and_photos = null;
    target.layout_consignment = null;
    target.layout_invoice = null;
    target.layout_transfee_items = null;
    target.layout_oilcard = null;
    target.layout_perpay = null;
    target.layout_cod = null;
    target.layout_infofee = null;
    target.layout_total_fee = null;
    target.layout_cargosource_owner = null;
    target.layout_bottom = null;
    target.bt_left = null;
    target.bt_right = null;
    target.iv_avator = null;
    target.iv_ckxl = null;
    target.iv_arrow = null;
    target.iv_traded_flag = null;
    target.iv_invoice_1 = null;
    target.iv_invoice_2 = null;
    target.iv_invoice_3 = null;
    target.iv_consignment1 = null;
    target.iv_consignment2 = null;
    target.iv_consignment3 = null;
    target.owner_avator = null;
    target.tv_realName = null;
    target.tv_protocol_num = null;
    target.tv_invoice_consignment = null;
    target.tv_message = null;
    target.tv_infocost = null;
    target.tv_countdown_time = null;
    target.tv_car_infos = null;
    target.tv_mile = null;
    target.tv_path = null;
    target.tv_pub_time = null;
    target.tv_truck_type_length = null;
    target.mTextViewStartPlace = null;
    target.mTextViewDestinationPlace = null;
    target.tv_cargo_freight_type = null;
    target.mTextViewCargoProperty = null;
    target.tv_load_contact_name = null;
    target.tv_load_address = null;
    target.tv_load_detail_address = null;
    target.tv_load_time = null;
    target.tv_arrival_contact_name = null;
    target.tv_arrival_address = null;
    target.tv_arrival_detail_address = null;
    target.tv_arrival_area = null;
    target.tv_load_area = null;
    target.layout_realname = null;
    target.arrow_right = null;
    target.layout_receipt_fee = null;
    target.tv_bond_sum = null;
    target.tv_shipper_state = null;
    target.tv_sum_fee = null;
    target.tv_oilcard = null;
    target.tv_oilcard_sum = null;
    target.tv_prepay = null;
    target.tv_prepay_sum = null;
    target.tv_topay = null;
    target.tv_receipt_fee = null;
    target.tv_topay_sum = null;
    target.tv_paided_fee = null;
    target.tv_total_fee = null;

    // Listeners are removed through the cached views, in the order they were bound, and each
    // cached reference is then dropped. All twenty are dereferenced without a null check, so this
    // relies on the constructor having completed.
    view_btLeftView.setOnClickListener(null);
    view_btLeftView = null;
    view_btRightView.setOnClickListener(null);
    view_btRightView = null;
    view_ivCkxlView.setOnClickListener(null);
    view_ivCkxlView = null;
    view_ivArrowView.setOnClickListener(null);
    view_ivArrowView = null;
    view_ivInvoice1View.setOnClickListener(null);
    view_ivInvoice1View = null;
    view_ivInvoice2View.setOnClickListener(null);
    view_ivInvoice2View = null;
    view_ivInvoice3View.setOnClickListener(null);
    view_ivInvoice3View = null;
    view_ivConsignment1View.setOnClickListener(null);
    view_ivConsignment1View = null;
    view_ivConsignment2View.setOnClickListener(null);
    view_ivConsignment2View = null;
    view_ivConsignment3View.setOnClickListener(null);
    view_ivConsignment3View = null;
    view_tvProtocolNumView.setOnClickListener(null);
    view_tvProtocolNumView = null;
    view_arrowRightView.setOnClickListener(null);
    view_arrowRightView = null;
    view_layoutSumFeeView.setOnClickListener(null);
    view_layoutSumFeeView = null;
    view_layoutDriverView.setOnClickListener(null);
    view_layoutDriverView = null;
    view_ivCallView.setOnClickListener(null);
    view_ivCallView = null;
    view_ivCallContactView.setOnClickListener(null);
    view_ivCallContactView = null;
    view_ivArrivalCallContactView.setOnClickListener(null);
    view_ivArrivalCallContactView = null;
    view_ivLoadLocView.setOnClickListener(null);
    view_ivLoadLocView = null;
    view_ivArrivalLocView.setOnClickListener(null);
    view_ivArrivalLocView = null;
    view_cargoSourceLayoutView.setOnClickListener(null);
    view_cargoSourceLayoutView = null;
  }

  /**
   * Cached views that got a click listener, one per tappable id. Set once in the constructor and
   * cleared in unbind(). For the eight bindings without a target field they are the only reference
   * this class keeps.
   */
  private View view_btLeftView;
  private View view_btRightView;
  private View view_ivCkxlView;
  private View view_ivArrowView;
  private View view_ivInvoice1View;
  private View view_ivInvoice2View;
  private View view_ivInvoice3View;
  private View view_ivConsignment1View;
  private View view_ivConsignment2View;
  private View view_ivConsignment3View;
  private View view_tvProtocolNumView;
  private View view_arrowRightView;
  private View view_layoutSumFeeView;
  private View view_layoutDriverView;
  private View view_ivCallView;
  private View view_ivCallContactView;
  private View view_ivArrivalCallContactView;
  private View view_ivLoadLocView;
  private View view_ivArrivalLocView;
  private View view_cargoSourceLayoutView;
}
