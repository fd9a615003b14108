/*
 * Binds the insurance list and title bar to a TrainInsurance activity, by default from its window
 * decor view, and nulls both fields on unbind. Construction must follow setContentView.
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

public class TrainInsurance_ViewBinding implements Unbinder {
  private TrainInsurance target;

  @UiThread
  public TrainInsurance_ViewBinding(TrainInsurance target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainInsurance_ViewBinding(TrainInsurance target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws IllegalStateException naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.train_insurance_list, "field 'listView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_train_insurance, "field 'titleView'", Title.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainInsurance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the reference gone, any later unbind call fails the null check.
    this.target = null;

    target.listView = null;
    target.titleView = null;
  }
}
