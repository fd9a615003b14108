/*
 * Binds TrainStationList's title, station RecyclerView and no-data view in ButterKnife's generated
 * style. The constructor finds each required view by id in the given root, defaulting to the decor
 * view, and stores it in the activity's package-private field. unbind nulls those fields and its
 * own target reference, so a second unbind throws IllegalStateException.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;

public class TrainStationList_ViewBinding implements Unbinder {
  private TrainStationList target;

  @UiThread
  public TrainStationList_ViewBinding(TrainStationList target) {
    // The decor-view root works only after setContentView has been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainStationList_ViewBinding(TrainStationList target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_train_station_list, "field 'titleView'", Title.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.train_station_list_view, "field 'listView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.train_station_no_data, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainStationList target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listView = null;
    target.noDataView = null;
  }
}
