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
import com.caltevan.ticket.ui.widget.view.AdultTicketPassengerView;

public class UpdateTicketPassengerAdult_ViewBinding implements Unbinder {
  private UpdateTicketPassengerAdult target;

  @UiThread
  public UpdateTicketPassengerAdult_ViewBinding(UpdateTicketPassengerAdult target) {
    // The one-argument form searches the activity's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTicketPassengerAdult_ViewBinding(UpdateTicketPassengerAdult target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.clickAddView = Utils.findRequiredViewAsType(source, R.id.click_update_ticket_passenger_adult, "field 'clickAddView'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_update_ticket_passenger_adult, "field 'inputView'", AdultTicketPassengerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTicketPassengerAdult target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.clickAddView = null;
    target.inputView = null;
  }
}
