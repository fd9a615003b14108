/*
 * Binds the agreement list and its empty-state view to a TrainAgreements activity, by default from
 * its window decor view. unbind nulls both fields and may run only once.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.view.NoDataView;

public class TrainAgreements_ViewBinding implements Unbinder {
  private TrainAgreements target;

  @UiThread
  public TrainAgreements_ViewBinding(TrainAgreements target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainAgreements_ViewBinding(TrainAgreements target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException here, before the activity can
    // use the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.train_agreement_list, "field 'listView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.train_agreement_no_data, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainAgreements target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind throw.
    this.target = null;

    target.listView = null;
    target.noDataView = null;
  }
}
