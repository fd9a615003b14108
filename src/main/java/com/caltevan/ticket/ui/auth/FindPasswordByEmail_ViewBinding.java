/*
 * Binds the email input and submit button of FindPasswordByEmail to views found by id, using the
 * window's decor view unless a source view is given, and nulls both fields in unbind. The target
 * reference is cleared first, so unbind works only once; a later call throws
 * IllegalStateException.
 */
package com.caltevan.ticket.ui.auth;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;

public class FindPasswordByEmail_ViewBinding implements Unbinder {
  private FindPasswordByEmail target;

  @UiThread
  public FindPasswordByEmail_ViewBinding(FindPasswordByEmail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordByEmail_ViewBinding(FindPasswordByEmail target, View source) {
    this.target = target;

    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_register_email, "field 'inputEmail'", InputPhoneEdit.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.click_find_password_by_email, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordByEmail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.submit = null;
  }
}
