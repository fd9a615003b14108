/*
 * Fills ChoiceStartCity's nine view fields and clears them again. The constructor finds each view
 * by id under the source view, which by default is the window's decor view. Every lookup is
 * required, and its field name labels the error when a view is missing or is not of the requested
 * class. unbind detaches the activity first and then nulls every field. A second unbind throws.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.SideBar;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;

public class ChoiceStartCity_ViewBinding implements Unbinder {
  private ChoiceStartCity target;

  @UiThread
  public ChoiceStartCity_ViewBinding(ChoiceStartCity target) {
    // The one-argument form searches the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceStartCity_ViewBinding(ChoiceStartCity target, View source) {
    this.target = target;

    // Both recycler views are bound here, one for the city list and one for search results.
    target.listView = Utils.findRequiredViewAsType(source, R.id.start_city_list, "field 'listView'", RecyclerView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_start_city_list, "field 'searchListView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar_start_city, "field 'sideBar'", SideBar.class);
    target.sideBarView = Utils.findRequiredViewAsType(source, R.id.start_city_sidebar_contact, "field 'sideBarView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_choice_start_city, "field 'titleView'", Title.class);
    // Two distinct NoDataView fields are bound, one for the empty list and one for the no-search
    // state, each from its own id.
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_city_list_no_data, "field 'noDataView'", NoDataView.class);
    target.listDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_start_city_list, "field 'listDataView'", FrameLayout.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search_start_city, "field 'inputSearch'", ClearEditText.class);
    target.noSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_choice_city_no_search, "field 'noSearchLayout'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceStartCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    target.listView = null;
    target.searchListView = null;
    target.sideBar = null;
    target.sideBarView = null;
    target.titleView = null;
    target.noDataView = null;
    target.listDataView = null;
    target.inputSearch = null;
    target.noSearchLayout = null;
  }
}
