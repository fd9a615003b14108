/*
 * Attaches AddInvoiceFragment's four bound views and releases them. The constructor looks up each
 * view by id in the fragment's inflated layout and stores it in the matching package-private
 * field; unbind nulls those fields.
 */
package com.caltevan.ticket.ui.invoice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.InputText;

public class AddInvoiceFragment_ViewBinding implements Unbinder {
  private AddInvoiceFragment target;

  @UiThread
  public AddInvoiceFragment_ViewBinding(AddInvoiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.dutyParagraph = Utils.findRequiredViewAsType(source, R.id.invoice_title_duty_paragraph, "field 'dutyParagraph'", InputText.class);
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title_text, "field 'invoiceTitle'", InputText.class);
    target.dutyParagraphLayout = Utils.findRequiredViewAsType(source, R.id.duty_paragraph_layout, "field 'dutyParagraphLayout'", LinearLayout.class);
    target.clickSave = Utils.findRequiredViewAsType(source, R.id.invoice_title_save, "field 'clickSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dutyParagraph = null;
    target.invoiceTitle = null;
    target.dutyParagraphLayout = null;
    target.clickSave = null;
  }
}
