/*
 * Connects a GrabTicketOrderDetail screen to eight views of its layout. The constructor looks up
 * each view by resource id under a root view and stores it in a field of the target, and unbind
 * later clears those fields. The two calls pair up on one instance: binding must happen after the
 * target's layout is set, and unbind may run only once.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.GrabTicketOrderInfoView;

public class GrabTicketOrderDetail_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  private GrabTicketOrderDetail target;

  @UiThread
  public GrabTicketOrderDetail_ViewBinding(GrabTicketOrderDetail target) {
    // Uses the window's decor view as the search root, so the target's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabTicketOrderDetail_ViewBinding(GrabTicketOrderDetail target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_grab_ticket_order_detail, "field 'titleView'", Title.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_order_detail_click, "field 'submitView'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_order_detail_cancel, "field 'cancelView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_order_detail_info, "field 'stateView'", GrabTicketOrderInfoView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_order_detail_date, "field 'dateView'", TextView.class);
    target.passengerView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_order_detail_passenger, "field 'passengerView'", TextView.class);
    target.shiftView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_order_detail_shift, "field 'shiftView'", TextView.class);
    target.sitView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_order_detail_sit, "field 'sitView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabTicketOrderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.titleView = null;
    target.submitView = null;
    target.cancelView = null;
    target.stateView = null;
    target.dateView = null;
    target.passengerView = null;
    target.shiftView = null;
    target.sitView = null;
  }
}
