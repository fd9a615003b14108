/*
 * Looks up each bound view of AddEvaluate by id under a given root view, stores it into the
 * activity's package-visible fields, and clears those fields again on unbind. One binding instance
 * serves one activity and can be unbound only once.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.EvaluateEdit;
import com.caltevan.ticket.ui.widget.Title;

public class AddEvaluate_ViewBinding implements Unbinder {
  private AddEvaluate target;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public AddEvaluate_ViewBinding(AddEvaluate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEvaluate_ViewBinding(AddEvaluate target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has a different
    // type; the quoted field name appears in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.evaluate_title, "field 'title'", Title.class);
    target.startCity = Utils.findRequiredViewAsType(source, R.id.evaluate_start_city, "field 'startCity'", TextView.class);
    target.startStation = Utils.findRequiredViewAsType(source, R.id.evaluate_start_station, "field 'startStation'", TextView.class);
    target.endCity = Utils.findRequiredViewAsType(source, R.id.evaluate_end_city, "field 'endCity'", TextView.class);
    target.endStation = Utils.findRequiredViewAsType(source, R.id.evaluate_end_station, "field 'endStation'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.evaluate_date, "field 'date'", TextView.class);
    target.shuttleStartLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_start, "field 'shuttleStartLayout'", LinearLayout.class);
    target.shuttleStartInfo = Utils.findRequiredViewAsType(source, R.id.evaluate_start_info, "field 'shuttleStartInfo'", TextView.class);
    target.shuttleEndLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_end, "field 'shuttleEndLayout'", LinearLayout.class);
    target.shuttleEndInfo = Utils.findRequiredViewAsType(source, R.id.evaluate_end_info, "field 'shuttleEndInfo'", TextView.class);
    target.evaluateAll = Utils.findRequiredViewAsType(source, R.id.evaluate_all, "field 'evaluateAll'", EvaluateEdit.class);
    target.evaluateGive = Utils.findRequiredViewAsType(source, R.id.evaluate_give, "field 'evaluateGive'", EvaluateEdit.class);
    target.evaluatePick = Utils.findRequiredViewAsType(source, R.id.evaluate_pick, "field 'evaluatePick'", EvaluateEdit.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.evaluate_submit, "field 'submitButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind finds null and throws
    // instead of running again.
    AddEvaluate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its views, and any later use of these fields hits
    // null.
    target.title = null;
    target.startCity = null;
    target.startStation = null;
    target.endCity = null;
    target.endStation = null;
    target.date = null;
    target.shuttleStartLayout = null;
    target.shuttleStartInfo = null;
    target.shuttleEndLayout = null;
    target.shuttleEndInfo = null;
    target.evaluateAll = null;
    target.evaluateGive = null;
    target.evaluatePick = null;
    target.submitButton = null;
  }
}
