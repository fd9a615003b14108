/*
 * Binds the views of a TrainList activity's layout to its fields, and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root for the lookups. The
 * two-argument constructor finds each view by id and casts it to its field's type. unbind releases
 * the activity and nulls the same ten fields; a second call throws.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.TitleShift;
import com.caltevan.ticket.ui.widget.view.NoInternetView;
import com.caltevan.ticket.ui.widget.view.NoTrainDataView;
import com.caltevan.ticket.ui.widget.view.ScreenIconView;
import com.caltevan.ticket.ui.widget.view.ShiftDayView;

public class TrainList_ViewBinding implements Unbinder {
  private TrainList target;

  @UiThread
  public TrainList_ViewBinding(TrainList target) {
    // The decor view is the window's top-level view, so any id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainList_ViewBinding(TrainList target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent or the view has
    // another type, and the quoted field name goes into the message. Every lookup below follows
    // the same rule.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_train_list, "field 'titleView'", TitleShift.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.title_train_day, "field 'dayView'", ShiftDayView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.train_list_view, "field 'listView'", RecyclerView.class);
    target.screenMoreView = Utils.findRequiredViewAsType(source, R.id.train_screen_more, "field 'screenMoreView'", ScreenIconView.class);
    target.screenTimeView = Utils.findRequiredViewAsType(source, R.id.train_screen_time, "field 'screenTimeView'", ScreenIconView.class);
    target.screenSectionView = Utils.findRequiredViewAsType(source, R.id.train_screen_section, "field 'screenSectionView'", ScreenIconView.class);
    target.screenTicketView = Utils.findRequiredViewAsType(source, R.id.train_screen_ticket, "field 'screenTicketView'", ScreenIconView.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.layout_train_screen, "field 'screenLayout'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.train_list_no_data, "field 'noDataView'", NoTrainDataView.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.train_list_no_internet, "field 'noInternetView'", NoInternetView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainList target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call is caught by the
    // check above.
    this.target = null;

    // Nulling each field leaves the activity holding no references to these views after unbinding.
    target.titleView = null;
    target.dayView = null;
    target.listView = null;
    target.screenMoreView = null;
    target.screenTimeView = null;
    target.screenSectionView = null;
    target.screenTicketView = null;
    target.screenLayout = null;
    target.noDataView = null;
    target.noInternetView = null;
  }
}
