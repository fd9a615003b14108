/*
 * Attaches InvoiceChangeTitle's title bar, save button, both inputs and the tax row to its fields,
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root view.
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
import com.caltevan.ticket.ui.widget.Title;

public class InvoiceChangeTitle_ViewBinding implements Unbinder {
  private InvoiceChangeTitle target;

  @UiThread
  public InvoiceChangeTitle_ViewBinding(InvoiceChangeTitle target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceChangeTitle_ViewBinding(InvoiceChangeTitle target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change that drops one of these ids fails at bind time.
    target.dutyParagraph = Utils.findRequiredViewAsType(source, R.id.invoice_title_duty_paragraph, "field 'dutyParagraph'", InputText.class);
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title_text, "field 'invoiceTitle'", InputText.class);
    target.dutyParagraphLayout = Utils.findRequiredViewAsType(source, R.id.duty_paragraph_layout, "field 'dutyParagraphLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.invoice_change_title, "field 'title'", Title.class);
    target.clickSave = Utils.findRequiredViewAsType(source, R.id.invoice_title_save, "field 'clickSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceChangeTitle target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dutyParagraph = null;
    target.invoiceTitle = null;
    target.dutyParagraphLayout = null;
    target.title = null;
    target.clickSave = null;
  }
}
