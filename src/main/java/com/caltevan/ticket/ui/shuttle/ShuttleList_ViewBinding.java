/*
 * Binds ShuttleList's six view fields to the views with the matching ids under the given root. It
 * throws with the field name if a view is absent or of another type, and nulls all six fields on
 * unbind.
 */
package com.caltevan.ticket.ui.shuttle;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.ui.widget.Title;

public class ShuttleList_ViewBinding implements Unbinder {
  private ShuttleList target;

  @UiThread
  public ShuttleList_ViewBinding(ShuttleList target) {
    // The one-argument form searches the whole window from the decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleList_ViewBinding(ShuttleList target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.shuttle_order_list_title, "field 'title'", Title.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.shuttle_order_list_hint_text, "field 'hintView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.shuttle_order_list_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.shuttle_order_list, "field 'orderListView'", RecyclerView.class);
    target.startShuttle = Utils.findRequiredViewAsType(source, R.id.shuttle_order_list_start_click, "field 'startShuttle'", TextView.class);
    target.noOrderView = Utils.findRequiredViewAsType(source, R.id.shuttle_order_no_view, "field 'noOrderView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleList target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views; any later use of them through
    // these fields would hit null.
    target.title = null;
    target.hintView = null;
    target.refreshLayout = null;
    target.orderListView = null;
    target.startShuttle = null;
    target.noOrderView = null;
  }
}
