/*
 * Wires each view field of ShuttleOrderDetail to its view by id, and clears those fields again.
 * Construction looks up every id under a root view and checks its type; unbind sets the fields
 * back to null and can be called only once.
 */
package com.caltevan.ticket.ui.shuttle;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.IconText;
import com.caltevan.ticket.ui.widget.Title;

public class ShuttleOrderDetail_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks bindings as already cleared.
   */
  private ShuttleOrderDetail target;

  @UiThread
  public ShuttleOrderDetail_ViewBinding(ShuttleOrderDetail target) {
    // Uses the window's decor view as the root, so all ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleOrderDetail_ViewBinding(ShuttleOrderDetail target, View source) {
    // findRequiredViewAsType fails if an id is missing or its view has another type. The quoted
    // field name appears in that error, so the layout must hold all eighteen ids.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_title, "field 'title'", Title.class);
    target.waitText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_wait, "field 'waitText'", TextView.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.layout_shuttle_order_detail_contact, "field 'contactLayout'", RelativeLayout.class);
    target.contactHead = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_head, "field 'contactHead'", ImageView.class);
    target.contactContent = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_name, "field 'contactContent'", TextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_state, "field 'stateIcon'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_time, "field 'timeText'", IconText.class);
    target.peopleText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_people, "field 'peopleText'", IconText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_phone, "field 'phoneText'", IconText.class);
    target.carpoolText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_carpool, "field 'carpoolText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_price, "field 'priceText'", TextView.class);
    target.sellLayout = Utils.findRequiredViewAsType(source, R.id.layout_shuttle_order_detail_sell, "field 'sellLayout'", LinearLayout.class);
    target.sellText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_sell, "field 'sellText'", TextView.class);
    target.clickCancel = Utils.findRequiredViewAsType(source, R.id.click_shuttle_order_detail_cancel, "field 'clickCancel'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_start_address, "field 'startAddress'", IconText.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_address, "field 'endAddress'", IconText.class);
    target.detailCall = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_call, "field 'detailCall'", ImageView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_layout, "field 'detailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleOrderDetail target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling the fields releases the views held by the activity. Any code that uses these fields
    // after unbind gets null.
    target.title = null;
    target.waitText = null;
    target.contactLayout = null;
    target.contactHead = null;
    target.contactContent = null;
    target.stateIcon = null;
    target.timeText = null;
    target.peopleText = null;
    target.phoneText = null;
    target.carpoolText = null;
    target.priceText = null;
    target.sellLayout = null;
    target.sellText = null;
    target.clickCancel = null;
    target.startAddress = null;
    target.endAddress = null;
    target.detailCall = null;
    target.detailLayout = null;
  }
}
