/*
 * Binds the tab layout, view pager and title view of the AddTicketPassenger activity by ID and
 * releases them in unbind. The one-argument constructor supplies the activity's window as the root
 * to search.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class AddTicketPassenger_ViewBinding implements Unbinder {
  private AddTicketPassenger target;

  @UiThread
  public AddTicketPassenger_ViewBinding(AddTicketPassenger target) {
    // An activity has no inflated root to pass in, so the window's decor view is the search root,
    // and it contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTicketPassenger_ViewBinding(AddTicketPassenger target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type; the quoted field name
    // is used in the error.
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.add_passenger_tab, "field 'tabLayoutView'", TabLayout.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.add_passenger_view_pager, "field 'pagerView'", ViewPager.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_add_passenger, "field 'titleView'", Title.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTicketPassenger target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutView = null;
    target.pagerView = null;
    target.titleView = null;
  }
}
