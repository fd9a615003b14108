/*
 * Binds the IssueInvoice form's views to its public fields by id, searching the window's decor
 * view unless another source view is given. Each lookup fails at bind time if the id is missing or
 * its view is not the expected widget type, so a layout change that drops one of these ids makes
 * the activity fail as soon as it binds. unbind sets all eight fields back to null and may be
 * called only once, after which the activity must not touch these views.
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
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.Title;

public class IssueInvoice_ViewBinding implements Unbinder {
  private IssueInvoice target;

  @UiThread
  public IssueInvoice_ViewBinding(IssueInvoice target) {
    // Needs setContentView to have run first, since the views are found in the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueInvoice_ViewBinding(IssueInvoice target, View source) {
    this.target = target;

    // The text passed with each lookup names the field in the error raised when the view is
    // missing.
    target.pushClick = Utils.findRequiredViewAsType(source, R.id.invoice_issue_push, "field 'pushClick'", TextView.class);
    target.choiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_issue_choice_title, "field 'choiceTitle'", ChoiceText.class);
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.invoice_issue_num_layout, "field 'numLayout'", LinearLayout.class);
    target.choiceNum = Utils.findRequiredViewAsType(source, R.id.invoice_issue_choice_num, "field 'choiceNum'", ChoiceText.class);
    target.choiceEmail = Utils.findRequiredViewAsType(source, R.id.invoice_issue_choice_email, "field 'choiceEmail'", InputText.class);
    target.choiceContext = Utils.findRequiredViewAsType(source, R.id.invoice_issue_context, "field 'choiceContext'", ChoiceText.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.invoice_issue_price, "field 'priceView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.invoice_issue_title, "field 'title'", Title.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueInvoice target = this.target;
    // Clearing target first means any later unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushClick = null;
    target.choiceTitle = null;
    target.numLayout = null;
    target.choiceNum = null;
    target.choiceEmail = null;
    target.choiceContext = null;
    target.priceView = null;
    target.title = null;
  }
}
