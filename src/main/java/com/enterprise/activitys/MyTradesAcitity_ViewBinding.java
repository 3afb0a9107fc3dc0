/*
 * Binds the views of a MyTradesAcitity layout to the activity's fields, routes clicks on five tab
 * labels and a search view to the activity's single onclick method, and reads two colors into int
 * fields. The constructor looks up every view under a root view and fails if any is missing or of
 * the wrong type. unbind reverses this by nulling the activity's view fields and removing each
 * click listener. It is meant to be called once per binding.
 */
package com.enterprise.activitys;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.refresh.PullRefreshView;

public class MyTradesAcitity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared so a second unbind can be detected.
   */
  private MyTradesAcitity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later.
   */
  private View viewAttention;

  private View viewAgreement;

  private View viewTraning;

  private View viewFinished;

  private View viewCanceled;

  private View viewSearch;

  @UiThread
  public MyTradesAcitity_ViewBinding(MyTradesAcitity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTradesAcitity_ViewBinding(final MyTradesAcitity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description names the field in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    // The view is looked up once and then serves both as the typed field and as the click source,
    // so no second lookup is needed.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onclick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    viewAttention = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so onclick must tell them apart from the
        // view passed in, for example by its id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onclick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traning, "field 'tv_traning' and method 'onclick'");
    target.tv_traning = Utils.castView(view, R.id.tv_traning, "field 'tv_traning'", TextView.class);
    viewTraning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finished, "field 'tv_finished' and method 'onclick'");
    target.tv_finished = Utils.castView(view, R.id.tv_finished, "field 'tv_finished'", TextView.class);
    viewFinished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canceled, "field 'tv_canceled' and method 'onclick'");
    target.tv_canceled = Utils.castView(view, R.id.tv_canceled, "field 'tv_canceled'", TextView.class);
    viewCanceled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_attention_num = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tv_attention_num'", TextView.class);
    target.tv_agreement_num = Utils.findRequiredViewAsType(source, R.id.tv_agreement_num, "field 'tv_agreement_num'", TextView.class);
    target.tv_traning_num = Utils.findRequiredViewAsType(source, R.id.tv_traning_num, "field 'tv_traning_num'", TextView.class);
    target.tv_finished_num = Utils.findRequiredViewAsType(source, R.id.tv_finished_num, "field 'tv_finished_num'", TextView.class);
    target.tv_canceled_num = Utils.findRequiredViewAsType(source, R.id.tv_canceled_num, "field 'tv_canceled_num'", TextView.class);
    // Kept as a plain View with no cast, since only View behavior is required of the indicator.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    // The search view has no field on the activity; viewSearch is the only reference that lets
    // unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onclick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The colors are resolved once from the root's context and stored as ints, which is why unbind
    // leaves them alone.
    Context context = source.getContext();
    target.gray_878787 = ContextCompat.getColor(context, R.color.gray_878787);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTradesAcitity target = this.target;
    // An already cleared binding throws instead of silently doing nothing, which exposes a double
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.indicator = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewTraning.setOnClickListener(null);
    viewTraning = null;
    viewFinished.setOnClickListener(null);
    viewFinished = null;
    viewCanceled.setOnClickListener(null);
    viewCanceled = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
