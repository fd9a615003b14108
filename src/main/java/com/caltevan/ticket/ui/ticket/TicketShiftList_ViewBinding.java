/*
 * Looks up eight views of a TicketShiftList screen by resource id, assigns them to that screen's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Each lookup is required,
 * so a missing id or a view of another type throws during construction. unbind works once, and a
 * second call throws because the target reference is already gone.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ShiftTitle;
import com.caltevan.ticket.ui.widget.view.NoTicketShiftView;
import com.caltevan.ticket.ui.widget.view.TicketShiftDayView;
import com.caltevan.ticket.ui.widget.view.TicketShiftScreenView;
import com.caltevan.ticket.ui.widget.view.TicketShiftTrainView;

public class TicketShiftList_ViewBinding implements Unbinder {
  private TicketShiftList target;

  @UiThread
  public TicketShiftList_ViewBinding(TicketShiftList target) {
    // Passing the decor view makes the lookups cover the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketShiftList_ViewBinding(TicketShiftList target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when this id is absent or has
    // another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_ticket_shift_list, "field 'titleView'", ShiftTitle.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.ticket_shift_list_day, "field 'dayView'", TicketShiftDayView.class);
    target.screenView = Utils.findRequiredViewAsType(source, R.id.ticket_shift_screen, "field 'screenView'", TicketShiftScreenView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.ticket_shift_no_data, "field 'noDataView'", NoTicketShiftView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.ticket_shift_list, "field 'listView'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.dialog_load, "field 'loadLayout'", LinearLayout.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.layout_shift_data, "field 'dataLayout'", LinearLayout.class);
    target.trainView = Utils.findRequiredViewAsType(source, R.id.head_ticket_shift_train, "field 'trainView'", TicketShiftTrainView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled first, so a repeated call finds null
    // and throws instead of clearing twice.
    TicketShiftList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.dayView = null;
    target.screenView = null;
    target.noDataView = null;
    target.listView = null;
    target.loadLayout = null;
    target.dataLayout = null;
    target.trainView = null;
  }
}
