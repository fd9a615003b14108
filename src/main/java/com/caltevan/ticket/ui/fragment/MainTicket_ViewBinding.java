/*
 * ButterKnife binding for MainTicket: the constructor looks up ten views by ID in the inflated
 * layout and assigns each to its matching fragment field, and unbind clears those fields.
 */
package com.caltevan.ticket.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.IconTextDrawRight;

public class MainTicket_ViewBinding implements Unbinder {
  private MainTicket target;

  @UiThread
  public MainTicket_ViewBinding(MainTicket target, View source) {
    this.target = target;

    target.changeView = Utils.findRequiredViewAsType(source, R.id.main_new_change_start_end, "field 'changeView'", ImageView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_new_start_city, "field 'startLayout'", LinearLayout.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_new_end_city, "field 'endLayout'", LinearLayout.class);
    target.endAddressView = Utils.findRequiredViewAsType(source, R.id.main_new_end_city_address, "field 'endAddressView'", TextView.class);
    target.startAddressView = Utils.findRequiredViewAsType(source, R.id.main_new_start_city_address, "field 'startAddressView'", TextView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.main_new_choice_day, "field 'dayView'", IconTextDrawRight.class);
    target.clickSearch = Utils.findRequiredViewAsType(source, R.id.click_main_new_search_shift, "field 'clickSearch'", TextView.class);
    target.publishAdvert = Utils.findRequiredViewAsType(source, R.id.main_advertisement, "field 'publishAdvert'", TextView.class);
    target.advertLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_advertisement, "field 'advertLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_ticket, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTicket target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first means any later unbind call fails the check above
    // instead of clearing the fields again.
    this.target = null;

    // Nulling the fields lets the views be collected after the fragment's view is destroyed.
    target.changeView = null;
    target.startLayout = null;
    target.endLayout = null;
    target.endAddressView = null;
    target.startAddressView = null;
    target.dayView = null;
    target.clickSearch = null;
    target.publishAdvert = null;
    target.advertLayout = null;
    target.rootLayout = null;
  }
}
