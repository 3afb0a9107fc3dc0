/*
 * Connects StaffCargosourceActivity's @BindView fields and its @OnClick method to views found
 * under a source view, and undoes this in unbind. The three filter labels share one click path
 * into target.onclick through ButterKnife's DebouncingOnClickListener, which ignores a click that
 * arrives right after another. The clickable views are kept in fields so that unbind can remove
 * their listeners.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;
import com.syriren.views.refresh.PullRefreshView;

public class StaffCargosourceActivity_ViewBinding implements Unbinder {
  private StaffCargosourceActivity target;

  private View view2131689923;
  private View view2131689791;
  private View view2131689924;

  @UiThread
  public StaffCargosourceActivity_ViewBinding(StaffCargosourceActivity target) {
    // The activity's decor view is the search root, so any view in its content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffCargosourceActivity_ViewBinding(final StaffCargosourceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field and method if the ID is absent, so a
    // layout missing any bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tv_staff' and method 'onclick'");
    target.tv_staff = Utils.castView(view, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onclick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tv_state' and method 'onclick'");
    target.tv_state = Utils.castView(view, R.id.tv_state, "field 'tv_state'", TextView.class);
    view2131689924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pullrefresh_view, "field 'pullRefreshView'", PullRefreshView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffCargosourceActivity target = this.target;
    // A second unbind call throws. target is cleared first, so this binding cannot touch the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_staff = null;
    target.tv_time = null;
    target.tv_state = null;
    target.pullRefreshView = null;
    target.recyclerview = null;
    target.empty_view = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view2131689923.setOnClickListener(null);
    view2131689923 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
    view2131689924.setOnClickListener(null);
    view2131689924 = null;
  }
}
