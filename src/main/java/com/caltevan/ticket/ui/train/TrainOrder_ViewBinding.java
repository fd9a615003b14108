/*
 * Connects the sixteen view fields of TrainOrder to views under a root view, and sets each of them
 * back to null on unbind. These fields cover the title, order list, scroll area, status tip,
 * advance-action buttons, price and coupon rows, ticket count, shift summary and pay button. Every
 * lookup is required, so a layout without one of these ids, or with a view of another class, fails
 * when binding starts instead of leaving a null field.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.MostRecyclerView;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.TrainDetailShiftInfo;

public class TrainOrder_ViewBinding implements Unbinder{
  private TrainOrder targetOrder;

  @UiThread
  public TrainOrder_ViewBinding(TrainOrder targetOrder){
    // Binds against the activity's decor view, so the content layout has to be set before this
    // constructor runs.
    this(targetOrder,targetOrder.getWindow().getDecorView());
  }

  @UiThread
  public TrainOrder_ViewBinding(TrainOrder targetOrder,View source){
    // The target is kept only so unbind can find the fields to clear.
    this.targetOrder = targetOrder;

    // The quoted "field 'title'" text names the field in the error message when the id is missing
    // or the view has another class.
    targetOrder.title = Utils.findRequiredViewAsType(source,R.id.train_order_title,"field 'title'",
        Title.class);
    // The recycler field is typed as the app's MostRecyclerView, so a plain RecyclerView under
    // this id would fail the type check.
    targetOrder.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.train_order_recycler,
        "field 'mRecyclerView'",MostRecyclerView.class);
    targetOrder.scrollView = Utils.findRequiredViewAsType(source,R.id.train_order_scroll,
        "field 'scrollView'",ScrollView.class);
    targetOrder.tip = Utils.findRequiredViewAsType(source,R.id.train_order_state_tip,"field 'tip'",
        TextView.class);
    // advanceLayout holds the continue and back actions bound next. All three are looked up by id
    // on their own, so each must exist in the layout.
    targetOrder.advanceLayout = Utils.findRequiredViewAsType(source,
        R.id.train_order_advance_layout,"field 'advanceLayout'",LinearLayout.class);
    targetOrder.advanceContinue = Utils.findRequiredViewAsType(source,
        R.id.train_order_advance_continue,"field 'advanceContinue'",TextView.class);
    targetOrder.advanceBack = Utils.findRequiredViewAsType(source,R.id.train_order_advance_back,
        "field 'advanceBack'",TextView.class);
    targetOrder.priceLayout = Utils.findRequiredViewAsType(source,R.id.train_order_price_layout,
        "field 'priceLayout'",LinearLayout.class);
    // detailView, price and buttonPay use ids without the train_order prefix, so the layout still
    // has to provide those exact ids.
    targetOrder.detailView = Utils.findRequiredViewAsType(source,R.id.click_shift_detail_view,
        "field 'detailView'",TextView.class);
    targetOrder.ticketNum = Utils.findRequiredViewAsType(source,R.id.train_order_ticket_num,
        "field 'ticketNum'",TextView.class);
    // shiftInfo must be the custom TrainDetailShiftInfo view class.
    targetOrder.shiftInfo = Utils.findRequiredViewAsType(source,R.id.train_order_shift_info,
        "field 'shiftInfo'",TrainDetailShiftInfo.class);
    targetOrder.price = Utils.findRequiredViewAsType(source,R.id.shift_detail_total_price,
        "field 'price'",TextView.class);
    targetOrder.buttonPay = Utils.findRequiredViewAsType(source,R.id.click_shift_detail_pay,
        "field 'buttonPay'",TextView.class);
    // couponLayout is a RelativeLayout, while the other containers here are LinearLayouts.
    // Changing its class in the layout requires changing this type too.
    targetOrder.couponLayout = Utils.findRequiredViewAsType(source,R.id.train_order_coupon_layout,
        "field 'couponLayout'",RelativeLayout.class);
    targetOrder.couponText = Utils.findRequiredViewAsType(source,R.id.train_order_coupon_price,
        "field 'couponText'",TextView.class);
    targetOrder.priceCouponText = Utils.findRequiredViewAsType(source,R.id.shift_detail_coupon,
        "field 'priceCouponText'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind(){
    TrainOrder targetOrder = this.targetOrder;
    // Calling unbind twice throws, because the first call clears the target reference.
    if(targetOrder == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so any later unbind sees null and
    // fails.
    this.targetOrder = null;

    // Every bound field is reset to null, so the activity cannot reach these views after
    // unbinding.
    targetOrder.title = null;
    targetOrder.mRecyclerView = null;
    targetOrder.scrollView = null;
    targetOrder.tip = null;
    targetOrder.advanceLayout = null;
    targetOrder.advanceContinue = null;
    targetOrder.advanceBack = null;
    targetOrder.priceLayout = null;
    targetOrder.detailView = null;
    targetOrder.ticketNum = null;
    targetOrder.shiftInfo = null;
    targetOrder.price = null;
    targetOrder.buttonPay = null;
    targetOrder.couponLayout = null;
    targetOrder.couponText = null;
    targetOrder.priceCouponText = null;
  }
}
