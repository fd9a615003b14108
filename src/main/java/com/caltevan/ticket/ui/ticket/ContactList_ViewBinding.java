/*
 * Looks up the six bound views of ContactList by id, stores them in its fields and clears them
 * again on unbind. Each lookup fails at once if the view is missing or has another type, so the
 * layout and the fields must match.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.Title;

public class ContactList_ViewBinding implements Unbinder {
  private ContactList target;

  @UiThread
  public ContactList_ViewBinding(ContactList target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactList_ViewBinding(ContactList target, View source) {
    this.target = target;

    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search_choice_passenger_list, "field 'inputSearch'", ClearEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.add_passenger_list_view, "field 'listView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_passenger_no_data, "field 'noDataView'", LinearLayout.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.click_add_choice_passenger, "field 'addView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_add_passenger_list, "field 'titleView'", Title.class);
    target.addIconView = Utils.findRequiredViewAsType(source, R.id.click_add_icon, "field 'addIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactList target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearch = null;
    target.listView = null;
    target.noDataView = null;
    target.addView = null;
    target.titleView = null;
    target.addIconView = null;
  }
}
