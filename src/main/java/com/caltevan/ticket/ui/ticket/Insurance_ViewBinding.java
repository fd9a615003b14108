/*
 * Binds the Insurance screen's list and title views to its fields by looking each one up by id.
 * The one-argument constructor searches the window's decor view, and unbind clears both fields
 * again.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class Insurance_ViewBinding implements Unbinder {
  private Insurance target;

  @UiThread
  public Insurance_ViewBinding(Insurance target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Insurance_ViewBinding(Insurance target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.ticket_insurance_list, "field 'listView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.insurance_title, "field 'titleView'", Title.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Insurance target = this.target;
    // Unbind nulls target on its first call, so a second call throws and each binding is released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.titleView = null;
  }
}
