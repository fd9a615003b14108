/*
 * Connects SearchAddress's inputSearch and listView fields to their views by id, looking them up
 * in a given view or in the window's decor view, and sets the fields to null again on unbind.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ClearEditText;

public class SearchAddress_ViewBinding implements Unbinder {
  private SearchAddress target;

  @UiThread
  public SearchAddress_ViewBinding(SearchAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddress_ViewBinding(SearchAddress target, View source) {
    this.target = target;

    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_off_point_search, "field 'inputSearch'", ClearEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.off_point_choice_list, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddress target = this.target;
    // Unbind works only once; a second call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearch = null;
    target.listView = null;
  }
}
