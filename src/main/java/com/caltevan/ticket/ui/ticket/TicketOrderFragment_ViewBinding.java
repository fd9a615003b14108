/*
 * Connects TicketOrderFragment's five view fields to views in its inflated layout, and clears them
 * again later. The constructor looks up each id under source. findRequiredViewAsType throws,
 * naming the field, if a view is missing or has another type. The fragment triggers this through
 * ButterKnife.bind in onCreateView.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;

public class TicketOrderFragment_ViewBinding implements Unbinder {
  private TicketOrderFragment target;

  @UiThread
  public TicketOrderFragment_ViewBinding(TicketOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ticket_order_list_recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ticket_order_list_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.ticket_order_list_hint_text, "field 'mHint'", TextView.class);
    target.noList = Utils.findRequiredViewAsType(source, R.id.ticket_order_list_no_order, "field 'noList'", LinearLayout.class);
    target.clickBuy = Utils.findRequiredViewAsType(source, R.id.ticket_order_click_order_buy, "field 'clickBuy'", TextView.class);
  }

  /**
   * Nulls every bound field and drops the target reference so the views can be released; a second
   * call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mHint = null;
    target.noList = null;
    target.clickBuy = null;
  }
}
