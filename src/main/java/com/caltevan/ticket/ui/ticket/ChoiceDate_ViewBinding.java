/*
 * Links ChoiceDate's date list field to the view with that id, failing with the field's
 * description if the view is missing. unbind clears the field and throws if called a second time.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;

public class ChoiceDate_ViewBinding implements Unbinder {
  private ChoiceDate target;

  @UiThread
  public ChoiceDate_ViewBinding(ChoiceDate target) {
    // Looks the view up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceDate_ViewBinding(ChoiceDate target, View source) {
    this.target = target;

    target.dateList = Utils.findRequiredViewAsType(source, R.id.date_list, "field 'dateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceDate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateList = null;
  }
}
