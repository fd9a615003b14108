/*
 * Binds the activity's two view fields by layout id when ButterKnife.bind runs in create, and
 * clears them again in unbind.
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

public class UpdateTicketPassengerChild_ViewBinding implements Unbinder {
  private UpdateTicketPassengerChild target;

  @UiThread
  public UpdateTicketPassengerChild_ViewBinding(UpdateTicketPassengerChild target) {
    // The one-argument form searches the activity's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTicketPassengerChild_ViewBinding(UpdateTicketPassengerChild target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.addView = Utils.findRequiredViewAsType(source, R.id.click_ticket_update_passenger_child, "field 'addView'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_ticket_update_passenger_child, "field 'inputView'", TicketChildPassengerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTicketPassengerChild target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.addView = null;
    target.inputView = null;
  }
}
