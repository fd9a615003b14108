/*
 * Connects LoginCode's four annotated view fields to views found by id under a root view, and
 * clears them again on unbind.
 */
package com.caltevan.ticket.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;

public class LoginCode_ViewBinding implements Unbinder {
  private LoginCode target;

  @UiThread
  public LoginCode_ViewBinding(LoginCode target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_code_name, "field 'inputName'", InputPhoneEdit.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code_password, "field 'inputCode'", InputPhoneEdit.class);
    target.clickCode = Utils.findRequiredViewAsType(source, R.id.click_verification_code, "field 'clickCode'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.click_ensure, "field 'login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCode target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputCode = null;
    target.clickCode = null;
    target.login = null;
  }
}
