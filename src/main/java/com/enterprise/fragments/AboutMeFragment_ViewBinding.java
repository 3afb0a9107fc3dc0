/*
 * Binds an AboutMeFragment's layout views and two drawables into the fragment's fields, and sends
 * clicks on four order-status labels to the fragment's click method. The constructor looks up each
 * required view by id and casts it to the field's type. For the four clickable labels it also
 * keeps the view here, so unbind can detach that label's listener later. unbind clears the
 * fragment's view fields and the four listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.enterprise.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.enterprise.views.MyGridView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.views.RedTipTextView;

public class AboutMeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AboutMeFragment target;

  /**
   * Held only so unbind can remove the click listener from the tv_unPay view; the next three
   * fields do the same for their labels.
   */
  private View unPayView;

  private View payingView;

  private View paidView;

  private View refundView;

  @UiThread
  public AboutMeFragment_ViewBinding(final AboutMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the error message names the field, so the layout must contain every id used here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", Button.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'iv_title_right'", ImageView.class);
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", RoundedImageView.class);
    target.iv_role_icon = Utils.findRequiredViewAsType(source, R.id.iv_role_icon, "field 'iv_role_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    // A clickable label is fetched untyped first because the same view is both cast into a field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_unPay, "field 'tv_unPay' and method 'click'");
    target.tv_unPay = Utils.castView(view, R.id.tv_unPay, "field 'tv_unPay'", RedTipTextView.class);
    unPayView = view;
    // All four labels forward to the one click method, which has to tell them apart by the view
    // passed in. The debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying, "field 'tv_paying' and method 'click'");
    target.tv_paying = Utils.castView(view, R.id.tv_paying, "field 'tv_paying'", RedTipTextView.class);
    payingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tv_paid' and method 'click'");
    target.tv_paid = Utils.castView(view, R.id.tv_paid, "field 'tv_paid'", RedTipTextView.class);
    paidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'click'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", RedTipTextView.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_pub_count = Utils.findRequiredViewAsType(source, R.id.tv_pub_count, "field 'tv_pub_count'", TextView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_good_rate = Utils.findRequiredViewAsType(source, R.id.tv_good_rate, "field 'tv_good_rate'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);

    // Both drawables are resolved through the context of source, so binding needs only the root
    // view and not the fragment's own context.
    Context context = source.getContext();
    target.xiaoxi = ContextCompat.getDrawable(context, R.mipmap.xxmhd);
    target.xiaoxiH = ContextCompat.getDrawable(context, R.mipmap.xxdhd);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeFragment target = this.target;
    // The target is copied to a local before the field is cleared, so this binding already counts
    // as cleared while the fragment's fields are being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_title_right = null;
    target.avator = null;
    target.iv_role_icon = null;
    target.tv_name = null;
    target.tv_company_name = null;
    target.tv_unPay = null;
    target.tv_paying = null;
    target.tv_paid = null;
    target.tv_refund = null;
    target.tv_pub_count = null;
    target.tv_order_count = null;
    target.tv_good_rate = null;
    target.gridview = null;

    // Removing the listeners stops the views from keeping the anonymous handlers, and through them
    // the fragment, reachable.
    unPayView.setOnClickListener(null);
    unPayView = null;
    payingView.setOnClickListener(null);
    payingView = null;
    paidView.setOnClickListener(null);
    paidView = null;
    refundView.setOnClickListener(null);
    refundView = null;
  }
}
