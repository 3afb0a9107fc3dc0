/*
 * Attaches PublishNewCargoFragmentRole2's view fields and click handler to an inflated layout, and
 * undoes that in unbind. The constructor looks up each required view in source and casts it where
 * the target field has a type. For fifteen views it also sets a DebouncingOnClickListener that
 * forwards to target.OnClick, and it loads two drawables into the target. It keeps target and
 * every clickable view so that unbind can null the target's fields and detach those listeners. The
 * constructor runs first, and unbind runs at most once per instance, since a second call throws.
 */
package com.enterprise.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;

public class PublishNewCargoFragmentRole2_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks and clears it to catch a repeated call.
   */
  private PublishNewCargoFragmentRole2 target;

  /**
   * Each of these fifteen fields holds a view that got a click listener. Several are layouts the
   * fragment keeps no field for, so unbind can still reach them to detach the listener.
   */
  private View viewTvCargoPackingHint;
  private View viewTvPublishHint;
  private View viewTvCargoTypeHint;
  private View viewTvInvisibleCityHint;
  private View viewLayoutPriceType;
  private View viewLayoutRemarks;
  private View viewLayoutFanwei;
  private View viewLayoutAddressDestination;
  private View viewLayoutCargoSpecs;
  private View viewLayoutCityInvisible;
  private View viewLayoutCarRequest;
  private View viewBtEnsure;
  private View viewLayoutAddressStart;
  private View viewLayoutTime;
  private View viewLayoutCargoInfos;

  /**
   * Each findRequiredView call throws if its id is absent from source, naming the quoted field or
   * method in the message. A layout missing any of these ids therefore fails here rather than
   * later.
   */
  @UiThread
  public PublishNewCargoFragmentRole2_ViewBinding(final PublishNewCargoFragmentRole2 target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found untyped, cast into a target field if the
    // fragment has one, stored in its own field here, then given a listener.
    View view;
    // Plain field bindings: each view is found and cast in one call, with no listener.
    target.checkbox_common_use = Utils.findRequiredViewAsType(source, R.id.checkbox_common_use, "field 'checkbox_common_use'", CheckBox.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.tv_car_requests = Utils.findRequiredViewAsType(source, R.id.tv_car_requests, "field 'tv_car_requests'", TextView.class);
    target.tv_cargo_offer_type = Utils.findRequiredViewAsType(source, R.id.tv_cargo_offer_type, "field 'tv_cargo_offer_type'", TextView.class);
    // The description names both the field and OnClick, because this view fills a field and also
    // sends clicks.
    view = Utils.findRequiredView(source, R.id.tv_cargo_packing_hint, "field 'tv_cargo_packing_hint' and method 'OnClick'");
    target.tv_cargo_packing_hint = Utils.castView(view, R.id.tv_cargo_packing_hint, "field 'tv_cargo_packing_hint'", TextView.class);
    viewTvCargoPackingHint = view;
    // The listener ignores a click that follows too quickly after the last one, so a double tap
    // reaches OnClick once. OnClick receives the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_hint, "field 'tv_publish_hint' and method 'OnClick'");
    target.tv_publish_hint = Utils.castView(view, R.id.tv_publish_hint, "field 'tv_publish_hint'", TextView.class);
    viewTvPublishHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cargo_type_hint, "field 'tv_cargo_type_hint' and method 'OnClick'");
    target.tv_cargo_type_hint = Utils.castView(view, R.id.tv_cargo_type_hint, "field 'tv_cargo_type_hint'", TextView.class);
    viewTvCargoTypeHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_remark_hint = Utils.findRequiredViewAsType(source, R.id.tv_remark_hint, "field 'tv_remark_hint'", TextView.class);
    target.tv_drivers = Utils.findRequiredViewAsType(source, R.id.tv_drivers, "field 'tv_drivers'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_cargo_spec = Utils.findRequiredViewAsType(source, R.id.tv_cargo_spec, "field 'tv_cargo_spec'", TextView.class);
    target.tv_cargo_infos = Utils.findRequiredViewAsType(source, R.id.tv_cargo_infos, "field 'tv_cargo_infos'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Bound as a plain View, so no cast is involved.
    target.view_right_arrow = Utils.findRequiredView(source, R.id.view_right_arrow, "field 'view_right_arrow'");
    target.tv_invisible_citys = Utils.findRequiredViewAsType(source, R.id.tv_invisible_citys, "field 'tv_invisible_citys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invisible_city_hint, "field 'tv_invisible_city_hint' and method 'OnClick'");
    target.tv_invisible_city_hint = Utils.castView(view, R.id.tv_invisible_city_hint, "field 'tv_invisible_city_hint'", TextView.class);
    viewTvInvisibleCityHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // layout_price_type is an untyped View field on the target, so no castView step is needed.
    view = Utils.findRequiredView(source, R.id.layout_price_type, "field 'layout_price_type' and method 'OnClick'");
    target.layout_price_type = view;
    viewLayoutPriceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The fragment has no field for this layout; only viewLayoutRemarks holds it, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_remarks, "method 'OnClick'");
    viewLayoutRemarks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fanwei, "method 'OnClick'");
    viewLayoutFanwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address_destination, "method 'OnClick'");
    viewLayoutAddressDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cargo_specs, "method 'OnClick'");
    viewLayoutCargoSpecs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city_invisible, "method 'OnClick'");
    viewLayoutCityInvisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_request, "method 'OnClick'");
    viewLayoutCarRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ensure, "method 'OnClick'");
    viewBtEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address_start, "method 'OnClick'");
    viewLayoutAddressStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'OnClick'");
    viewLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cargo_infos, "method 'OnClick'");
    viewLayoutCargoInfos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });

    // Drawables come from the source view's context. delete and done are set once here, and unbind
    // leaves them in place.
    Context context = source.getContext();
    target.delete = ContextCompat.getDrawable(context, R.mipmap.djschwmc);
    target.done = ContextCompat.getDrawable(context, R.mipmap.wcschwmc);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishNewCargoFragmentRole2 target = this.target;
    // A second unbind finds target null and throws instead of nulling an already cleared fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the fragment even if a
    // later step fails.
    this.target = null;

    // Nulls each bound view field, so the fragment holds none of these views after unbind.
    target.checkbox_common_use = null;
    target.tv_start = null;
    target.tv_destination = null;
    target.tv_car_requests = null;
    target.tv_cargo_offer_type = null;
    target.tv_cargo_packing_hint = null;
    target.tv_publish_hint = null;
    target.tv_cargo_type_hint = null;
    target.tv_remark_hint = null;
    target.tv_drivers = null;
    target.tv_remarks = null;
    target.tv_cargo_spec = null;
    target.tv_cargo_infos = null;
    target.tv_time = null;
    target.view_right_arrow = null;
    target.tv_invisible_citys = null;
    target.tv_invisible_city_hint = null;
    target.layout_price_type = null;

    // Each anonymous listener captured target. Removing the listeners drops those references, and
    // nulling the fields drops the binding's hold on the views.
    viewTvCargoPackingHint.setOnClickListener(null);
    viewTvCargoPackingHint = null;
    viewTvPublishHint.setOnClickListener(null);
    viewTvPublishHint = null;
    viewTvCargoTypeHint.setOnClickListener(null);
    viewTvCargoTypeHint = null;
    viewTvInvisibleCityHint.setOnClickListener(null);
    viewTvInvisibleCityHint = null;
    viewLayoutPriceType.setOnClickListener(null);
    viewLayoutPriceType = null;
    viewLayoutRemarks.setOnClickListener(null);
    viewLayoutRemarks = null;
    viewLayoutFanwei.setOnClickListener(null);
    viewLayoutFanwei = null;
    viewLayoutAddressDestination.setOnClickListener(null);
    viewLayoutAddressDestination = null;
    viewLayoutCargoSpecs.setOnClickListener(null);
    viewLayoutCargoSpecs = null;
    viewLayoutCityInvisible.setOnClickListener(null);
    viewLayoutCityInvisible = null;
    viewLayoutCarRequest.setOnClickListener(null);
    viewLayoutCarRequest = null;
    viewBtEnsure.setOnClickListener(null);
    viewBtEnsure = null;
    viewLayoutAddressStart.setOnClickListener(null);
    viewLayoutAddressStart = null;
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewLayoutCargoInfos.setOnClickListener(null);
    viewLayoutCargoInfos = null;
  }
}
