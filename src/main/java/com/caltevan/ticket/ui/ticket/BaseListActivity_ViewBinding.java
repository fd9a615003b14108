/*
 * ButterKnife binding for BaseListActivity. The constructor resolves the five views of the list
 * layout by id under a root view and assigns them to the activity's fields. unbind nulls each
 * field and drops the activity reference.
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
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    // Without an explicit root, lookups search the activity's decor view, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_activity_list, "field 'titleView'", Title.class);
    // refreshLayout is typed as the app's own SwipeRefreshLayout widget, so the view in the layout
    // must be of that class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_base_activity_list, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.base_activity_list_view, "field 'listView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.base_activity_no_data, "field 'noDataView'", NoDataView.class);
    target.loadStateView = Utils.findRequiredViewAsType(source, R.id.shift_order_hint_text, "field 'loadStateView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.listView = null;
    target.noDataView = null;
    target.loadStateView = null;
  }
}
