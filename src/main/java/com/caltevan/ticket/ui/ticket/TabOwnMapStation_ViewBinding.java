/*
 * Connects the activity's two view fields to the views with the matching ids in a view tree, by
 * default the activity's window decor view, and fails if either view is missing. unbind clears
 * those fields and this binding's reference to the activity; a second unbind throws because the
 * reference is already null.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.caltevan.gz.ticket.R;

public class TabOwnMapStation_ViewBinding implements Unbinder {
  private TabOwnMapStation activity;

  @UiThread
  public TabOwnMapStation_ViewBinding(TabOwnMapStation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabOwnMapStation_ViewBinding(TabOwnMapStation target, View source) {
    this.activity = target;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.tab_map, "field 'mapView'", MapView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.map_location_reset, "field 'locationView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabOwnMapStation target = this.activity;
    // A null activity means unbind has already run, so this is the repeated-call case.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.mapView = null;
      target.locationView = null;
    }
  }
}
