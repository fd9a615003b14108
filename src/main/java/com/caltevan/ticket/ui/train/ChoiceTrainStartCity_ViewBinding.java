/*
 * Binds eight view fields of a ChoiceTrainStartCity activity to views found by resource id, and
 * clears them again in unbind. The one-argument constructor searches the activity's whole window.
 * unbind may run only once per binding, because a second call throws.
 */
package com.caltevan.ticket.ui.train;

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

public class ChoiceTrainStartCity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; null here is the sign that unbind has already run.
   */
  private ChoiceTrainStartCity target;

  @UiThread
  public ChoiceTrainStartCity_ViewBinding(ChoiceTrainStartCity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceTrainStartCity_ViewBinding(ChoiceTrainStartCity target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType fails with an exception naming the
    // quoted field if the id is absent under source or the view has another class.
    target.listView = Utils.findRequiredViewAsType(source, R.id.start_city_list, "field 'listView'", RecyclerView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_start_city_list, "field 'searchListView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar_start_city, "field 'sideBar'", SideBar.class);
    target.sideBarView = Utils.findRequiredViewAsType(source, R.id.start_city_sidebar_contact, "field 'sideBarView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_choice_start_city, "field 'titleView'", Title.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_city_list_no_data, "field 'noDataView'", NoDataView.class);
    target.listDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_start_city_list, "field 'listDataView'", FrameLayout.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search_start_city, "field 'inputSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and the field nulled before any view is cleared, so a repeated unbind
    // reaches the exception rather than clearing the fields a second time.
    ChoiceTrainStartCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields the constructor set.
    target.listView = null;
    target.searchListView = null;
    target.sideBar = null;
    target.sideBarView = null;
    target.titleView = null;
    target.noDataView = null;
    target.listDataView = null;
    target.inputSearch = null;
  }
}
