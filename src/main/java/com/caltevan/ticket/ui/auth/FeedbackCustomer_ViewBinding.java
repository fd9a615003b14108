/*
 * Binds the three view fields of a FeedbackCustomer screen and releases them again. The
 * constructor looks each view up by id under a source view and stores it on the target; the source
 * defaults to the target window's decor view. unbind nulls the target reference and all three
 * fields, and a second unbind throws IllegalStateException.
 */
package com.caltevan.ticket.ui.auth;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.Title;

public class FeedbackCustomer_ViewBinding implements Unbinder {
  private FeedbackCustomer target;

  @UiThread
  public FeedbackCustomer_ViewBinding(FeedbackCustomer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackCustomer_ViewBinding(FeedbackCustomer target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.feedback_customer_title, "field 'title'", Title.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.click_feedback, "field 'feedback'", ChoiceText.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.click_customer, "field 'customer'", ChoiceText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackCustomer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.feedback = null;
    target.customer = null;
  }
}
