/*
 * ButterKnife binding for Agreements. The constructor finds the title, list and no-data views by
 * id under a root view and writes them into the activity's fields, and unbind clears them and
 * drops the activity reference.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.NoDataView;

public class Agreements_ViewBinding implements Unbinder {
  private Agreements target;

  @UiThread
  public Agreements_ViewBinding(Agreements target) {
    // The decor view covers the whole window, so the lookups succeed once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Agreements_ViewBinding(Agreements target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.message_center_title, "field 'title'", Title.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.message_center_list, "field 'listView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.message_center_no_data, "field 'noData'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Agreements target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listView = null;
    target.noData = null;
  }
}
