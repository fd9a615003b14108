/*
 * Binds the activity's seven view fields to views found by ID in a source view and sets them back
 * to null on unbind.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.Title;

public class ChoicePassengerList_ViewBinding implements Unbinder {
  private ChoicePassengerList target;

  /**
   * Uses the window's decor view as the source, so the activity's content view must be set before
   * binding.
   */
  @UiThread
  public ChoicePassengerList_ViewBinding(ChoicePassengerList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicePassengerList_ViewBinding(ChoicePassengerList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.add_passenger_list_view, "field 'listView'", RecyclerView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.click_add_choice_passenger, "field 'addView'", TextView.class);
    target.inputSearchView = Utils.findRequiredViewAsType(source, R.id.input_search_choice_passenger_list, "field 'inputSearchView'", ClearEditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_add_passenger_list, "field 'titleView'", Title.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.click_add_choice_mobile_passenger, "field 'mobileView'", TextView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.click_add_icon, "field 'addIcon'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.click_add_choice_mobile_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicePassengerList target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.addView = null;
    target.inputSearchView = null;
    target.titleView = null;
    target.mobileView = null;
    target.addIcon = null;
    target.line = null;
  }
}
