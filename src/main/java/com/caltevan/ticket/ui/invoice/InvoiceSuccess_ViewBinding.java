/*
 * Links InvoiceSuccess's message and back-text fields to their views by id and sets both to null
 * on unbind. When only the activity is given, it searches the activity's decor view.
 */
package com.caltevan.ticket.ui.invoice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;

public class InvoiceSuccess_ViewBinding implements Unbinder {
  private InvoiceSuccess target;

  @UiThread
  public InvoiceSuccess_ViewBinding(InvoiceSuccess target) {
    // The decor view is the root of the activity window, so views set by setContentView are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceSuccess_ViewBinding(InvoiceSuccess target, View source) {
    this.target = target;

    target.textContext = Utils.findRequiredViewAsType(source, R.id.invoice_success_text, "field 'textContext'", TextView.class);
    target.backClick = Utils.findRequiredViewAsType(source, R.id.invoice_back_click, "field 'backClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceSuccess target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContext = null;
    target.backClick = null;
  }
}
