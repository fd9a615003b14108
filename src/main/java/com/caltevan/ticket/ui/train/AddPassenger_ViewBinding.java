/*
 * Looks up AddPassenger's tab strip, pager, tab container and title from a root view, stores them
 * in its fields, and nulls them again on unbind.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class AddPassenger_ViewBinding implements Unbinder {
  private AddPassenger target;

  @UiThread
  public AddPassenger_ViewBinding(AddPassenger target) {
    // The single-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPassenger_ViewBinding(AddPassenger target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type differs, so all four views must
    // exist in the layout.
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.add_passenger_tab, "field 'tabLayoutView'", TabLayout.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.add_passenger_view_pager, "field 'pagerView'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_add_passenger_tab, "field 'tabLayout'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_add_passenger, "field 'titleView'", Title.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPassenger target = this.target;
    // Target is cleared on the first call, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutView = null;
    target.pagerView = null;
    target.tabLayout = null;
    target.titleView = null;
  }
}
