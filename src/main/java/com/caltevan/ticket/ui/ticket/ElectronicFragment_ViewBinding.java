/*
 * Binds the fourteen views of ElectronicFragment from a given root view and clears them on unbind.
 * Only the two-argument constructor exists, so the caller must pass the inflated fragment layout,
 * as onCreateView does through ButterKnife.bind(this, view).
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.StationView;

public class ElectronicFragment_ViewBinding implements Unbinder {
  private ElectronicFragment target;

  @UiThread
  public ElectronicFragment_ViewBinding(ElectronicFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the root or has another type, so the fragment
    // layout must contain every bound id.
    target.imageBarCode = Utils.findRequiredViewAsType(source, R.id.electronic_ticket_bar_code, "field 'imageBarCode'", ImageView.class);
    // The line is kept as a plain View, so only its presence is checked; populateViews only
    // changes its layer type.
    target.view = Utils.findRequiredView(source, R.id.electronic_line, "field 'view'");
    target.startStationView = Utils.findRequiredViewAsType(source, R.id.electronic_start_station, "field 'startStationView'", StationView.class);
    target.endStationView = Utils.findRequiredViewAsType(source, R.id.electronic_end_station, "field 'endStationView'", StationView.class);
    target.ticketEntranceLayout = Utils.findRequiredViewAsType(source, R.id.electronic_ticket_entrance_layout, "field 'ticketEntranceLayout'", LinearLayout.class);
    target.ticketEntrance = Utils.findRequiredViewAsType(source, R.id.electronic_ticket_entrance, "field 'ticketEntrance'", TextView.class);
    target.ticketCode = Utils.findRequiredViewAsType(source, R.id.electronic_ticket_code, "field 'ticketCode'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.electronic_contact_name, "field 'nameView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.electronic_contact_type, "field 'typeView'", TextView.class);
    target.sitView = Utils.findRequiredViewAsType(source, R.id.electronic_contact_sit, "field 'sitView'", TextView.class);
    target.shiftType = Utils.findRequiredViewAsType(source, R.id.electronic_ticket_shift_type, "field 'shiftType'", TextView.class);
    target.shiftTime = Utils.findRequiredViewAsType(source, R.id.electronic_ticket_shift_time, "field 'shiftTime'", TextView.class);
    target.promptView = Utils.findRequiredViewAsType(source, R.id.electronic_ticket_prompt, "field 'promptView'", TextView.class);
    target.childView = Utils.findRequiredViewAsType(source, R.id.electronic_contact_child, "field 'childView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws; after unbind every view
    // field is null, so populateViews must not run again.
    this.target = null;

    target.imageBarCode = null;
    target.view = null;
    target.startStationView = null;
    target.endStationView = null;
    target.ticketEntranceLayout = null;
    target.ticketEntrance = null;
    target.ticketCode = null;
    target.nameView = null;
    target.typeView = null;
    target.sitView = null;
    target.shiftType = null;
    target.shiftTime = null;
    target.promptView = null;
    target.childView = null;
  }
}
