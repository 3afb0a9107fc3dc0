/*
 * Binds the two views of the branch list screen to its fields by view id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. unbind may run only
 * once: a second call throws IllegalStateException.
 */
package com.enterprise.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enterprise.R;
import com.enterprise.views.MySearchView;
import com.syriren.views.PullRefreshEmptyRecycleView;

public class BankBranchListActivity_ViewBinding implements Unbinder {
  private BankBranchListActivity target;

  @UiThread
  public BankBranchListActivity_ViewBinding(BankBranchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankBranchListActivity_ViewBinding(BankBranchListActivity target, View source) {
    this.target = target;

    // This is a required lookup, so if the layout lacks the id it throws, naming the field in the
    // message.
    target.mySearchView = Utils.findRequiredViewAsType(source, R.id.mysearchview, "field 'mySearchView'", MySearchView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullRefreshEmptyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankBranchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySearchView = null;
    target.recyclerview = null;
  }
}
