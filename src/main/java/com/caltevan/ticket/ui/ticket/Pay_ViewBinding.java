/*
 * Binds the Pay activity's ten views by resource id, from either the window decor view or a given
 * root view. These include two MostRecyclerView lists, a PayInfo header and a Title. Each lookup
 * fails with an error naming the field if the view is missing or of another type. unbind may be
 * called only once; it clears target and then nulls every bound field.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.MostRecyclerView;
import com.caltevan.ticket.ui.widget.PayInfo;
import com.caltevan.ticket.ui.widget.Title;

public class Pay_ViewBinding implements Unbinder {
  private Pay target;

  @UiThread
  public Pay_ViewBinding(Pay target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pay_ViewBinding(Pay target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'title'", Title.class);
    target.payTimeLimit = Utils.findRequiredViewAsType(source, R.id.pay_time_limit, "field 'payTimeLimit'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.pay_total_price, "field 'totalPrice'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    // The pay field refers to the click_pay view, not to the activity.
    target.pay = Utils.findRequiredViewAsType(source, R.id.click_pay, "field 'pay'", TextView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_info_ticket, "field 'goodsRecyclerView'", MostRecyclerView.class);
    target.payCoupon = Utils.findRequiredViewAsType(source, R.id.pay_coupon, "field 'payCoupon'", TextView.class);
    target.modelListView = Utils.findRequiredViewAsType(source, R.id.pay_choice_model, "field 'modelListView'", MostRecyclerView.class);
    target.payInfoTitle = Utils.findRequiredViewAsType(source, R.id.pay_ticket_info, "field 'payInfoTitle'", PayInfo.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.pay_call_service, "field 'callView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pay target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.payTimeLimit = null;
    target.totalPrice = null;
    target.payType = null;
    target.pay = null;
    target.goodsRecyclerView = null;
    target.payCoupon = null;
    target.modelListView = null;
    target.payInfoTitle = null;
    target.callView = null;
  }
}
