/*
 * Fills ChoicePoint's four view fields and clears them again. The constructor finds each view by
 * id under the source view, which by default is the window's decor view. The name passed with each
 * lookup labels the error when a view is missing or of the wrong type. unbind nulls the fields.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class ChoicePoint_ViewBinding implements Unbinder {
  private ChoicePoint target;

  @UiThread
  public ChoicePoint_ViewBinding(ChoicePoint target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicePoint_ViewBinding(ChoicePoint target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.choice_off_point_view, "field 'mapView'", MapView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_choice_off_point, "field 'title'", Title.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.point_search_list, "field 'searchListView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.layout_search_address, "field 'searchView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicePoint target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.title = null;
    target.searchListView = null;
    target.searchView = null;
  }
}
