/*
 * Binds GrabNoticeActivity's single go-grab view from its layout and nulls it on unbind. By
 * default the window's decor view is the lookup root.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;

public class GrabNoticeActivity_ViewBinding implements Unbinder {
  private GrabNoticeActivity target;

  @UiThread
  public GrabNoticeActivity_ViewBinding(GrabNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabNoticeActivity_ViewBinding(GrabNoticeActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.goGrabView = Utils.findRequiredViewAsType(source, R.id.go_grab_ticket, "field 'goGrabView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind throw.
    this.target = null;

    target.goGrabView = null;
  }
}
