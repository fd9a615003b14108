/*
 * Binds the ResetPassword screen's two password inputs and its confirm button to views found under
 * a root view. Each lookup is required, so a missing id or a wrong view type fails at
 * construction. Unbind nulls the same fields and works once only.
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

public class ResetPassword_ViewBinding implements Unbinder {
  private ResetPassword target;

  @UiThread
  public ResetPassword_ViewBinding(ResetPassword target) {
    // Searching from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassword_ViewBinding(ResetPassword target, View source) {
    this.target = target;

    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_set_new_password, "field 'inputPassword'", InputPhoneEdit.class);
    target.inputPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.input_set_new_password_repeat, "field 'inputPasswordRepeat'", InputPhoneEdit.class);
    target.ensureView = Utils.findRequiredViewAsType(source, R.id.click_reset_password, "field 'ensureView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassword target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPassword = null;
    target.inputPasswordRepeat = null;
    target.ensureView = null;
  }
}
