/*
 * Binds FindCarByMapActivity's views, click handlers and two colors from a view tree, and unbind
 * undoes the view part. The constructor looks up each view by id and writes it into the activity's
 * fields. Three views, iv_loc, layout_car_detail and iv_call, get debouncing listeners that all
 * forward to the activity's single onclick method, which must tell them apart by the view passed
 * in. Those three views are also kept here so that unbind can detach their listeners. unbind may
 * be called only once after construction.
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

import com.baidu.mapapi.map.MapView;
import com.enterprise.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FindCarByMapActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FindCarByMapActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the two fields
   * below.
   */
  private View viewIvLoc;

  private View viewIvCall;

  private View viewLayoutCarDetail;

  @UiThread
  public FindCarByMapActivity_ViewBinding(FindCarByMapActivity target) {
    // An activity binds against its window's decor view, so every id is searched in the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCarByMapActivity_ViewBinding(final FindCarByMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view has another type, so a layout change that drops one of these ids fails at bind time
    // rather than later.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mMapview, "field 'mMapview'", MapView.class);
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", RoundedImageView.class);
    target.avator2 = Utils.findRequiredViewAsType(source, R.id.avator2, "field 'avator2'", RoundedImageView.class);
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    target.iv_car_state = Utils.findRequiredViewAsType(source, R.id.iv_car_state, "field 'iv_car_state'", ImageView.class);
    target.infos = Utils.findRequiredViewAsType(source, R.id.infos, "field 'infos'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.tv_load_time = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tv_load_time'", TextView.class);
    target.tv_car_plateNum = Utils.findRequiredViewAsType(source, R.id.tv_car_plateNum, "field 'tv_car_plateNum'", TextView.class);
    target.tv_car_infos = Utils.findRequiredViewAsType(source, R.id.tv_car_infos, "field 'tv_car_infos'", TextView.class);
    target.tv_car_loc_infos = Utils.findRequiredViewAsType(source, R.id.tv_car_loc_infos, "field 'tv_car_loc_infos'", TextView.class);
    // iv_loc is both a field and a click target, so it is first found as a plain View, then cast
    // for the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_loc, "field 'iv_loc' and method 'onclick'");
    target.iv_loc = Utils.castView(view, R.id.iv_loc, "field 'iv_loc'", ImageView.class);
    viewIvLoc = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_detail, "field 'layout_car_detail' and method 'onclick'");
    target.layout_car_detail = view;
    viewLayoutCarDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound as a plain View with no listener; only its container layout_car_detail reacts to taps.
    target.layout_car_detail_info = Utils.findRequiredView(source, R.id.layout_car_detail_info, "field 'layout_car_detail_info'");
    // iv_call has no field in the activity; the view is found only to attach the click handler,
    // which shares onclick with the other two.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onclick'");
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });

    // The colors are resolved through the source view's context. They are plain ints, and unbind
    // leaves them as they are.
    Context context = source.getContext();
    target.yellow = ContextCompat.getColor(context, R.color.yellow_FFAA1F);
    target.blue = ContextCompat.getColor(context, R.color.blue_1A79FA);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCarByMapActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapview = null;
    target.avator = null;
    target.avator2 = null;
    target.iv_center = null;
    target.iv_car_state = null;
    target.infos = null;
    target.tv_car_type = null;
    target.details = null;
    target.tv_load_time = null;
    target.tv_car_plateNum = null;
    target.tv_car_infos = null;
    target.tv_car_loc_infos = null;
    target.iv_loc = null;
    target.layout_car_detail = null;
    target.layout_car_detail_info = null;

    // Removing the listeners drops the inner classes' references to the activity, so the views no
    // longer call back into it.
    viewIvLoc.setOnClickListener(null);
    viewIvLoc = null;
    viewLayoutCarDetail.setOnClickListener(null);
    viewLayoutCarDetail = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
  }
}
