/*
 * Binds the Register screen's title, both inputs, the code and submit buttons, the tip texts and
 * the warning layout to views found under a root view. Every lookup is required, so a missing id
 * or a wrong view type fails at construction. Unbind nulls the same fields and works once only.
 */
package com.caltevan.ticket.ui.auth;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.ui.widget.Title;

public class Register_ViewBinding implements Unbinder {
  private Register target;

  @UiThread
  public Register_ViewBinding(Register target) {
    // The one-argument form searches from the window's decor view, covering the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register_ViewBinding(Register target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the view is missing or has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'title'", Title.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_code_name, "field 'inputName'", InputPhoneEdit.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code_password, "field 'inputCode'", InputPhoneEdit.class);
    target.clickCode = Utils.findRequiredViewAsType(source, R.id.click_verification_code, "field 'clickCode'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.click_ensure, "field 'register'", TextView.class);
    target.tipClick = Utils.findRequiredViewAsType(source, R.id.notice_tip_click, "field 'tipClick'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.notice_tip_text, "field 'tip'", TextView.class);
    target.warningLayout = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'warningLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Register target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the views so they do not outlive the layout.
    target.title = null;
    target.inputName = null;
    target.inputCode = null;
    target.clickCode = null;
    target.register = null;
    target.tipClick = null;
    target.tip = null;
    target.warningLayout = null;
  }
}
