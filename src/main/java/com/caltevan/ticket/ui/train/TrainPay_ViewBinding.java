/*
 * Binds TrainPay's eleven view fields in ButterKnife's generated style: the title, payment time
 * limit, total price, payment type, pay button, coupon, the payment-option RecyclerView, start and
 * end city, line price and the service phone view. The constructor looks each one up by id in the
 * given root view, which defaults to the window's decor view, and assigns it to the activity's
 * package-private field. unbind nulls every field and its own target reference; calling unbind a
 * second time throws IllegalStateException.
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
import com.caltevan.ticket.ui.widget.Title;

public class TrainPay_ViewBinding implements Unbinder {
  private TrainPay target;

  @UiThread
  public TrainPay_ViewBinding(TrainPay target) {
    // Using the decor view as root requires the activity to have called setContentView already, or
    // the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainPay_ViewBinding(TrainPay target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type; the quoted field name only labels that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.train_pay_title, "field 'title'", Title.class);
    target.payTimeLimit = Utils.findRequiredViewAsType(source, R.id.train_pay_time_limit, "field 'payTimeLimit'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.pay_total_price, "field 'totalPrice'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.click_pay, "field 'pay'", TextView.class);
    target.payCoupon = Utils.findRequiredViewAsType(source, R.id.pay_coupon, "field 'payCoupon'", TextView.class);
    // The payment-option list is the one field bound as a RecyclerView; every other lookup here
    // except the title expects a TextView.
    target.modelListView = Utils.findRequiredViewAsType(source, R.id.train_pay_choice_model, "field 'modelListView'", RecyclerView.class);
    target.startCityView = Utils.findRequiredViewAsType(source, R.id.pay_info_line_start, "field 'startCityView'", TextView.class);
    target.endCityView = Utils.findRequiredViewAsType(source, R.id.pay_info_line_end, "field 'endCityView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.pay_info_line_price, "field 'priceView'", TextView.class);
    target.servicePhoneView = Utils.findRequiredViewAsType(source, R.id.train_pay_call_service_phone, "field 'servicePhoneView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainPay target = this.target;
    // Checking the target first stops a second unbind from reaching the field assignments; the
    // field is cleared before the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.payTimeLimit = null;
    target.totalPrice = null;
    target.payType = null;
    target.pay = null;
    target.payCoupon = null;
    target.modelListView = null;
    target.startCityView = null;
    target.endCityView = null;
    target.priceView = null;
    target.servicePhoneView = null;
  }
}
