/*
 * Binds AccountSecurity's three view fields to required views by id under a root view, throwing
 * with the field's name when one is missing or of the wrong type. unbind clears those fields and
 * the target, so calling it again throws IllegalStateException.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.Title;

public class AccountSecurity_ViewBinding implements Unbinder {
  private AccountSecurity target;

  @UiThread
  public AccountSecurity_ViewBinding(AccountSecurity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurity_ViewBinding(AccountSecurity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.security_title, "field 'title'", Title.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.security_change_phone, "field 'phone'", ChoiceText.class);
    target.changePwdView = Utils.findRequiredViewAsType(source, R.id.security_change_password, "field 'changePwdView'", ChoiceText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.changePwdView = null;
  }
}
