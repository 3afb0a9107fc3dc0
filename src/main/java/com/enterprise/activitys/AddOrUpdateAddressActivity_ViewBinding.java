/*
 * Binds AddOrUpdateAddressActivity's six form views by id into its fields. It attaches debouncing
 * click listeners on the save, location and area views, all routed to onclick. The three clickable
 * views are kept so unbind can detach their listeners; unbind clears every field and may run only
 * once.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;

public class AddOrUpdateAddressActivity_ViewBinding implements Unbinder {
  private AddOrUpdateAddressActivity target;

  private View viewLayoutArea;

  private View viewLayoutLoc;

  private View viewSaveAddress;

  @UiThread
  public AddOrUpdateAddressActivity_ViewBinding(AddOrUpdateAddressActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateAddressActivity_ViewBinding(final AddOrUpdateAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the text names the field in that error.
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_mobile = Utils.findRequiredViewAsType(source, R.id.et_contact_mobile, "field 'et_contact_mobile'", EditText.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'et_tag'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_loc_address = Utils.findRequiredViewAsType(source, R.id.tv_loc_address, "field 'tv_loc_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_address, "method 'onclick'");
    viewSaveAddress = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap triggers
    // onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loc, "method 'onclick'");
    viewLayoutLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onclick'");
    viewLayoutArea = view;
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
    AddOrUpdateAddressActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_contact_name = null;
    target.et_contact_mobile = null;
    target.et_detail_address = null;
    target.et_tag = null;
    target.tv_area = null;
    target.tv_loc_address = null;

    // Removing the listeners ensures the views no longer hold callbacks into the activity.
    viewSaveAddress.setOnClickListener(null);
    viewSaveAddress = null;
    viewLayoutLoc.setOnClickListener(null);
    viewLayoutLoc = null;
    viewLayoutArea.setOnClickListener(null);
    viewLayoutArea = null;
  }
}
