/*
 * Connects a StaffDetailActivity to its layout. The constructor looks up each required view by
 * resource id under a root view, casts it where a concrete type is needed, and stores it in the
 * activity's fields. It also attaches debouncing click listeners that all forward to the
 * activity's single onclick method. The six clickable views are also kept here so unbind can
 * detach their listeners later. unbind may run only once after construction; it clears the
 * activity's view fields and these listeners.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.views.TextImageView;

public class StaffDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private StaffDetailActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. layout_photos has no activity
   * field, so layoutPhotosView is the only reference this binding keeps to it.
   */
  private View avatorView;
  private View permissionTipView;
  private View btLeftView;
  private View btRightView;
  private View btRemoveStaffView;
  private View layoutPhotosView;

  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's
    // content. Run before setContentView, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffDetailActivity_ViewBinding(final StaffDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying the description string when the id is
    // absent, so a layout without iv_avator stops binding here. The same view is then cast to
    // RoundedImageView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'iv_avator' and method 'onclick'");
    target.iv_avator = Utils.castView(view, R.id.iv_avator, "field 'iv_avator'", RoundedImageView.class);
    avatorView = view;
    // The debouncing listener drops further clicks, on any debouncing listener, until the main
    // thread runs its posted re-enable, so a quick double tap reaches onclick once. onclick gets
    // the clicked view and must tell the sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together. A view of the wrong class
    // throws IllegalStateException here rather than a ClassCastException later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_idcard_num = Utils.findRequiredViewAsType(source, R.id.tv_idcard_num, "field 'tv_idcard_num'", TextView.class);
    target.tv_idcard_photo_tip = Utils.findRequiredViewAsType(source, R.id.tv_idcard_photo_tip, "field 'tv_idcard_photo_tip'", TextView.class);
    target.iv_idcard_front = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'iv_idcard_front'", ImageView.class);
    target.iv_idcard_back = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'iv_idcard_back'", ImageView.class);
    target.iv_idcard_hand = Utils.findRequiredViewAsType(source, R.id.iv_idcard_hand, "field 'iv_idcard_hand'", ImageView.class);
    target.iv_staff_approval = Utils.findRequiredViewAsType(source, R.id.iv_staff_approval, "field 'iv_staff_approval'", ImageView.class);
    target.iv_staff_manager = Utils.findRequiredViewAsType(source, R.id.iv_staff_manager, "field 'iv_staff_manager'", ImageView.class);
    target.iv_cargocource = Utils.findRequiredViewAsType(source, R.id.iv_cargocource, "field 'iv_cargocource'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    // layout_examine_time and layout_examine_person are bound as plain View with no cast, so any
    // view class with these ids is accepted.
    target.layout_examine_time = Utils.findRequiredView(source, R.id.layout_examine_time, "field 'layout_examine_time'");
    target.tv_examine_time = Utils.findRequiredViewAsType(source, R.id.tv_examine_time, "field 'tv_examine_time'", TextView.class);
    target.tv_examine_person = Utils.findRequiredViewAsType(source, R.id.tv_examine_person, "field 'tv_examine_person'", TextView.class);
    target.layout_examine_person = Utils.findRequiredView(source, R.id.layout_examine_person, "field 'layout_examine_person'");
    // The field tv_permission_tip receives the uncast view with id layout_permisson_manager, so it
    // holds whatever view type that id has. That view is also clickable.
    view = Utils.findRequiredView(source, R.id.layout_permisson_manager, "field 'tv_permission_tip' and method 'onclick'");
    target.tv_permission_tip = view;
    permissionTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_type_tip = Utils.findRequiredViewAsType(source, R.id.tv_type_tip, "field 'tv_type_tip'", TextView.class);
    target.layout_bottom_button = Utils.findRequiredView(source, R.id.layout_bottom_button, "field 'layout_bottom_button'");
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'bt_left' and method 'onclick'");
    target.bt_left = Utils.castView(view, R.id.bt_left, "field 'bt_left'", TextImageView.class);
    btLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'bt_right' and method 'onclick'");
    target.bt_right = Utils.castView(view, R.id.bt_right, "field 'bt_right'", TextImageView.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_remove_staff, "field 'bt_remove_staff' and method 'onclick'");
    target.bt_remove_staff = Utils.castView(view, R.id.bt_remove_staff, "field 'bt_remove_staff'", TextImageView.class);
    btRemoveStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // layout_photos gets only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.layout_photos, "method 'onclick'");
    layoutPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target nulled before anything else. A second call
    // therefore sees null and throws instead of touching fields that were already cleared.
    StaffDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.iv_avator = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_idcard_num = null;
    target.tv_idcard_photo_tip = null;
    target.iv_idcard_front = null;
    target.iv_idcard_back = null;
    target.iv_idcard_hand = null;
    target.iv_staff_approval = null;
    target.iv_staff_manager = null;
    target.iv_cargocource = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv_apply_date = null;
    target.layout_examine_time = null;
    target.tv_examine_time = null;
    target.tv_examine_person = null;
    target.layout_examine_person = null;
    target.tv_permission_tip = null;
    target.tv_type_tip = null;
    target.layout_bottom_button = null;
    target.bt_left = null;
    target.bt_right = null;
    target.bt_remove_staff = null;

    // Each anonymous listener captures target, so it is removed; left on a view, it would keep the
    // activity reachable from that view.
    avatorView.setOnClickListener(null);
    avatorView = null;
    permissionTipView.setOnClickListener(null);
    permissionTipView = null;
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    btRemoveStaffView.setOnClickListener(null);
    btRemoveStaffView = null;
    layoutPhotosView.setOnClickListener(null);
    layoutPhotosView = null;
  }
}
