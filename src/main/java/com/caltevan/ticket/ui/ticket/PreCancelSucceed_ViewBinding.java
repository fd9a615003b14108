/*
 * Binds PreCancelSucceed's five public TextView fields by resource id, using the window decor view
 * when no root is given, so setContentView must run first. A missing or mistyped view fails with
 * an error naming the field. unbind works only once, then nulls all five fields.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;

public class PreCancelSucceed_ViewBinding implements Unbinder {
  private PreCancelSucceed target;

  @UiThread
  public PreCancelSucceed_ViewBinding(PreCancelSucceed target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreCancelSucceed_ViewBinding(PreCancelSucceed target, View source) {
    this.target = target;

    target.textContext = Utils.findRequiredViewAsType(source, R.id.invoice_success_text, "field 'textContext'", TextView.class);
    target.toOrderList = Utils.findRequiredViewAsType(source, R.id.invoice_back_click, "field 'toOrderList'", TextView.class);
    target.toMainView = Utils.findRequiredViewAsType(source, R.id.invoice_goto_click, "field 'toMainView'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.invoice_success_tip, "field 'tip'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.invoice_success_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreCancelSucceed target = this.target;
    // The cleared target makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContext = null;
    target.toOrderList = null;
    target.toMainView = null;
    target.tip = null;
    target.title = null;
  }
}
