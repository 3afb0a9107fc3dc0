/*
 * Binds RemarkManagerActivity's title button, list view and two title icons from a view root,
 * defaulting to the window's decor view. unbind clears only the two view fields and throws if
 * called twice.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;

public class RemarkManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; nulled by unbind to mark the bindings as cleared.
   */
  private RemarkManagerActivity target;

  @UiThread
  public RemarkManagerActivity_ViewBinding(RemarkManagerActivity target) {
    // Uses the decor view so the title bar and list ids are both reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkManagerActivity_ViewBinding(RemarkManagerActivity target, View source) {
    this.target = target;

    target.iv_right = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'iv_right'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    // Both drawables are loaded from the source view's context and are not cleared on unbind.
    Context context = source.getContext();
    target.drawable_delete = ContextCompat.getDrawable(context, R.mipmap.lajitong);
    target.drawable_dui = ContextCompat.getDrawable(context, R.mipmap.dui);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above.
    this.target = null;

    target.iv_right = null;
    target.recyclerView = null;
  }
}
