/*
 * Binds the four annotated views of ShuttleAddress by id and clears them on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ClearEditText;

public class ShuttleAddress_ViewBinding implements Unbinder {
  private ShuttleAddress target;

  @UiThread
  public ShuttleAddress_ViewBinding(ShuttleAddress target) {
    // Binding with no source view looks the views up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleAddress_ViewBinding(ShuttleAddress target, View source) {
    this.target = target;

    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_choice_address, "field 'inputSearch'", ClearEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.choice_address_list, "field 'listView'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.choice_address_location, "field 'location'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.choice_address_text, "field 'tipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleAddress target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearch = null;
    target.listView = null;
    target.location = null;
    target.tipView = null;
  }
}
