/*
 * Binds each annotated view field of ShuttleDetailEnd to its view in the layout, and clears those
 * fields again on unbind. The one-argument constructor uses the activity window's decor view as
 * the root for every lookup.
 */
package com.caltevan.ticket.ui.shuttle;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.IconText;
import com.caltevan.ticket.ui.widget.Title;

public class ShuttleDetailEnd_ViewBinding implements Unbinder {
  private ShuttleDetailEnd target;

  @UiThread
  public ShuttleDetailEnd_ViewBinding(ShuttleDetailEnd target) {
    // Searching from the decor view covers the whole window, so every id below must exist in the
    // content view set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleDetailEnd_ViewBinding(ShuttleDetailEnd target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view is not of
    // the given type. A layout that lacks any of these thirteen views therefore stops the binding
    // at once.
    target.title = Utils.findRequiredViewAsType(source, R.id.shuttle_detail_end_title, "field 'title'", Title.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_start_address, "field 'startAddress'", IconText.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_end_address, "field 'endAddress'", IconText.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_time, "field 'timeText'", IconText.class);
    target.peopleText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_people, "field 'peopleText'", IconText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_phone, "field 'phoneText'", IconText.class);
    target.carpoolText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_carpool, "field 'carpoolText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_price, "field 'priceText'", TextView.class);
    target.sellLayout = Utils.findRequiredViewAsType(source, R.id.layout_shuttle_order_detail_end_sell, "field 'sellLayout'", LinearLayout.class);
    target.sellText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_sell, "field 'sellText'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_state, "field 'stateText'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_end_layout, "field 'endLayout'", LinearLayout.class);
    target.refundText = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_refund_date, "field 'refundText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleDetailEnd target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them by
    // the activity would hit null.
    target.title = null;
    target.startAddress = null;
    target.endAddress = null;
    target.timeText = null;
    target.peopleText = null;
    target.phoneText = null;
    target.carpoolText = null;
    target.priceText = null;
    target.sellLayout = null;
    target.sellText = null;
    target.stateText = null;
    target.endLayout = null;
    target.refundText = null;
  }
}
