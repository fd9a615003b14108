/*
 * Attaches RefundTicket's list, confirm-button and phone-text fields to their layout views, and
 * detaches them on unbind.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.MostRecyclerView;

public class RefundTicket_ViewBinding implements Unbinder {
  private RefundTicket target;

  @UiThread
  public RefundTicket_ViewBinding(RefundTicket target) {
    // With no root given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundTicket_ViewBinding(RefundTicket target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw.
    target.listView = Utils.findRequiredViewAsType(source, R.id.refund_ticket_info_list, "field 'listView'", MostRecyclerView.class);
    target.backEnsure = Utils.findRequiredViewAsType(source, R.id.refund_ticket_ensure, "field 'backEnsure'", TextView.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.refund_service_phone, "field 'callView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundTicket target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.backEnsure = null;
    target.callView = null;
  }
}
