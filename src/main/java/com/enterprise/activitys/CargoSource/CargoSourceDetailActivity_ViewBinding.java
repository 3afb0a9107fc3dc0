/*
 * Looks up the detail screen's views by id under a root view, stores them in
 * CargoSourceDetailActivity's fields, sends clicks on six of them to the activity's single onclick
 * method, and turns two color resources into int fields. The constructor does all of this in one
 * pass. unbind later nulls the same view fields and detaches the six click listeners, and it may
 * run only once per binding. The binding keeps its own references to the clickable views so it can
 * still reach them after the activity's fields are cleared.
 */
package com.enterprise.activitys.CargoSource;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.RedTipTextView;
import com.syriren.views.TextImageView;
import com.syriren.views.refresh.PullRefreshView;

/**
 * Holds one activity and that activity's clickable views from construction until unbind.
 */
public class CargoSourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private CargoSourceDetailActivity target;

  /**
   * This and the other five View fields exist only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View layoutYqxView;

  private View layoutYtkView;

  private View layoutYzcView;

  private View layoutYzfView;

  private View mTextImageViewLeftView;

  private View cargoSourceLayoutView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's layout must already be set, or each required lookup fails.
   */
  @UiThread
  public CargoSourceDetailActivity_ViewBinding(CargoSourceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are bound in the order written. A missing id or a wrong widget type stops the
   * constructor with an exception and leaves the later fields unset.
   */
  @UiThread
  public CargoSourceDetailActivity_ViewBinding(final CargoSourceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text only names the field or method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = Utils.castView(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pullrefresh_view, "field 'pullRefreshView'");
    target.pullRefreshView = Utils.castView(view, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    view = Utils.findRequiredView(source, R.id.yqx, "field 'yqx'");
    target.yqx = Utils.castView(view, R.id.yqx, "field 'yqx'", RedTipTextView.class);
    view = Utils.findRequiredView(source, R.id.ytk, "field 'ytk'");
    target.ytk = Utils.castView(view, R.id.ytk, "field 'ytk'", RedTipTextView.class);
    view = Utils.findRequiredView(source, R.id.yzc, "field 'yzc'");
    target.yzc = Utils.castView(view, R.id.yzc, "field 'yzc'", RedTipTextView.class);
    view = Utils.findRequiredView(source, R.id.yzf, "field 'yzf'");
    target.yzf = Utils.castView(view, R.id.yzf, "field 'yzf'", RedTipTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yzf_num, "field 'tv_yzf_num'");
    target.tv_yzf_num = Utils.castView(view, R.id.tv_yzf_num, "field 'tv_yzf_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yzc_num, "field 'tv_yzc_num'");
    target.tv_yzc_num = Utils.castView(view, R.id.tv_yzc_num, "field 'tv_yzc_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yqx_num, "field 'tv_yqx_num'");
    target.tv_yqx_num = Utils.castView(view, R.id.tv_yqx_num, "field 'tv_yqx_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tk_num, "field 'tv_tk_num'");
    target.tv_tk_num = Utils.castView(view, R.id.tv_tk_num, "field 'tv_tk_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pub_time, "field 'tv_pub_time'");
    target.tv_pub_time = Utils.castView(view, R.id.tv_pub_time, "field 'tv_pub_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    // indicator and the four layout_* views are stored as plain View with no cast, so any widget
    // type in the layout is accepted for them.
    target.indicator = view;
    view = Utils.findRequiredView(source, R.id.layout_yqx, "field 'layout_yqx' and method 'onclick'");
    target.layout_yqx = view;
    layoutYqxView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onclick once. All six listeners pass the clicked view, so onclick can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ytk, "field 'layout_ytk' and method 'onclick'");
    target.layout_ytk = view;
    layoutYtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yzc, "field 'layout_yzc' and method 'onclick'");
    target.layout_yzc = view;
    layoutYzcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yzf, "field 'layout_yzf' and method 'onclick'");
    target.layout_yzf = view;
    layoutYzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yxj, "field 'iv_yxj'");
    target.iv_yxj = Utils.castView(view, R.id.iv_yxj, "field 'iv_yxj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_waybill_list_layout_start_place, "field 'mTextViewStartPlace'");
    target.mTextViewStartPlace = Utils.castView(view, R.id.item_waybill_list_layout_start_place, "field 'mTextViewStartPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_waybill_list_layout_destination_place, "field 'mTextViewDestinationPlace'");
    target.mTextViewDestinationPlace = Utils.castView(view, R.id.item_waybill_list_layout_destination_place, "field 'mTextViewDestinationPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_load_time, "field 'mTextViewLoadingTime'");
    target.mTextViewLoadingTime = Utils.castView(view, R.id.tv_load_time, "field 'mTextViewLoadingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cargo_freight_type, "field 'tv_cargo_freight_type'");
    target.tv_cargo_freight_type = Utils.castView(view, R.id.tv_cargo_freight_type, "field 'tv_cargo_freight_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_waybill_list_layout_cargo_property, "field 'mTextViewCargoProperty'");
    target.mTextViewCargoProperty = Utils.castView(view, R.id.item_waybill_list_layout_cargo_property, "field 'mTextViewCargoProperty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_cargo_source_message_layout_left, "field 'mTextImageViewLeft' and method 'onclick'");
    // This view is both a bound field and a click source, so it is cast to TextImageView and also
    // kept in mTextImageViewLeftView.
    target.mTextImageViewLeft = Utils.castView(view, R.id.activity_cargo_source_message_layout_left, "field 'mTextImageViewLeft'", TextImageView.class);
    mTextImageViewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cargo_source_message_layout_right, "field 'mTextImageViewRight'");
    target.mTextImageViewRight = Utils.castView(view, R.id.activity_cargo_source_message_layout_right, "field 'mTextImageViewRight'", TextImageView.class);
    // This layout has a click handler but no field in the activity, so the binding's own reference
    // is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.activity_cargo_source_detail_layout_cargo_source_layout, "method 'onclick'");
    cargoSourceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Colors are read once from the root view's context at bind time, and ContextCompat resolves
    // them on every API level; the two int fields do not follow later theme changes.
    Context context = source.getContext();
    target.gray_878787 = ContextCompat.getColor(context, R.color.gray_878787);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoSourceDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the two color ints keep their values.
    target.recycler_view = null;
    target.pullRefreshView = null;
    target.yqx = null;
    target.ytk = null;
    target.yzc = null;
    target.yzf = null;
    target.tv_yzf_num = null;
    target.tv_yzc_num = null;
    target.tv_yqx_num = null;
    target.tv_tk_num = null;
    target.tv_pub_time = null;
    target.indicator = null;
    target.layout_yqx = null;
    target.layout_ytk = null;
    target.layout_yzc = null;
    target.layout_yzf = null;
    target.iv_yxj = null;
    target.mTextViewStartPlace = null;
    target.mTextViewDestinationPlace = null;
    target.mTextViewLoadingTime = null;
    target.tv_cargo_freight_type = null;
    target.mTextViewCargoProperty = null;
    target.mTextImageViewLeft = null;
    target.mTextImageViewRight = null;

    // Each anonymous listener captured the activity, so detaching it stops the views from keeping
    // the activity reachable through them.
    layoutYqxView.setOnClickListener(null);
    layoutYqxView = null;
    layoutYtkView.setOnClickListener(null);
    layoutYtkView = null;
    layoutYzcView.setOnClickListener(null);
    layoutYzcView = null;
    layoutYzfView.setOnClickListener(null);
    layoutYzfView = null;
    mTextImageViewLeftView.setOnClickListener(null);
    mTextImageViewLeftView = null;
    cargoSourceLayoutView.setOnClickListener(null);
    cargoSourceLayoutView = null;
  }
}
