/*
 * Binds the find-car screen's views and several color and drawable resources to a FindCarFragment.
 * The constructor looks up each required view in the inflated source and resolves the resources
 * through that hierarchy's Context, writing every result into the fragment's fields. No click
 * listeners are attached, so unbind only has to null the view fields once.
 */
package com.enterprise.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.enterprise.views.RlmScrollView;
import com.jude.rollviewpager.RollPagerView;
import com.syriren.views.refresh.PullRefreshView;

public class FindCarFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * released.
   */
  private FindCarFragment target;

  /**
   * A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
   * in the message.
   */
  @UiThread
  public FindCarFragment_ViewBinding(FindCarFragment target, View source) {
    this.target = target;

    target.mImageViewTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mImageViewTitleLeft'", ImageView.class);
    target.mRlmScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_find_cars_layout_scrollview, "field 'mRlmScrollView'", RlmScrollView.class);
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.fragment_find_cars_layout_banner, "field 'mRollPagerView'", RollPagerView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", Switch.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The four TextView fields for start and destination are filled from ids named layout_start,
    // layout_start_other, layout_destination and layout_destination_other, so those layout ids
    // must refer to TextViews or the cast fails.
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'tv_start'", TextView.class);
    target.tv_start_other = Utils.findRequiredViewAsType(source, R.id.layout_start_other, "field 'tv_start_other'", TextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.layout_destination, "field 'tv_destination'", TextView.class);
    target.tv_destination_other = Utils.findRequiredViewAsType(source, R.id.layout_destination_other, "field 'tv_destination_other'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // These map and choice-layout containers are bound as plain View, so only View methods are
    // available on them without a cast.
    target.layout_map = Utils.findRequiredView(source, R.id.layout_map, "field 'layout_map'");
    target.layout_map_other = Utils.findRequiredView(source, R.id.layout_map_other, "field 'layout_map_other'");
    target.mLinearLayoutChoiceLayout = Utils.findRequiredView(source, R.id.fragment_find_cars_layout_choice_layout, "field 'mLinearLayoutChoiceLayout'");
    target.mLinearLayoutChoiceLayoutOther = Utils.findRequiredView(source, R.id.fragment_find_cars_layout_choice_layout_other, "field 'mLinearLayoutChoiceLayoutOther'");
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    // Resources are resolved through the view's Context, so they follow the theme and
    // configuration of the inflated hierarchy.
    Context context = source.getContext();
    // color_text_unchecked and address_color_uncheck both read gray_878787 and hold the same int
    // value.
    target.color_checked = ContextCompat.getColor(context, R.color.blue_82eae4);
    target.color_unchecked = ContextCompat.getColor(context, R.color.blue_40b0b0);
    target.color_text_unchecked = ContextCompat.getColor(context, R.color.gray_878787);
    target.address_color_uncheck = ContextCompat.getColor(context, R.color.gray_878787);
    target.address_color_checked = ContextCompat.getColor(context, R.color.main_blue_66cccc);
    // The two message icons and the two arrow drawables are loaded once here and shared by the
    // fragment for as long as it lives.
    target.xiaoxi = ContextCompat.getDrawable(context, R.mipmap.xxmhd);
    target.xiaoxiH = ContextCompat.getDrawable(context, R.mipmap.xxdhd);
    target.lvshang = ContextCompat.getDrawable(context, R.mipmap.lvshang);
    target.xia = ContextCompat.getDrawable(context, R.mipmap.xia);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the colors and drawables stay on the fragment after
    // unbind.
    target.mImageViewTitleLeft = null;
    target.mRlmScrollView = null;
    target.mRollPagerView = null;
    target.switch_button = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tv_start = null;
    target.tv_start_other = null;
    target.tv_destination = null;
    target.tv_destination_other = null;
    target.iv_right = null;
    target.layout_map = null;
    target.layout_map_other = null;
    target.mLinearLayoutChoiceLayout = null;
    target.mLinearLayoutChoiceLayoutOther = null;
    target.pullRefreshView = null;
  }
}
