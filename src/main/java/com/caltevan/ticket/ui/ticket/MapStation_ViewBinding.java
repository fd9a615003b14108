/*
 * Looks up the eight views of the station map screen by id and assigns them to MapStation's
 * fields, then clears all eight on unbind. The one-argument constructor searches the activity's
 * decor view, and the two-argument form searches any given root. A missing view, or one of the
 * wrong type, makes the lookup throw instead of leaving a field null.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class MapStation_ViewBinding implements Unbinder {
  private MapStation target;

  @UiThread
  public MapStation_ViewBinding(MapStation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapStation_ViewBinding(MapStation target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.map_station_title, "field 'title'", Title.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_station_view, "field 'mapView'", MapView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.map_location_address_layout, "field 'addressLayout'", LinearLayout.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.map_location_station_name, "field 'stationName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.map_location_address, "field 'address'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.map_location_time, "field 'timeView'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.map_location_navigation, "field 'navigation'", LinearLayout.class);
    // callClick is bound even when the station has no phone number; MapStation only hides it in
    // that case.
    target.callClick = Utils.findRequiredViewAsType(source, R.id.map_location_tel, "field 'callClick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapStation target = this.target;
    // The first call nulls target, so unbinding twice throws. The local copy lets the fields be
    // cleared after the binding drops its reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mapView = null;
    target.addressLayout = null;
    target.stationName = null;
    target.address = null;
    target.timeView = null;
    target.navigation = null;
    target.callClick = null;
  }
}
