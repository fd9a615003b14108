/*
 * Binds the five view fields of FindPassword (two inputs and three clickable texts) to views found
 * by id under a source view, which defaults to the activity window's decor view. unbind clears the
 * target reference before nulling the fields, so it runs once per binding and a later call throws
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

public class FindPassword_ViewBinding implements Unbinder {
  private FindPassword target;

  @UiThread
  public FindPassword_ViewBinding(FindPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassword_ViewBinding(FindPassword target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or a wrong view type, so the register layout that
    // FindPassword sets must contain all five ids.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_code_name, "field 'inputPhone'", InputPhoneEdit.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code_password, "field 'inputCode'", InputPhoneEdit.class);
    target.clickCode = Utils.findRequiredViewAsType(source, R.id.click_verification_code, "field 'clickCode'", TextView.class);
    target.findPassword = Utils.findRequiredViewAsType(source, R.id.click_ensure, "field 'findPassword'", TextView.class);
    target.findByEmail = Utils.findRequiredViewAsType(source, R.id.click_find_back_email, "field 'findByEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputCode = null;
    target.clickCode = null;
    target.findPassword = null;
    target.findByEmail = null;
  }
}
