/*
 * Connects ChoiceTrainTargetCity's eight view fields to views in its layout and releases them
 * again. A constructor looks up each view by id under a root view and assigns it straight into the
 * activity's package-visible fields. unbind() nulls the same eight fields. Binding must come
 * before the activity reads those fields, and unbind may run only once per binding.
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

public class ChoiceTrainTargetCity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private ChoiceTrainTargetCity target;

  @UiThread
  public ChoiceTrainTargetCity_ViewBinding(ChoiceTrainTargetCity target) {
    // Without an explicit root, the window's decor view is used, so ids are found anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceTrainTargetCity_ViewBinding(ChoiceTrainTargetCity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested class.
    // The quoted field name is used in that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.start_city_list, "field 'listView'", RecyclerView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_start_city_list, "field 'searchListView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar_start_city, "field 'sideBar'", SideBar.class);
    target.sideBarView = Utils.findRequiredViewAsType(source, R.id.start_city_sidebar_contact, "field 'sideBarView'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_city_list_no_data, "field 'noDataView'", NoDataView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_choice_start_city, "field 'titleView'", Title.class);
    target.listDataView = Utils.findRequiredViewAsType(source, R.id.layout_choice_start_city_list, "field 'listDataView'", FrameLayout.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search_start_city, "field 'inputSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceTrainTargetCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call reaches the check above and
    // throws instead of repeating the work.
    this.target = null;

    target.listView = null;
    target.searchListView = null;
    target.sideBar = null;
    target.sideBarView = null;
    target.noDataView = null;
    target.titleView = null;
    target.listDataView = null;
    target.inputSearch = null;
  }
}
