/*
 * Links ChoiceContact's annotated view fields to the views in its layout and clears them again.
 * The constructor looks up each view under the given root and casts it to the field's type; if a
 * view is missing, it fails with the field's description in the message. unbind sets the fields
 * back to null and may run only once.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.Title;

public class ChoiceContact_ViewBinding implements Unbinder {
  private ChoiceContact target;

  @UiThread
  public ChoiceContact_ViewBinding(ChoiceContact target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceContact_ViewBinding(ChoiceContact target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_add_passenger_list, "field 'titleView'", Title.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search_choice_passenger_list, "field 'inputSearch'", ClearEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.add_passenger_list_view, "field 'listView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_passenger_no_data, "field 'noDataView'", LinearLayout.class);
    target.addLayoutView = Utils.findRequiredViewAsType(source, R.id.layout_click_add_choice_passenger, "field 'addLayoutView'", LinearLayout.class);
    target.addIconView = Utils.findRequiredViewAsType(source, R.id.click_add_icon, "field 'addIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceContact target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputSearch = null;
    target.listView = null;
    target.noDataView = null;
    target.addLayoutView = null;
    target.addIconView = null;
  }
}
