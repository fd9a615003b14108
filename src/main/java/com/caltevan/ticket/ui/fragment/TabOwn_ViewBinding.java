/*
 * Connects TabOwn's fifteen view fields to its layout and later clears them. The constructor
 * resolves each field from the source view by id and checks its type. unbind reverses this by
 * nulling every field and its own reference to the target. A second call to unbind throws, because
 * the target is already gone.
 */
package com.caltevan.ticket.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.OrderImageText;

public class TabOwn_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is what marks the bindings as cleared.
   */
  private TabOwn target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from the view tree
   * or the view is of a different type, so every listed id must exist in the inflated layout.
   */
  @UiThread
  public TabOwn_ViewBinding(TabOwn target, View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.own_head, "field 'headImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.own_head_title, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.own_head_content, "field 'userPhone'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_own_title, "field 'layoutTitle'", RelativeLayout.class);
    target.newMsg = Utils.findRequiredViewAsType(source, R.id.own_head_message_new, "field 'newMsg'", TextView.class);
    target.serviceTell = Utils.findRequiredViewAsType(source, R.id.own_service_tell, "field 'serviceTell'", TextView.class);
    target.contactView = Utils.findRequiredViewAsType(source, R.id.click_own_contact_list, "field 'contactView'", OrderImageText.class);
    target.messageCenterView = Utils.findRequiredViewAsType(source, R.id.own_message_center, "field 'messageCenterView'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.layout_own_head, "field 'headLayout'", LinearLayout.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.layout_service_call, "field 'callView'", LinearLayout.class);
    target.meiQiaView = Utils.findRequiredViewAsType(source, R.id.click_mei_chat, "field 'meiQiaView'", OrderImageText.class);
    target.setView = Utils.findRequiredViewAsType(source, R.id.click_set, "field 'setView'", OrderImageText.class);
    target.clickStationView = Utils.findRequiredViewAsType(source, R.id.click_station, "field 'clickStationView'", OrderImageText.class);
    target.couponView = Utils.findRequiredViewAsType(source, R.id.click_coupon, "field 'couponView'", OrderImageText.class);
    target.invoiceView = Utils.findRequiredViewAsType(source, R.id.own_click_invoice, "field 'invoiceView'", OrderImageText.class);
  }

  /**
   * Nulling the fields is what makes TabOwn's null checks on its views skip UI work after this
   * runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabOwn target = this.target;
    // Unbinding twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the fragment afterwards.
    this.target = null;

    target.headImage = null;
    target.userName = null;
    target.userPhone = null;
    target.layoutTitle = null;
    target.newMsg = null;
    target.serviceTell = null;
    target.contactView = null;
    target.messageCenterView = null;
    target.headLayout = null;
    target.callView = null;
    target.meiQiaView = null;
    target.setView = null;
    target.clickStationView = null;
    target.couponView = null;
    target.invoiceView = null;
  }
}
