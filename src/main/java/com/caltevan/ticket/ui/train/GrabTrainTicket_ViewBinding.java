/*
 * Binds a GrabTrainTicket screen to nine views in its layout, including the swap image, the start
 * and end station text, three choice fields and an end-time layout. Construction finds every view
 * by id beneath a root view and stores it on the target, and unbind reverses those stores. The
 * single-argument form takes the window's decor view as that root.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.ChoiceNoticeText;

public class GrabTrainTicket_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private GrabTrainTicket target;

  @UiThread
  public GrabTrainTicket_ViewBinding(GrabTrainTicket target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabTrainTicket_ViewBinding(GrabTrainTicket target, View source) {
    this.target = target;

    // Throws if the view is missing or of the wrong class, so the layout must contain all nine
    // ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_grab_train_ticket, "field 'titleView'", Title.class);
    target.clickNextView = Utils.findRequiredViewAsType(source, R.id.click_grab_train_ticket, "field 'clickNextView'", TextView.class);
    target.changeView = Utils.findRequiredViewAsType(source, R.id.grab_train_ticket_change, "field 'changeView'", ImageView.class);
    target.startStationView = Utils.findRequiredViewAsType(source, R.id.grab_train_ticket_start, "field 'startStationView'", TextView.class);
    target.endStationView = Utils.findRequiredViewAsType(source, R.id.grab_train_ticket_end, "field 'endStationView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.grab_train_ticket_time, "field 'timeView'", ChoiceNoticeText.class);
    target.shiftView = Utils.findRequiredViewAsType(source, R.id.grab_train_ticket_shift, "field 'shiftView'", ChoiceNoticeText.class);
    target.sitView = Utils.findRequiredViewAsType(source, R.id.grab_train_ticket_sit, "field 'sitView'", ChoiceNoticeText.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.layout_grab_ticket_end_time, "field 'endTimeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabTrainTicket target = this.target;
    // Guards against a second unbind: after the first call, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order here matches the constructor, and any field added there needs a matching null
    // here.
    target.titleView = null;
    target.clickNextView = null;
    target.changeView = null;
    target.startStationView = null;
    target.endStationView = null;
    target.timeView = null;
    target.shiftView = null;
    target.sitView = null;
    target.endTimeLayout = null;
  }
}
