/*
 * Wires a CargoTradeActivity to its layout. The constructor looks up each required view under the
 * given root, stores it in the activity's fields, attaches debounced click listeners that all
 * forward to the activity's single onclick method, and resolves colors and drawables from the
 * root's context. The six clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners later. unbind may run only once after construction: it clears the
 * activity's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.enterprise.activitys;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.views.RedTipTextView;
import com.syriren.views.refresh.PullRefreshView;

public class CargoTradeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private CargoTradeActivity target;

  /**
   * Clickable views held here only so unbind can remove their listeners; the activity reaches the
   * same views through its own fields.
   */
  private View layoutAttentionView;
  private View layoutAgreementView;
  private View layoutTraningView;
  private View layoutFinishedView;
  private View layoutCanceledView;
  private View cargoSourceLayoutView;

  @UiThread
  public CargoTradeActivity_ViewBinding(CargoTradeActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CargoTradeActivity_ViewBinding(final CargoTradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or if the view is not of the given
    // class; the quoted string names the field in that error message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", RedTipTextView.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", RedTipTextView.class);
    target.tv_traning = Utils.findRequiredViewAsType(source, R.id.tv_traning, "field 'tv_traning'", RedTipTextView.class);
    target.tv_finished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tv_finished'", RedTipTextView.class);
    target.tv_canceled = Utils.findRequiredViewAsType(source, R.id.tv_canceled, "field 'tv_canceled'", RedTipTextView.class);
    target.tv_attention_num = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tv_attention_num'", TextView.class);
    target.tv_agreement_num = Utils.findRequiredViewAsType(source, R.id.tv_agreement_num, "field 'tv_agreement_num'", TextView.class);
    target.tv_traning_num = Utils.findRequiredViewAsType(source, R.id.tv_traning_num, "field 'tv_traning_num'", TextView.class);
    target.tv_finished_num = Utils.findRequiredViewAsType(source, R.id.tv_finished_num, "field 'tv_finished_num'", TextView.class);
    target.tv_canceled_num = Utils.findRequiredViewAsType(source, R.id.tv_canceled_num, "field 'tv_canceled_num'", TextView.class);
    target.tv_pub_time = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tv_pub_time'", TextView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.iv_yxj = Utils.findRequiredViewAsType(source, R.id.iv_yxj, "field 'iv_yxj'", ImageView.class);
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", RoundedImageView.class);
    // The same view is stored on the activity, kept here for unbind, and given a listener, so the
    // description names both the field and the method that a missing view would break.
    view = Utils.findRequiredView(source, R.id.layout_attention, "field 'layout_attention' and method 'onclick'");
    target.layout_attention = view;
    layoutAttentionView = view;
    // The debouncing listener drops clicks that follow a previous one too quickly. The five tab
    // layouts and the cargo source layout all call the same target.onclick, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agreement, "field 'layout_agreement' and method 'onclick'");
    target.layout_agreement = view;
    layoutAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_traning, "field 'layout_traning' and method 'onclick'");
    target.layout_traning = view;
    layoutTraningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_finished, "field 'layout_finished' and method 'onclick'");
    target.layout_finished = view;
    layoutFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_canceled, "field 'layout_canceled' and method 'onclick'");
    target.layout_canceled = view;
    layoutCanceledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // indicator and layout_cargosource_owner are taken as plain View, so no class check is made on
    // them.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.layout_cargosource_owner = Utils.findRequiredView(source, R.id.layout_cargosource_owner, "field 'layout_cargosource_owner'");
    target.mTextViewStartPlace = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_start_place, "field 'mTextViewStartPlace'", TextView.class);
    target.mTextViewDestinationPlace = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_destination_place, "field 'mTextViewDestinationPlace'", TextView.class);
    target.mTextViewLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'mTextViewLoadingTime'", TextView.class);
    target.tv_cargo_freight_type = Utils.findRequiredViewAsType(source, R.id.tv_cargo_freight_type, "field 'tv_cargo_freight_type'", TextView.class);
    target.mTextViewCargoProperty = Utils.findRequiredViewAsType(source, R.id.item_waybill_list_layout_cargo_property, "field 'mTextViewCargoProperty'", TextView.class);
    // This view gets no field on the activity; only its click listener matters, and
    // cargoSourceLayoutView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.activity_cargo_source_detail_layout_cargo_source_layout, "method 'onclick'");
    cargoSourceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Colors and drawables are resolved from the root view's context. color_nums and colorPrimary
    // both read R.color.colorPrimary, so they hold the same value.
    Context context = source.getContext();
    target.color_nums = ContextCompat.getColor(context, R.color.colorPrimary);
    target.color_blue = ContextCompat.getColor(context, R.color.blue_1a8dfa);
    target.gray_878787 = ContextCompat.getColor(context, R.color.gray_878787);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.bg_green = ContextCompat.getDrawable(context, R.drawable.bg_semicircle_solid_white_storke_blue);
    target.bg_blue = ContextCompat.getDrawable(context, R.drawable.bg_semicircle_solid_white_storke_blue1a8dfa);
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoTradeActivity target = this.target;
    // A second call finds target already null and fails here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the colors and drawables set in the constructor stay on
    // the activity.
    target.recycler_view = null;
    target.pullRefreshView = null;
    target.tv_attention = null;
    target.tv_agreement = null;
    target.tv_traning = null;
    target.tv_finished = null;
    target.tv_canceled = null;
    target.tv_attention_num = null;
    target.tv_agreement_num = null;
    target.tv_traning_num = null;
    target.tv_finished_num = null;
    target.tv_canceled_num = null;
    target.tv_pub_time = null;
    target.tv_realName = null;
    target.iv_yxj = null;
    target.avator = null;
    target.layout_attention = null;
    target.layout_agreement = null;
    target.layout_traning = null;
    target.layout_finished = null;
    target.layout_canceled = null;
    target.indicator = null;
    target.layout_cargosource_owner = null;
    target.mTextViewStartPlace = null;
    target.mTextViewDestinationPlace = null;
    target.mTextViewLoadingTime = null;
    target.tv_cargo_freight_type = null;
    target.mTextViewCargoProperty = null;

    // Each listener captured target, so removing it before dropping the view reference stops the
    // views from keeping a path back to the activity.
    layoutAttentionView.setOnClickListener(null);
    layoutAttentionView = null;
    layoutAgreementView.setOnClickListener(null);
    layoutAgreementView = null;
    layoutTraningView.setOnClickListener(null);
    layoutTraningView = null;
    layoutFinishedView.setOnClickListener(null);
    layoutFinishedView = null;
    layoutCanceledView.setOnClickListener(null);
    layoutCanceledView = null;
    cargoSourceLayoutView.setOnClickListener(null);
    cargoSourceLayoutView = null;
  }
}
