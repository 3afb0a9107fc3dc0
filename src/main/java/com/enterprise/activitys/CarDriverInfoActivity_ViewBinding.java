/*
 * Connects CarDriverInfoActivity to its layout. The constructor finds each required view under
 * source and stores it in the matching activity field. It routes taps on nine views to the
 * activity's single Onclick handler, and it resolves two colors and eight drawables from the
 * source view's context. Views that get a listener are also kept in this class's own fields, so
 * unbind can detach them later. The binding is made on the UI thread. unbind may run only once,
 * and after it the activity's view fields are null again.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.views.PullRefreshEmptyRecycleView;
import com.syriren.views.TextImageView;

public class CarDriverInfoActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind sets it to null. A null value marks the bindings as
   * already released.
   */
  private CarDriverInfoActivity target;

  /**
   * Each of these views gets a click listener below. Keeping them here lets unbind remove the
   * listener even after the activity's fields are cleared.
   */
  private View viewIvAvator;
  private View viewActivityCarSourceMessageLayoutAttention;
  private View viewLayoutPhotos;
  private View viewLayoutPersonAuthen;
  private View viewLayoutCarAuthen;
  private View viewLayoutCommomuseLine;
  private View viewBtPushCargo;
  private View viewActivityCarSourceMessageLayoutCallPhone;
  private View viewIvCkxl;

  @UiThread
  public CarDriverInfoActivity_ViewBinding(final CarDriverInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. The description names both, so the
    // error for a missing view says which binding needed it. findRequiredView throws instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'iv_avator' and method 'Onclick'");
    // castView checks the found view against RoundedImageView. If the layout uses another type, it
    // fails and names the field.
    target.iv_avator = Utils.castView(view, R.id.iv_avator, "field 'iv_avator'", RoundedImageView.class);
    viewIvAvator = view;
    // The debouncing listener keeps a burst of taps from reaching Onclick several times in quick
    // succession. It forwards the tapped view to Onclick, which all nine listeners share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The field name differs from the layout id here. The lookup uses the id given.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_car_source_message_layout_car_master_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_car_source_message_layout_attention, "field 'iv_attention' and method 'Onclick'");
    target.iv_attention = Utils.castView(view, R.id.activity_car_source_message_layout_attention, "field 'iv_attention'", ImageView.class);
    viewActivityCarSourceMessageLayoutAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // These five text fields use the same name for id and field, with a TextView cast check.
    target.tv_car_info = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tv_car_info'", TextView.class);
    target.tv_driving_age = Utils.findRequiredViewAsType(source, R.id.activity_car_source_message_layout_driving_age, "field 'tv_driving_age'", TextView.class);
    target.tv_feedback_rate = Utils.findRequiredViewAsType(source, R.id.tv_feedback_rate, "field 'tv_feedback_rate'", TextView.class);
    target.tv_total_mile = Utils.findRequiredViewAsType(source, R.id.tv_total_mile, "field 'tv_total_mile'", TextView.class);
    target.tv_total_orders = Utils.findRequiredViewAsType(source, R.id.tv_total_orders, "field 'tv_total_orders'", TextView.class);
    // This is typed as the library's PullRefreshEmptyRecycleView, so the layout must declare that
    // class at this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recentline_recycleview, "field 'recyclerView'", PullRefreshEmptyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.layout_photos, "field 'layout_photos' and method 'Onclick'");
    target.layout_photos = Utils.castView(view, R.id.layout_photos, "field 'layout_photos'", LinearLayout.class);
    viewLayoutPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_person_authen, "field 'layout_person_authen' and method 'Onclick'");
    target.layout_person_authen = Utils.castView(view, R.id.layout_person_authen, "field 'layout_person_authen'", TextView.class);
    viewLayoutPersonAuthen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_authen, "field 'layout_car_authen' and method 'Onclick'");
    target.layout_car_authen = Utils.castView(view, R.id.layout_car_authen, "field 'layout_car_authen'", TextView.class);
    viewLayoutCarAuthen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_commomuse_line, "field 'layout_commomuse_line' and method 'Onclick'");
    target.layout_commomuse_line = Utils.castView(view, R.id.layout_commomuse_line, "field 'layout_commomuse_line'", TextView.class);
    viewLayoutCommomuseLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // This is bound as a plain View with no cast, so any view type at this id is accepted.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.layout_car_infos = Utils.findRequiredViewAsType(source, R.id.layout_car_infos, "field 'layout_car_infos'", LinearLayout.class);
    target.layout_driver_infos = Utils.findRequiredViewAsType(source, R.id.layout_driver_infos, "field 'layout_driver_infos'", LinearLayout.class);
    // iv_right is filled from the title_more id, not from an id of the same name.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'iv_right'", ImageView.class);
    target.tv_car_location = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'tv_car_location'", TextView.class);
    // The library's TextImageView at bt_push_cargo fills mTextImageViewPushCago and also gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_push_cargo, "field 'mTextImageViewPushCago' and method 'Onclick'");
    target.mTextImageViewPushCago = Utils.castView(view, R.id.bt_push_cargo, "field 'mTextImageViewPushCago'", TextImageView.class);
    viewBtPushCargo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.iv_idcard_state = Utils.findRequiredViewAsType(source, R.id.iv_idcard_state, "field 'iv_idcard_state'", TextView.class);
    target.iv_drivercard_state = Utils.findRequiredViewAsType(source, R.id.iv_drivercard_state, "field 'iv_drivercard_state'", TextView.class);
    target.iv_carcard_state = Utils.findRequiredViewAsType(source, R.id.iv_carcard_state, "field 'iv_carcard_state'", TextView.class);
    // Like indicator, this is taken as an untyped View.
    target.iv_certify_state = Utils.findRequiredView(source, R.id.iv_certify_state, "field 'iv_certify_state'");
    target.tv_cyzgz = Utils.findRequiredViewAsType(source, R.id.tv_cyzgz, "field 'tv_cyzgz'", TextView.class);
    target.tv_trans_state = Utils.findRequiredViewAsType(source, R.id.tv_trans_state, "field 'tv_trans_state'", TextView.class);
    target.tv_driver_license = Utils.findRequiredViewAsType(source, R.id.tv_driver_license, "field 'tv_driver_license'", TextView.class);
    target.tv_driving_license = Utils.findRequiredViewAsType(source, R.id.tv_driving_license, "field 'tv_driving_license'", TextView.class);
    target.tv_plate_num = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tv_plate_num'", TextView.class);
    target.tv_plate_no = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tv_plate_no'", TextView.class);
    // This view and the next one only get a click listener. The activity has no field for them.
    view = Utils.findRequiredView(source, R.id.activity_car_source_message_layout_call_phone, "method 'Onclick'");
    viewActivityCarSourceMessageLayoutCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ckxl, "method 'Onclick'");
    viewIvCkxl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });

    // Colors and drawables are resolved once, from the context of the root view that was passed
    // in. ContextCompat picks the lookup call that suits the running API level.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.gray_878787 = ContextCompat.getColor(context, R.color.gray_878787);
    // The field names here do not follow the resource names, so check the mipmap id when changing
    // one.
    target.yirenzhen = ContextCompat.getDrawable(context, R.mipmap.dp);
    target.chanp1 = ContextCompat.getDrawable(context, R.mipmap.chanp1);
    target.chanp2 = ContextCompat.getDrawable(context, R.mipmap.chanp2);
    target.renzhenxinx1 = ContextCompat.getDrawable(context, R.mipmap.renzhenxinx1);
    target.renzhenxinx2 = ContextCompat.getDrawable(context, R.mipmap.renzhenxinx2);
    target.cheliang1 = ContextCompat.getDrawable(context, R.mipmap.cheliang1);
    target.cheliang2 = ContextCompat.getDrawable(context, R.mipmap.cheliang2);
    target.fenxiang = ContextCompat.getDrawable(context, R.mipmap.fenxiang);
  }

  /**
   * Releases the bindings in a fixed order: it marks this binding as cleared, sets the activity's
   * view fields to null, then detaches and drops each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarDriverInfoActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the field resets, so the binding already counts as released even if a
    // later step throws.
    this.target = null;

    // Only view fields are reset. The colors and drawables assigned in the constructor stay on the
    // activity.
    target.iv_avator = null;
    target.tv_name = null;
    target.iv_attention = null;
    target.tv_car_info = null;
    target.tv_driving_age = null;
    target.tv_feedback_rate = null;
    target.tv_total_mile = null;
    target.tv_total_orders = null;
    target.recyclerView = null;
    target.layout_photos = null;
    target.layout_person_authen = null;
    target.layout_car_authen = null;
    target.layout_commomuse_line = null;
    target.indicator = null;
    target.layout_car_infos = null;
    target.layout_driver_infos = null;
    target.iv_right = null;
    target.tv_car_location = null;
    target.mTextImageViewPushCago = null;
    target.iv_idcard_state = null;
    target.iv_drivercard_state = null;
    target.iv_carcard_state = null;
    target.iv_certify_state = null;
    target.tv_cyzgz = null;
    target.tv_trans_state = null;
    target.tv_driver_license = null;
    target.tv_driving_license = null;
    target.tv_plate_num = null;
    target.tv_plate_no = null;

    // Removing each listener drops that listener's captured reference to the activity, so these
    // views no longer keep it alive through their callbacks.
    viewIvAvator.setOnClickListener(null);
    viewIvAvator = null;
    viewActivityCarSourceMessageLayoutAttention.setOnClickListener(null);
    viewActivityCarSourceMessageLayoutAttention = null;
    viewLayoutPhotos.setOnClickListener(null);
    viewLayoutPhotos = null;
    viewLayoutPersonAuthen.setOnClickListener(null);
    viewLayoutPersonAuthen = null;
    viewLayoutCarAuthen.setOnClickListener(null);
    viewLayoutCarAuthen = null;
    viewLayoutCommomuseLine.setOnClickListener(null);
    viewLayoutCommomuseLine = null;
    viewBtPushCargo.setOnClickListener(null);
    viewBtPushCargo = null;
    viewActivityCarSourceMessageLayoutCallPhone.setOnClickListener(null);
    viewActivityCarSourceMessageLayoutCallPhone = null;
    viewIvCkxl.setOnClickListener(null);
    viewIvCkxl = null;
  }
}
