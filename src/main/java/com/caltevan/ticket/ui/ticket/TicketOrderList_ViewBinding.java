/*
 * Binds TicketOrderList's title, tab layout and view pager fields to views in its layout, and
 * clears them again later. Each lookup throws if the id is missing or the view has another type.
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

public class TicketOrderList_ViewBinding implements Unbinder {
  private TicketOrderList target;

  @UiThread
  public TicketOrderList_ViewBinding(TicketOrderList target) {
    // With no root given, the search starts at the window's decor view, which covers the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketOrderList_ViewBinding(TicketOrderList target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ticket_order_list_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ticket_order_list_view_pager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.ticket_order_list_title, "field 'title'", Title.class);
  }

  /**
   * Nulls the three fields; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketOrderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
  }
}
