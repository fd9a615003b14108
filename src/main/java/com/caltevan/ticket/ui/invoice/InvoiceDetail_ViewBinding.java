/*
 * Connects InvoiceDetail's list field to the invoice_detail_list view and sets it back to null on
 * unbind. The one-argument constructor searches the activity's decor view.
 */
package com.caltevan.ticket.ui.invoice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;

public class InvoiceDetail_ViewBinding implements Unbinder {
  private InvoiceDetail target;

  @UiThread
  public InvoiceDetail_ViewBinding(InvoiceDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetail_ViewBinding(InvoiceDetail target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_detail_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetail target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
