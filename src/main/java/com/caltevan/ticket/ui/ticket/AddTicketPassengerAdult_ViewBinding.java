/*
 * Binds and releases the two annotated view fields of AddTicketPassengerAdult. The constructor
 * looks each view up by ID in the inflated layout and casts it, and unbind sets the fields to null
 * so the fragment stops referencing the views.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.view.AdultTicketPassengerView;

public class AddTicketPassengerAdult_ViewBinding implements Unbinder {
  private AddTicketPassengerAdult target;

  @UiThread
  public AddTicketPassengerAdult_ViewBinding(AddTicketPassengerAdult target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // field name is used in that message.
    target.clickAddView = Utils.findRequiredViewAsType(source, R.id.click_add_ticket_passenger_adult, "field 'clickAddView'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_add_ticket_passenger_adult, "field 'inputView'", AdultTicketPassengerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTicketPassengerAdult target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickAddView = null;
    target.inputView = null;
  }
}
