/*
 * Looks up the views of a driver-certificate screen, stores them in fields of the activity, and
 * sends clicks from six views to the activity's one onclick method. The constructor finds each
 * view by ID under the source root, casts it to its expected type, and assigns it. It also keeps
 * its own reference to every clickable view so that unbind can later detach the listeners.
 * Construct this once on the UI thread after the layout exists, and call unbind at most once,
 * because a second call throws.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;

public class SeeDriverCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings have been cleared, and unbind
   * uses that as its guard.
   */
  private SeeDriverCertificateActivity target;

  /**
   * Kept separately from the activity's fields because only layout_photos is also a field on the
   * target; the other clickable views are held here just so their listeners can be removed.
   */
  private View viewLayoutPhotos;

  private View viewIvCall;

  private View viewLayoutRoadTransport;

  private View viewLayoutQualification;

  private View viewLayoutDrivingLicense;

  private View viewLayoutIdcard;

  @UiThread
  public SeeDriverCertificateActivity_ViewBinding(SeeDriverCertificateActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeDriverCertificateActivity_ViewBinding(final SeeDriverCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent or the view is not an ImageView; the quoted description is what
    // appears in that error message.
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
    target.iv_idcard_front = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'iv_idcard_front'", ImageView.class);
    target.iv_idcard_back = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'iv_idcard_back'", ImageView.class);
    target.iv_idcard_hand = Utils.findRequiredViewAsType(source, R.id.iv_idcard_hand, "field 'iv_idcard_hand'", ImageView.class);
    target.iv_driving_license_front = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_front, "field 'iv_driving_license_front'", ImageView.class);
    target.iv_driving_license_back = Utils.findRequiredViewAsType(source, R.id.iv_driving_license_back, "field 'iv_driving_license_back'", ImageView.class);
    target.iv_qualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'iv_qualification'", ImageView.class);
    target.iv_road_trans_license = Utils.findRequiredViewAsType(source, R.id.iv_road_trans_license, "field 'iv_road_trans_license'", ImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_truck_infos = Utils.findRequiredViewAsType(source, R.id.tv_truck_infos, "field 'tv_truck_infos'", TextView.class);
    target.tv_qualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'tv_qualification'", TextView.class);
    target.tv_road_trans_license = Utils.findRequiredViewAsType(source, R.id.tv_road_trans_license, "field 'tv_road_trans_license'", TextView.class);
    // layout_photos is both a field and a click target, so it is found once as a plain View and
    // then cast, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.layout_photos, "field 'layout_photos' and method 'onclick'");
    target.layout_photos = Utils.castView(view, R.id.layout_photos, "field 'layout_photos'", LinearLayout.class);
    viewLayoutPhotos = view;
    // Every listener forwards to the same target.onclick with the clicked view, so onclick must
    // tell the sources apart by view ID. The debouncing base class drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // iv_call has no matching field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onclick'");
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_road_transport, "method 'onclick'");
    viewLayoutRoadTransport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qualification, "method 'onclick'");
    viewLayoutQualification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_driving_license, "method 'onclick'");
    viewLayoutDrivingLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_idcard, "method 'onclick'");
    viewLayoutIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // Both drawables are resolved through the source view's context, so they come from the same
    // resources as the bound hierarchy.
    Context context = source.getContext();
    target.dp = ContextCompat.getDrawable(context, R.mipmap.dp);
    target.sjzjwtj = ContextCompat.getDrawable(context, R.mipmap.sjzjwtj);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeDriverCertificateActivity target = this.target;
    // Guards against a second unbind, since every view reference below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding counts as unbound from
    // this point onward.
    this.target = null;

    target.iv_avator = null;
    target.iv_idcard_front = null;
    target.iv_idcard_back = null;
    target.iv_idcard_hand = null;
    target.iv_driving_license_front = null;
    target.iv_driving_license_back = null;
    target.iv_qualification = null;
    target.iv_road_trans_license = null;
    target.tv_driver_name = null;
    target.tv_truck_infos = null;
    target.tv_qualification = null;
    target.tv_road_trans_license = null;
    target.layout_photos = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds an
    // anonymous listener that points back to the activity.
    viewLayoutPhotos.setOnClickListener(null);
    viewLayoutPhotos = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
    viewLayoutRoadTransport.setOnClickListener(null);
    viewLayoutRoadTransport = null;
    viewLayoutQualification.setOnClickListener(null);
    viewLayoutQualification = null;
    viewLayoutDrivingLicense.setOnClickListener(null);
    viewLayoutDrivingLicense = null;
    viewLayoutIdcard.setOnClickListener(null);
    viewLayoutIdcard = null;
  }
}
