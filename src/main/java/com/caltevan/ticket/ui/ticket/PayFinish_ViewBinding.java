/*
 * Connects PayFinish's annotated view fields to the views under a root view. The one-argument
 * constructor uses the activity window's decor view as that root, so the content view must already
 * be set, as PayFinish.create does before ButterKnife.bind. Each field is found by its resource id
 * and cast to the declared type, and a missing view or a wrong type fails with an error that names
 * the field. unbind nulls all the fields again so the activity no longer holds its views.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class PayFinish_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private PayFinish target;

  @UiThread
  public PayFinish_ViewBinding(PayFinish target) {
    // Delegates with the decor view, so the lookups cover the whole window, including the Title
    // widget.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFinish_ViewBinding(PayFinish target, View source) {
    this.target = target;

    // Each assignment is independent of the others, but all must succeed; construction stops at
    // the first missing or mistyped view.
    target.bookedLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_finish_booked, "field 'bookedLayout'", LinearLayout.class);
    target.bookingLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_finish_booking, "field 'bookingLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.pay_finish_title, "field 'title'", Title.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.pay_finish_limit, "field 'limit'", TextView.class);
    target.bookFailedLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_finish_failed, "field 'bookFailedLayout'", LinearLayout.class);
    target.failedBackHome = Utils.findRequiredViewAsType(source, R.id.pay_finish_buy_failed_back, "field 'failedBackHome'", TextView.class);
    target.bookingBackHome = Utils.findRequiredViewAsType(source, R.id.pay_finish_bookding_back, "field 'bookingBackHome'", TextView.class);
    target.bookedBackHome = Utils.findRequiredViewAsType(source, R.id.pay_finish_booked_back, "field 'bookedBackHome'", TextView.class);
    target.erweimaNotice = Utils.findRequiredViewAsType(source, R.id.booked_shuttle_erweima_notice, "field 'erweimaNotice'", TextView.class);
    target.haveROCodeLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_finish_booked_code, "field 'haveROCodeLayout'", LinearLayout.class);
    target.noRQCodeLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_finish_booked_no_code, "field 'noRQCodeLayout'", LinearLayout.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.pay_finish_booked_call, "field 'callView'", TextView.class);
    target.noCallView = Utils.findRequiredViewAsType(source, R.id._pay_finish_booked_no_call, "field 'noCallView'", TextView.class);
    target.bookingCallView = Utils.findRequiredViewAsType(source, R.id.booking_call, "field 'bookingCallView'", TextView.class);
    target.failedCallView = Utils.findRequiredViewAsType(source, R.id.failed_call, "field 'failedCallView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.booked_ticket_number_list, "field 'listView'", RecyclerView.class);
    target.erweimaShowETicketLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_finish_erweima_eticket, "field 'erweimaShowETicketLayout'", LinearLayout.class);
    target.backToMainView = Utils.findRequiredViewAsType(source, R.id.pay_finish_booked_back_to_main, "field 'backToMainView'", TextView.class);
    target.ticketNumberNoView = Utils.findRequiredViewAsType(source, R.id.item_booked_ticket_number_no, "field 'ticketNumberNoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFinish target = this.target;
    // A second unbind call throws rather than silently doing nothing, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the two lists must stay in step
    // when a binding is added or removed.
    target.bookedLayout = null;
    target.bookingLayout = null;
    target.title = null;
    target.limit = null;
    target.bookFailedLayout = null;
    target.failedBackHome = null;
    target.bookingBackHome = null;
    target.bookedBackHome = null;
    target.erweimaNotice = null;
    target.haveROCodeLayout = null;
    target.noRQCodeLayout = null;
    target.callView = null;
    target.noCallView = null;
    target.bookingCallView = null;
    target.failedCallView = null;
    target.listView = null;
    target.erweimaShowETicketLayout = null;
    target.backToMainView = null;
    target.ticketNumberNoView = null;
  }
}
