/*
 * Binds OrderInfoDetailActivity's view fields, click handling and color and drawable resources
 * from an inflated view tree, and releases them again in unbind. The constructor looks up each
 * required id under the source view. Where the target has a field, it casts the view, if needed,
 * and assigns it. For clickable ids it installs a listener that forwards to target.onClick. Every
 * clickable view is also kept in a field of this binding, so unbind can detach its listener after
 * the target's fields are nulled. unbind may run once; a second call throws.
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
import com.syriren.views.TextImageView;

public class OrderInfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as already cleared.
     */
    private OrderInfoDetailActivity target;
    /**
     * Views that received a click listener. Several of them (iv_call, iv_ckxl, iv_call_contact,
     * iv_load_loc, layout_driver, the cargo source layout) have no field on the target, so these
     * references are the only way unbind can reach them.
     */
    private View btLeftView;
    private View btRightView;
    private View layoutProtocolView;
    private View ivCallView;
    private View ivCkxlView;
    private View ivCallContactView;
    private View ivLoadLocView;
    private View layoutDriverView;
    private View cargoSourceLayoutView;

    @UiThread
    public OrderInfoDetailActivity_ViewBinding(OrderInfoDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInfoDetailActivity_ViewBinding(final OrderInfoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the tree. The description string,
        // naming both the field and the method that depend on the view, ends up in that error
        // message.
        view = Utils.findRequiredView(source, R.id.bt_left, "field 'bt_left' and method 'onClick'");
        // castView fails with the field description if the found view is not a TextImageView.
        target.bt_left = Utils.castView(view, R.id.bt_left, "field 'bt_left'", TextImageView.class);
        btLeftView = view;
        // The debouncing listener drops a click that arrives before the previous one has been let
        // through the main loop, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onClick, which has to tell the views apart
                // from the view it is given.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_right, "field 'bt_right' and method 'onClick'");
        target.bt_right = Utils.castView(view, R.id.bt_right, "field 'bt_right'", TextImageView.class);
        btRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one step. These views get no
        // listener, so the binding keeps no reference of its own to them.
        target.tv_mile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tv_mile'", TextView.class);
        target.tv_pub_time = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tv_pub_time'", TextView.class);
        target.tv_infocost = Utils.findRequiredViewAsType(source, R.id.tv_infocost, "field 'tv_infocost'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_notice_time = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tv_notice_time'", TextView.class);
        target.tv_infocost_msg2 = Utils.findRequiredViewAsType(source, R.id.tv_infocost_msg2, "field 'tv_infocost_msg2'", TextView.class);
        target.tv_car_infos = Utils.findRequiredViewAsType(source, R.id.tv_car_infos, "field 'tv_car_infos'", TextView.class);
        target.tv_countdown_time = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time, "field 'tv_countdown_time'", TextView.class);
        target.tv_truck_type_length = Utils.findRequiredViewAsType(source, R.id.tv_truck_type_length, "field 'tv_truck_type_length'", TextView.class);
        target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
        target.tv_load_time = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tv_load_time'", TextView.class);
        target.tv_load_area = Utils.findRequiredViewAsType(source, R.id.tv_load_area, "field 'tv_load_area'", TextView.class);
        target.tv_load_address = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tv_load_address'", TextView.class);
        // Here the field name differs from the id, and the error message quotes the field name,
        // not the id.
        target.mTextViewStartPlace = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_start_place, "field 'mTextViewStartPlace'", TextView.class);
        target.mTextViewDestinationPlace = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_destination_place, "field 'mTextViewDestinationPlace'", TextView.class);
        target.tv_cargo_freight_type = Utils.findRequiredViewAsType(source, R.id.tv_cargo_freight_type, "field 'tv_cargo_freight_type'", TextView.class);
        target.mTextViewCargoProperty = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_cargo_property, "field 'mTextViewCargoProperty'", TextView.class);

        target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
        // The field iv_tag is filled from the id iv_traded_flag.
        target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_traded_flag, "field 'iv_tag'", ImageView.class);
        target.iv_driver_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_driver_right_arrow, "field 'iv_driver_right_arrow'", ImageView.class);
        target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_protocol, "field 'layout_protocol' and method 'onClick'");
        // Kept as a plain View with no cast, since the target field is typed View.
        target.layout_protocol = view;
        layoutProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for its field only; no listener, so nothing is recorded for unbind.
        target.layout_load_address = Utils.findRequiredView(source, R.id.layout_load_address, "field 'layout_load_address'");
        // Only the click method is bound here; ivCallView is the sole reference kept to this view.
        view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
        ivCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ckxl, "method 'onClick'");
        ivCkxlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call_contact, "method 'onClick'");
        ivCallContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_load_loc, "method 'onClick'");
        ivLoadLocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_driver, "method 'onClick'");
        layoutDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cargo source container is clickable, but it is not stored on the target.
        view = Utils.findRequiredView(source, R.id.activity_cargo_source_detail_layout_cargo_source_layout, "method 'onClick'");
        cargoSourceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Colors and drawables are resolved once with the source view's context. They are not
        // views, and unbind leaves these target fields as they are.
        Context context = source.getContext();
        target.color_blue = ContextCompat.getColor(context, R.color.colorPrimary);
        target.color_orange = ContextCompat.getColor(context, R.color.yellow_ff8400);
        target.yqxgzhang = ContextCompat.getDrawable(context, R.mipmap.yqxgzhang);
        target.ywcgzhang = ContextCompat.getDrawable(context, R.mipmap.ywcgzhang);
        target.bhtktsy = ContextCompat.getDrawable(context, R.mipmap.bhtktsy);
        target.ddsizctsy = ContextCompat.getDrawable(context, R.mipmap.ddsizctsy);
        target.sjsqtktsy = ContextCompat.getDrawable(context, R.mipmap.sjsqtktsy);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInfoDetailActivity target = this.target;
        // Reading the target and then clearing it first makes a repeated unbind fail fast instead
        // of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields stops the activity from holding the views after unbind.
        target.bt_left = null;
        target.bt_right = null;
        target.tv_mile = null;
        target.tv_pub_time = null;
        target.tv_infocost = null;
        target.tv_message = null;
        target.tv_notice_time = null;
        target.tv_infocost_msg2 = null;
        target.tv_car_infos = null;
        target.tv_countdown_time = null;
        target.tv_truck_type_length = null;
        target.tv_contact_name = null;
        target.tv_load_time = null;
        target.tv_load_area = null;
        target.tv_load_address = null;
        target.mTextViewStartPlace = null;
        target.mTextViewDestinationPlace = null;
        target.tv_cargo_freight_type = null;
        target.mTextViewCargoProperty = null;

        target.iv_avator = null;
        target.iv_tag = null;
        target.iv_driver_right_arrow = null;
        target.iv_notice = null;
        target.layout_protocol = null;
        target.layout_load_address = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the anonymous listeners, which capture the target.
        btLeftView.setOnClickListener(null);
        btLeftView = null;
        btRightView.setOnClickListener(null);
        btRightView = null;
        layoutProtocolView.setOnClickListener(null);
        layoutProtocolView = null;
        ivCallView.setOnClickListener(null);
        ivCallView = null;
        ivCkxlView.setOnClickListener(null);
        ivCkxlView = null;
        ivCallContactView.setOnClickListener(null);
        ivCallContactView = null;
        ivLoadLocView.setOnClickListener(null);
        ivLoadLocView = null;
        layoutDriverView.setOnClickListener(null);
        layoutDriverView = null;
        cargoSourceLayoutView.setOnClickListener(null);
        cargoSourceLayoutView = null;

    }
}
