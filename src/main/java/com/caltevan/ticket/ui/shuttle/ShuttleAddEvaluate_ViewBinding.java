/*
 * Binds ShuttleAddEvaluate's ten view fields to views found by id and clears them again on unbind,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the activity's
 * decor view. findRequiredViewAsType fails if an id is absent or the view has another type.
 */
package com.caltevan.ticket.ui.shuttle;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.EvaluateShuttleEdit;
import com.caltevan.ticket.ui.widget.EvaluateShuttleView;
import com.caltevan.ticket.ui.widget.IconText;

public class ShuttleAddEvaluate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it to mark the bindings as cleared.
   */
  private ShuttleAddEvaluate target;

  @UiThread
  public ShuttleAddEvaluate_ViewBinding(ShuttleAddEvaluate target) {
    // Searches the whole window, so each bound id must exist somewhere in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleAddEvaluate_ViewBinding(ShuttleAddEvaluate target, View source) {
    this.target = target;

    target.contactHead = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_head, "field 'contactHead'", ImageView.class);
    target.contactContent = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_name, "field 'contactContent'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.shuttle_evaluate_add_start_address, "field 'startAddress'", IconText.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.shuttle_evaluate_add_end_address, "field 'endAddress'", IconText.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.shuttle_evaluate_add_price, "field 'priceText'", TextView.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.shuttle_evaluate_add_edit, "field 'editInput'", EvaluateShuttleEdit.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_shuttle_evaluate_add, "field 'scrollView'", ScrollView.class);
    target.evaluateView = Utils.findRequiredViewAsType(source, R.id.shuttle_evaluate_edit_view, "field 'evaluateView'", EvaluateShuttleView.class);
    target.detailCall = Utils.findRequiredViewAsType(source, R.id.shuttle_order_detail_call, "field 'detailCall'", ImageView.class);
    target.clickEvaluate = Utils.findRequiredViewAsType(source, R.id.click_shuttle_evaluate_add, "field 'clickEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleAddEvaluate target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object lives on;
    // any use of these fields afterwards sees null.
    target.contactHead = null;
    target.contactContent = null;
    target.startAddress = null;
    target.endAddress = null;
    target.priceText = null;
    target.editInput = null;
    target.scrollView = null;
    target.evaluateView = null;
    target.detailCall = null;
    target.clickEvaluate = null;
  }
}
