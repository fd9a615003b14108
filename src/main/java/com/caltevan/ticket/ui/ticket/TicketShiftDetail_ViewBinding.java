/*
 * Binds eight view fields of TicketShiftDetail to ids in its layout, and clears them again later.
 * The fields run from the info, passenger, phone and submit views to the two choice texts, the
 * title and the scroll view. Each lookup goes through findRequiredViewAsType, which throws, naming
 * the field, when the id is absent or the view's class does not match. So a layout change fails at
 * bind time, not later as a null.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.TicketShiftDetailInfoView;
import com.caltevan.ticket.ui.widget.view.TicketShiftDetailOrderView;
import com.caltevan.ticket.ui.widget.view.TicketShiftDetailPassenger;
import com.caltevan.ticket.ui.widget.view.TrainDetailAddPhone;

public class TicketShiftDetail_ViewBinding implements Unbinder {
  private TicketShiftDetail target;

  @UiThread
  public TicketShiftDetail_ViewBinding(TicketShiftDetail target) {
    // This form searches from the window's decor view, so the content view must already be set for
    // the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned directly, so each must be visible within this package in
   * TicketShiftDetail.
   */
  @UiThread
  public TicketShiftDetail_ViewBinding(TicketShiftDetail target, View source) {
    this.target = target;

    target.infoView = Utils.findRequiredViewAsType(source, R.id.ticket_shift_detail_info, "field 'infoView'", TicketShiftDetailInfoView.class);
    target.passengerView = Utils.findRequiredViewAsType(source, R.id.ticket_shift_detail_passenger, "field 'passengerView'", TicketShiftDetailPassenger.class);
    target.addPhoneView = Utils.findRequiredViewAsType(source, R.id.ticket_shift_detail_add_phone, "field 'addPhoneView'", TrainDetailAddPhone.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.ticket_shift_detail_submit, "field 'submitView'", TicketShiftDetailOrderView.class);
    target.insuranceView = Utils.findRequiredViewAsType(source, R.id.click_shift_safe, "field 'insuranceView'", ChoiceText.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.click_shift_notice, "field 'noticeView'", ChoiceText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_ticket_shift_detail, "field 'titleView'", Title.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.layout_shift_ticket_scroll, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Clears every field and the target reference; calling it twice throws IllegalStateException, so
   * only one owner should unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketShiftDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoView = null;
    target.passengerView = null;
    target.addPhoneView = null;
    target.submitView = null;
    target.insuranceView = null;
    target.noticeView = null;
    target.titleView = null;
    target.scrollView = null;
  }
}
