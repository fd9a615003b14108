/*
 * Assigns the activity's three bound views by looking up their ids in the given view, by default
 * the window's decor view, with each lookup required to succeed. unbind clears those fields and
 * throws if called a second time.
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

public class ChoiceAddress_ViewBinding implements Unbinder {
  private ChoiceAddress target;

  @UiThread
  public ChoiceAddress_ViewBinding(ChoiceAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceAddress_ViewBinding(ChoiceAddress target, View source) {
    this.target = target;

    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_choice_address, "field 'inputSearch'", ClearEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.choice_address_list, "field 'listView'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.choice_address_location, "field 'location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceAddress target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearch = null;
    target.listView = null;
    target.location = null;
  }
}
