/*
 * Connects OrderPriceDetail's five annotated view fields to the views with matching ids in its
 * layout, and releases them again. The constructor looks each view up and casts it to the field's
 * type, and unbind sets the fields back to null.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class OrderPriceDetail_ViewBinding implements Unbinder {
  private OrderPriceDetail target;

  @UiThread
  public OrderPriceDetail_ViewBinding(OrderPriceDetail target) {
    // Searches the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPriceDetail_ViewBinding(OrderPriceDetail target, View source) {
    this.target = target;

    // Throws if a required id is missing or has the wrong type. The string names the field in the
    // error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.order_price_detail_info, "field 'listView'", RecyclerView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.order_price_detail_total, "field 'totalText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.order_price_detail_title, "field 'title'", Title.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.order_price_detail_tip, "field 'tip'", TextView.class);
    target.totalTitle = Utils.findRequiredViewAsType(source, R.id.order_price_detail_total_title, "field 'totalTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPriceDetail target = this.target;
    // A second unbind fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.totalText = null;
    target.title = null;
    target.tip = null;
    target.totalTitle = null;
  }
}
