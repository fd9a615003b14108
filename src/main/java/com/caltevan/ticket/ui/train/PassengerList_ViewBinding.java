/*
 * Binds the search box, add button, passenger list and empty-state layout of a PassengerList to
 * its fields, and clears them again on unbind. The one-argument constructor searches the
 * activity's window decor view. unbind works once, and a second call throws.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ClearEditText;

public class PassengerList_ViewBinding implements Unbinder {
  private PassengerList target;

  @UiThread
  public PassengerList_ViewBinding(PassengerList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerList_ViewBinding(PassengerList target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing from the root or the
    // view there is of another type.
    target.inputSearchView = Utils.findRequiredViewAsType(source, R.id.input_search_passenger_list, "field 'inputSearchView'", ClearEditText.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.click_add_passenger, "field 'addView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.passenger_list_view, "field 'listView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_passenger_no_data, "field 'noDataView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.inputSearchView = null;
    target.addView = null;
    target.listView = null;
    target.noDataView = null;
  }
}
