/*
 * Connects nine views of a TrainDetail screen to its fields, from the title bar down to the
 * insurance and coupon choices, and disconnects them again. Views are looked up under a root, by
 * default the window decor view. unbind nulls all nine fields and drops the activity, so it works
 * only once.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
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

public class TrainDetail_ViewBinding implements Unbinder {
  private TrainDetail target;

  @UiThread
  public TrainDetail_ViewBinding(TrainDetail target) {
    // Searching the decor view finds views anywhere in the window, but setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetail_ViewBinding(TrainDetail target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the field if the id is absent or the view's
    // class differs. A layout change that drops one of these ids therefore fails at bind time, not
    // later through a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_train_detail, "field 'titleView'", Title.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.train_detail_submit, "field 'submitView'", TextView.class);
    target.shiftInfoView = Utils.findRequiredViewAsType(source, R.id.train_detail_shift_info, "field 'shiftInfoView'", TrainDetailShiftInfo.class);
    target.sitView = Utils.findRequiredViewAsType(source, R.id.train_detail_sits, "field 'sitView'", RecyclerView.class);
    target.mobileTicketView = Utils.findRequiredViewAsType(source, R.id.train_detail_mobile_ticket, "field 'mobileTicketView'", TrainDetailMobileTicket.class);
    target.addPassengerView = Utils.findRequiredViewAsType(source, R.id.train_detail_add_passenger, "field 'addPassengerView'", TrainDetailAddPassenger.class);
    target.addPhoneView = Utils.findRequiredViewAsType(source, R.id.train_detail_add_phone, "field 'addPhoneView'", TrainDetailAddPhone.class);
    // insuranceView and couponView share the ChoiceText type, so only their ids tell them apart.
    // Swapping the ids would still bind without error.
    target.insuranceView = Utils.findRequiredViewAsType(source, R.id.train_detail_insurance, "field 'insuranceView'", ChoiceText.class);
    target.couponView = Utils.findRequiredViewAsType(source, R.id.train_detail_coupon, "field 'couponView'", ChoiceText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the reference cleared, any later unbind fails the null check above.
    this.target = null;

    target.titleView = null;
    target.submitView = null;
    target.shiftInfoView = null;
    target.sitView = null;
    target.mobileTicketView = null;
    target.addPassengerView = null;
    target.addPhoneView = null;
    target.insuranceView = null;
    target.couponView = null;
  }
}
