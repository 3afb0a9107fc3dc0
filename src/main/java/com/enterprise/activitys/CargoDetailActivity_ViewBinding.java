/*
 * Connects CargoDetailActivity's view fields and click handler to views found under a root view,
 * and releases them again in unbind. The constructor finds each required view by id, assigns the
 * typed views to the target's fields and keeps the four clickable views. Their clicks are routed
 * through debouncing listeners to target.onclick. unbind nulls those fields and detaches the
 * listeners, and can succeed only once per instance.
 */
package com.enterprise.activitys;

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
 * 货源详情 ViewBinding
 */

public class CargoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the sign that the bindings are cleared.
     */
    private CargoDetailActivity target;

    /**
     * Held only so that unbind can remove the click listeners from these views.
     */
    private View viewIvCkxl;
    private View viewLayoutPushRange;
    private View viewLayoutBrowseDrivers;
    private View viewBtBottom;

    @UiThread
    public CargoDetailActivity_ViewBinding(CargoDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CargoDetailActivity_ViewBinding(final CargoDetailActivity target, View source) {
        this.target = target;


        // Each lookup fails if the id is missing from the layout or the view has the wrong type,
        // so the layout must contain every one of these views.
        target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", RoundedImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_cargo_freight_type = Utils.findRequiredViewAsType(source, R.id.tv_cargo_freight_type, "field 'tv_cargo_freight_type'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
        target.tv_mile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tv_mile'", TextView.class);
        target.tv_count_cost = Utils.findRequiredViewAsType(source, R.id.tv_count_cost, "field 'tv_count_cost'", TextView.class);
        target.tv_cargo_message = Utils.findRequiredViewAsType(source, R.id.tv_cargo_message, "field 'tv_cargo_message'", TextView.class);
        target.tv_car_require = Utils.findRequiredViewAsType(source, R.id.tv_car_require, "field 'tv_car_require'", TextView.class);
        target.tv_loading_time = Utils.findRequiredViewAsType(source, R.id.tv_loading_time, "field 'tv_loading_time'", TextView.class);
        target.tv_pub_time = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tv_pub_time'", TextView.class);
        target.tv_down_time = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tv_down_time'", TextView.class);
        target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
        target.tv_push_driver = Utils.findRequiredViewAsType(source, R.id.tv_push_driver, "field 'tv_push_driver'", TextView.class);
        target.tv_browse_driver = Utils.findRequiredViewAsType(source, R.id.tv_browse_driver, "field 'tv_browse_driver'", TextView.class);
        target.iv_down_state = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'iv_down_state'", ImageView.class);
        // bt_bottom is both a field and a click target: it is found once, cast for the field and
        // given the listener.
        View view = Utils.findRequiredView(source, R.id.bt_bottom, "field 'bt_bottom' and method 'onclick'");
        target.bt_bottom = Utils.castView(view, R.id.bt_bottom, "field 'bt_bottom'", TextImageView.class);
        viewBtBottom = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // double tap does not, for example, start two take-down requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        // These three views are click targets only and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_ckxl, "method 'onclick'");
        viewIvCkxl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_push_range, "method 'onclick'");
        viewLayoutPushRange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_browse_drivers, "method 'onclick'");
        viewLayoutBrowseDrivers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });

        // The share icon is loaded as a drawable through the root view's context rather than found
        // as a view.
        target.fenxiang = ContextCompat.getDrawable(source.getContext(), R.mipmap.fenxiang);
    }

    @Override
    @CallSuper
    public void unbind() {
        CargoDetailActivity target = this.target;
        // Guards against a second unbind: after the first call target is null, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears every view field assigned in the constructor; fenxiang is not cleared.
        target.avator = null;
        target.tv_name = null;
        target.tv_company_name = null;
        target.tv_cargo_freight_type = null;
        target.tv_start = null;
        target.tv_destination = null;
        target.tv_mile = null;
        target.tv_count_cost = null;
        target.tv_cargo_message = null;
        target.tv_car_require = null;
        target.tv_loading_time = null;
        target.tv_pub_time = null;
        target.tv_down_time = null;
        target.tv_remarks = null;
        target.tv_push_driver = null;
        target.tv_browse_driver = null;
        target.iv_down_state = null;
        target.bt_bottom = null;

        // Removing the listeners stops these views from calling onclick on an activity that is no
        // longer bound.
        viewBtBottom.setOnClickListener(null);
        viewBtBottom = null;
        viewIvCkxl.setOnClickListener(null);
        viewIvCkxl = null;
        viewLayoutPushRange.setOnClickListener(null);
        viewLayoutPushRange = null;
        viewLayoutBrowseDrivers.setOnClickListener(null);
        viewLayoutBrowseDrivers = null;

    }
}
