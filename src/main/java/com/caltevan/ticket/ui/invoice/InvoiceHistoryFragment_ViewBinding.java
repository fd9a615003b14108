/*
 * Assigns the six view fields of InvoiceHistoryFragment from the fragment's inflated root view and
 * sets them back to null on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails
 * when the id is missing or the view has another type, and the quoted field description is used in
 * that error. The only constructor takes the root view explicitly, because the class does not
 * search a window.
 */
package com.caltevan.ticket.ui.invoice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;

public class InvoiceHistoryFragment_ViewBinding implements Unbinder {
  private InvoiceHistoryFragment target;

  @UiThread
  public InvoiceHistoryFragment_ViewBinding(InvoiceHistoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_history_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.invoice_history_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.invoice_history_hint_text, "field 'mHint'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.invoice_history_no_data, "field 'noData'", LinearLayout.class);
    // noDataText and noDataImage use the layout_no_order ids, which are looked up in the same root
    // view as the history widgets.
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.layout_no_order_text, "field 'noDataText'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.layout_no_order_image, "field 'noDataImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryFragment target = this.target;
    // Unbinding twice throws, because target is cleared before the fields and the next call finds
    // it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mHint = null;
    target.noData = null;
    target.noDataText = null;
    target.noDataImage = null;
  }
}
