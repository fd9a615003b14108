/*
 * Connects the four Set fields (the clear, logout, security and about rows) to their views by id,
 * looking them up in a given view or in the window's decor view, and sets them to null again on
 * unbind.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ChoiceText;

public class Set_ViewBinding implements Unbinder {
  private Set target;

  @UiThread
  public Set_ViewBinding(Set target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Set_ViewBinding(Set target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.clearView = Utils.findRequiredViewAsType(source, R.id.set_clear, "field 'clearView'", ChoiceText.class);
    target.exitLogin = Utils.findRequiredViewAsType(source, R.id.exit_login, "field 'exitLogin'", TextView.class);
    target.securityView = Utils.findRequiredViewAsType(source, R.id.set_account_security, "field 'securityView'", ChoiceText.class);
    target.aboutView = Utils.findRequiredViewAsType(source, R.id.set_about, "field 'aboutView'", ChoiceText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Set target = this.target;
    // Unbind works only once; calling it again throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearView = null;
    target.exitLogin = null;
    target.securityView = null;
    target.aboutView = null;
  }
}
