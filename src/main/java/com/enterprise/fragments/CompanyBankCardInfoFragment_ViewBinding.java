/*
 * Binds the bank-card fragment's input fields and images to its fields and sends clicks on six
 * views to the fragment's onclick method. The constructor looks up each view in the source
 * hierarchy through ButterKnife's Utils, which throws if a required id is absent or has the wrong
 * type. It assigns the typed fields on the target and keeps its own reference to every clickable
 * view. unbind is the matching teardown: it runs once, nulls the fragment's fields and detaches
 * every listener, and a second call throws IllegalStateException.
 */
package com.enterprise.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;

public class CompanyBankCardInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and then uses null to detect a repeated
   * unbind.
   */
  private CompanyBankCardInfoFragment target;

  /**
   * These six view references exist only so unbind can remove the click listeners that the
   * constructor installed.
   */
  private View cityNameView;
  private View bankBranchView;
  private View bankcardFrontView;
  private View bankcardBackView;
  private View checkBankView;
  private View noticeView;

  @UiThread
  public CompanyBankCardInfoFragment_ViewBinding(final CompanyBankCardInfoFragment target,
      View source) {
    this.target = target;

    target.et_bankcard_num = Utils.findRequiredViewAsType(source, R.id.activity_added_bank_card_layout_card_number, "field 'et_bankcard_num'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    // The lookup and the cast are separate steps because the same view is both stored as a field
    // and used as a click target; the string only names the binding in error messages.
    View view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name' and method 'onclick'");
    target.tv_city_name = Utils.castView(view, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    cityNameView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_branch, "field 'tv_bank_branch' and method 'onclick'");
    target.tv_bank_branch = Utils.castView(view, R.id.tv_bank_branch, "field 'tv_bank_branch'", TextView.class);
    bankBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_add_bankcard_name = Utils.findRequiredViewAsType(source, R.id.activity_added_bank_card_layout_bank_card_name, "field 'tv_add_bankcard_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'iv_bankcard_front' and method 'onclick'");
    target.iv_bankcard_front = Utils.castView(view, R.id.iv_idcard_front, "field 'iv_bankcard_front'", ImageView.class);
    bankcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'iv_bankcard_back' and method 'onclick'");
    target.iv_bankcard_back = Utils.castView(view, R.id.iv_idcard_back, "field 'iv_bankcard_back'", ImageView.class);
    bankcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_bank_logo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'iv_bank_logo'", ImageView.class);
    // This view gets only a click listener and no fragment field, so the fragment can react to it
    // but never reads it.
    view = Utils.findRequiredView(source, R.id.activity_added_bank_card_layout_check_bank, "method 'onclick'");
    checkBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onclick'");
    noticeView = view;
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
    CompanyBankCardInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding counts as released even
    // if a later step throws.
    this.target = null;

    target.et_bankcard_num = null;
    target.et_bank_name = null;
    target.tv_city_name = null;
    target.tv_bank_branch = null;
    target.tv_add_bankcard_name = null;
    target.iv_bankcard_front = null;
    target.iv_bankcard_back = null;
    target.iv_bank_logo = null;

    // Listeners are removed so the detached views stop calling into a fragment whose view has been
    // torn down.
    cityNameView.setOnClickListener(null);
    cityNameView = null;
    bankBranchView.setOnClickListener(null);
    bankBranchView = null;
    bankcardFrontView.setOnClickListener(null);
    bankcardFrontView = null;
    bankcardBackView.setOnClickListener(null);
    bankcardBackView = null;
    checkBankView.setOnClickListener(null);
    checkBankView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
