/*
 * Copies the view references that Charter declares with @BindView from a root view into its
 * fields, and clears them again on unbind. ButterKnife.bind in Charter.create reaches the
 * one-argument constructor, which uses the window's decor view as the root, so setContentView must
 * have run first. No listeners are set here, because Charter registers its clicks itself.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.Title;

public class Charter_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear; null once unbind has run.
   */
  private Charter charter;

  @UiThread
  public Charter_ViewBinding(Charter target) {
    // The decor view is the window's top-level view, so every view from the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Charter_ViewBinding(Charter target, View source) {
    this.charter = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.charter_title, "field 'title'", Title.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_carter_name, "field 'inputName'", InputText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_carter_phone, "field 'inputPhone'", InputText.class);
    target.inputTime = Utils.findRequiredViewAsType(source, R.id.input_carter_time, "field 'inputTime'", ChoiceText.class);
    target.inputPeople = Utils.findRequiredViewAsType(source, R.id.input_carter_people, "field 'inputPeople'", InputText.class);
    target.inputStartCity = Utils.findRequiredViewAsType(source, R.id.input_carter_start, "field 'inputStartCity'", ChoiceText.class);
    target.inputEndCity = Utils.findRequiredViewAsType(source, R.id.input_carter_end, "field 'inputEndCity'", ChoiceText.class);
    target.inputType = Utils.findRequiredViewAsType(source, R.id.input_carter_type, "field 'inputType'", ChoiceText.class);
    target.inputInvoice = Utils.findRequiredViewAsType(source, R.id.input_carter_invoice, "field 'inputInvoice'", ChoiceText.class);
    target.isRead = Utils.findRequiredViewAsType(source, R.id.carter_read, "field 'isRead'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.click_carter_service, "field 'submit'", TextView.class);
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.input_carter_invoice_company, "field 'inputCompanyName'", InputText.class);
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.input_carter_invoice_title, "field 'invoiceTitle'", ChoiceText.class);
    target.layoutCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_input_carter_invoice_company, "field 'layoutCompanyName'", LinearLayout.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.carter_invoice_detail, "field 'invoiceLayout'", LinearLayout.class);
    target.inputInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.input_carter_invoice_address, "field 'inputInvoiceAddress'", ChoiceText.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.carter_server_call, "field 'callView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Charter target = this.charter;
    // A second unbind throws, because the first one already set charter to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.charter = null;

    // Each field is nulled so the activity no longer holds these views; Charter must not use them
    // after unbinding.
    target.title = null;
    target.inputName = null;
    target.inputPhone = null;
    target.inputTime = null;
    target.inputPeople = null;
    target.inputStartCity = null;
    target.inputEndCity = null;
    target.inputType = null;
    target.inputInvoice = null;
    target.isRead = null;
    target.submit = null;
    target.inputCompanyName = null;
    target.invoiceTitle = null;
    target.layoutCompanyName = null;
    target.invoiceLayout = null;
    target.inputInvoiceAddress = null;
    target.callView = null;
  }
}
