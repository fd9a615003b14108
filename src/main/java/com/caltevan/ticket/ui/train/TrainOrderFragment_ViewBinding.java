/*
 * Fills TrainOrderFragment's four annotated view fields from an inflated layout, and clears them
 * again. The constructor finds each required id in the given source view and casts it to its
 * field's type. unbind releases the fragment, nulls those fields, and throws if called a second
 * time.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;

public class TrainOrderFragment_ViewBinding implements Unbinder {
  private TrainOrderFragment target;

  @UiThread
  public TrainOrderFragment_ViewBinding(TrainOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, naming the quoted field
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.train_order_list_recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.train_order_list_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.train_order_list_hint_text, "field 'mHint'", TextView.class);
    target.noList = Utils.findRequiredViewAsType(source, R.id.train_order_list_no_order, "field 'noList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainOrderFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are cleared, the fragment holds no references to the unbound views.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mHint = null;
    target.noList = null;
  }
}
