/*
 * Binds TrainPaySucceed's three view fields in ButterKnife's generated style. The constructor
 * finds each required view by id in the given root, which defaults to the window's decor view, and
 * assigns it to the activity's package-private field. unbind nulls those fields and clears its own
 * target reference, so a second unbind throws IllegalStateException.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class TrainPaySucceed_ViewBinding implements Unbinder {
  private TrainPaySucceed target;

  @UiThread
  public TrainPaySucceed_ViewBinding(TrainPaySucceed target) {
    // Searching from the decor view means the lookups only succeed after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainPaySucceed_ViewBinding(TrainPaySucceed target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.train_pay_succeed_title, "field 'title'", Title.class);
    target.backMain = Utils.findRequiredViewAsType(source, R.id.train_pay_succeed_back, "field 'backMain'", TextView.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.train_pay_order_detail, "field 'orderDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainPaySucceed target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backMain = null;
    target.orderDetail = null;
  }
}
