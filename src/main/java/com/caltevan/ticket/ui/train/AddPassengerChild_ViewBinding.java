/*
 * Fills AddPassengerChild's two view fields from a given root view and clears them on unbind.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.view.ChildPassengerView;

public class AddPassengerChild_ViewBinding implements Unbinder {
  private AddPassengerChild target;

  @UiThread
  public AddPassengerChild_ViewBinding(AddPassengerChild target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.addView = Utils.findRequiredViewAsType(source, R.id.click_add_passenger_child, "field 'addView'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_add_passenger_child, "field 'inputView'", ChildPassengerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPassengerChild target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addView = null;
    target.inputView = null;
  }
}
