/*
 * Fills AddPassword's five bound view fields by looking up their ids in a source view, and nulls
 * them again on unbind.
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
import com.caltevan.ticket.ui.widget.Title;

public class AddPassword_ViewBinding implements Unbinder {
  private AddPassword target;

  @UiThread
  public AddPassword_ViewBinding(AddPassword target) {
    // The default source is the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPassword_ViewBinding(AddPassword target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password_add, "field 'inputPassword'", InputPhoneEdit.class);
    target.inputPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.input_password_add_repeat, "field 'inputPasswordRepeat'", InputPhoneEdit.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_add_password, "field 'titleView'", Title.class);
    target.ensure = Utils.findRequiredViewAsType(source, R.id.click_add_password, "field 'ensure'", TextView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.click_pass_add_password, "field 'pass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPassword target = this.target;
    // A second unbind throws, because target is cleared below on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPassword = null;
    target.inputPasswordRepeat = null;
    target.titleView = null;
    target.ensure = null;
    target.pass = null;
  }
}
