/*
 * Binds the InvoiceTitle screen's views to its fields by id. Each view is looked up in the source
 * view, which is the window's decor view when none is given, and the lookup fails if the id is
 * missing or has the wrong type. unbind sets the fields back to null and can run only once.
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
import com.caltevan.ticket.ui.widget.Title;

public class InvoiceTitle_ViewBinding implements Unbinder {
  private InvoiceTitle target;

  @UiThread
  public InvoiceTitle_ViewBinding(InvoiceTitle target) {
    // Looks up views in the activity's whole window, which works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceTitle_ViewBinding(InvoiceTitle target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'title'", Title.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.invoice_no_data, "field 'noDataView'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.layout_no_order_text, "field 'noDataText'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.layout_no_order_image, "field 'noDataImage'", ImageView.class);
    target.addClick = Utils.findRequiredViewAsType(source, R.id.invoice_title_add_click, "field 'addClick'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_title_recycler_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceTitle target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.noDataView = null;
    target.noDataText = null;
    target.noDataImage = null;
    target.addClick = null;
    target.recyclerView = null;
  }
}
