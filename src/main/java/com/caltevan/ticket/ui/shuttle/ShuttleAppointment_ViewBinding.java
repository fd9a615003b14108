/*
 * Binds ShuttleAppointment's twelve view fields to views found by id and clears them on unbind, in
 * the same way as the binding for the evaluate screen. The one-argument constructor uses the
 * activity's decor view as the search root. Each lookup names its field, so a missing or wrongly
 * typed view fails with that field in the message.
 */
package com.caltevan.ticket.ui.shuttle;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.IconText;
import com.caltevan.ticket.ui.widget.OrderImageText;
import com.caltevan.ticket.ui.widget.Title;

public class ShuttleAppointment_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ShuttleAppointment target;

  @UiThread
  public ShuttleAppointment_ViewBinding(ShuttleAppointment target) {
    // Delegates with the decor view, so views anywhere in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleAppointment_ViewBinding(ShuttleAppointment target, View source) {
    this.target = target;

    // Fields are assigned in this order, so a failing lookup leaves the later fields unassigned.
    target.title = Utils.findRequiredViewAsType(source, R.id.shuttle_appointment_title, "field 'title'", Title.class);
    target.appointment = Utils.findRequiredViewAsType(source, R.id.shuttle_appointment_click_confirm, "field 'appointment'", TextView.class);
    target.startLocation = Utils.findRequiredViewAsType(source, R.id.shuttle_location_start_location, "field 'startLocation'", IconText.class);
    target.endLocation = Utils.findRequiredViewAsType(source, R.id.shuttle_location_end_location, "field 'endLocation'", IconText.class);
    target.shuttleMoney = Utils.findRequiredViewAsType(source, R.id.shuttle_appointment_money, "field 'shuttleMoney'", TextView.class);
    target.shuttleCoupon = Utils.findRequiredViewAsType(source, R.id.shuttle_appointment_coupon, "field 'shuttleCoupon'", TextView.class);
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.shuttle_appointment_choose_time, "field 'chooseTime'", OrderImageText.class);
    target.callServicePhone = Utils.findRequiredViewAsType(source, R.id.shuttle_appointment_click_service_phone, "field 'callServicePhone'", ImageView.class);
    target.inputPeoplePhone = Utils.findRequiredViewAsType(source, R.id.shuttle_appointment_phone, "field 'inputPeoplePhone'", TextView.class);
    target.clickOther = Utils.findRequiredViewAsType(source, R.id.shuttle_appointment_click_other, "field 'clickOther'", TextView.class);
    target.isRead = Utils.findRequiredViewAsType(source, R.id.shuttle_read, "field 'isRead'", ImageView.class);
    target.personAmount = Utils.findRequiredViewAsType(source, R.id.shuttle_appointment_person_amount, "field 'personAmount'", OrderImageText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleAppointment target = this.target;
    // Unbinding twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null so the activity no longer references its views.
    target.title = null;
    target.appointment = null;
    target.startLocation = null;
    target.endLocation = null;
    target.shuttleMoney = null;
    target.shuttleCoupon = null;
    target.chooseTime = null;
    target.callServicePhone = null;
    target.inputPeoplePhone = null;
    target.clickOther = null;
    target.isRead = null;
    target.personAmount = null;
  }
}
