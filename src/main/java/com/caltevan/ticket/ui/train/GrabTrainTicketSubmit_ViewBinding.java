/*
 * Wires a GrabTrainTicketSubmit screen to ten views of its layout, from the title and submit
 * button to the passenger, phone and speed widgets. The two-argument constructor resolves each
 * view by id under a root and writes it into a field of the target. unbind undoes this by nulling
 * the same fields and dropping the target. Construct only after the target's layout exists, and
 * call unbind at most once.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPassenger;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPhone;
import com.caltevan.ticket.ui.widget.view.TrainDetailMobileTicket;
import com.caltevan.ticket.ui.widget.view.TrainDetailShiftInfo;

public class GrabTrainTicketSubmit_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses its null state to reject repeated calls.
   */
  private GrabTrainTicketSubmit target;

  @UiThread
  public GrabTrainTicketSubmit_ViewBinding(GrabTrainTicketSubmit target) {
    // Searches from the decor view of the target's window, which holds the whole content set by
    // the target.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabTrainTicketSubmit_ViewBinding(GrabTrainTicketSubmit target, View source) {
    this.target = target;

    // Lookups fail fast: a missing id or a view of another class throws at once, naming the field
    // in the message, rather than leaving a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_grab_ticket_submit, "field 'titleView'", Title.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_submit, "field 'submitView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_submit_info, "field 'infoView'", TrainDetailShiftInfo.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_submit_date, "field 'dateView'", TextView.class);
    target.shiftView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_submit_shift, "field 'shiftView'", TextView.class);
    target.sitView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_submit_sit, "field 'sitView'", TextView.class);
    target.mobileTicketView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_submit_mobile_ticket, "field 'mobileTicketView'", TrainDetailMobileTicket.class);
    target.addPassengerView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_submit_add_passenger, "field 'addPassengerView'", TrainDetailAddPassenger.class);
    target.addPhoneView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_submit_add_phone, "field 'addPhoneView'", TrainDetailAddPhone.class);
    target.speedView = Utils.findRequiredViewAsType(source, R.id.grab_ticket_submit_speed, "field 'speedView'", ChoiceText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabTrainTicketSubmit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference first, so a repeat call throws at the check above.
    this.target = null;

    // Nulls each field that the constructor filled, so the target no longer holds the views after
    // unbinding.
    target.titleView = null;
    target.submitView = null;
    target.infoView = null;
    target.dateView = null;
    target.shiftView = null;
    target.sitView = null;
    target.mobileTicketView = null;
    target.addPassengerView = null;
    target.addPhoneView = null;
    target.speedView = null;
  }
}
