/*
 * Attaches LoginMobileTicket's title, login button, account input and password input. The
 * constructor finds each view by id under a root view and assigns it to the screen's fields, and
 * unbind nulls them, once only.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.InputMobileTicketAccount;
import com.caltevan.ticket.ui.widget.Title;

public class LoginMobileTicket_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to refuse a second call.
   */
  private LoginMobileTicket target;

  @UiThread
  public LoginMobileTicket_ViewBinding(LoginMobileTicket target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMobileTicket_ViewBinding(LoginMobileTicket target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_login_mobile_ticket, "field 'titleView'", Title.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.click_login_mobile_ticket, "field 'loginView'", TextView.class);
    // Both inputs share the InputMobileTicketAccount class, so only their ids tell the account
    // field from the password field.
    target.inputPasswordView = Utils.findRequiredViewAsType(source, R.id.input_mobile_ticket_password, "field 'inputPasswordView'", InputMobileTicketAccount.class);
    target.inputAccountView = Utils.findRequiredViewAsType(source, R.id.input_mobile_ticket_account, "field 'inputAccountView'", InputMobileTicketAccount.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMobileTicket target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind throws instead of running twice.
    this.target = null;

    target.titleView = null;
    target.loginView = null;
    target.inputPasswordView = null;
    target.inputAccountView = null;
  }
}
