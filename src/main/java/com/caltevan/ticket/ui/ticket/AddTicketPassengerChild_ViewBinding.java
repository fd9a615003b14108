/*
 * Binds and releases the two annotated view fields of AddTicketPassengerChild. The constructor
 * finds each view by ID in the inflated layout and casts it, and unbind sets the fields to null so
 * the fragment no longer holds the views.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.TicketChildPassengerView;

public class AddTicketPassengerChild_ViewBinding implements Unbinder {
  private AddTicketPassengerChild target;

  @UiThread
  public AddTicketPassengerChild_ViewBinding(AddTicketPassengerChild target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type; the quoted field name
    // appears in that message.
    target.addView = Utils.findRequiredViewAsType(source, R.id.click_ticket_add_passenger_child, "field 'addView'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_ticket_add_passenger_child, "field 'inputView'", TicketChildPassengerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTicketPassengerChild target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addView = null;
    target.inputView = null;
  }
}
