/*
 * Connects MainTrain's annotated view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each of the twelve ids under the source view and assigns
 * it with a type check, failing when a required view is missing or of another type. unbind clears
 * the same fields and may run only once per binding.
 */
package com.caltevan.ticket.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.IconTextDrawRight;

public class MainTrain_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this to detect a second call.
   */
  private MainTrain target;

  @UiThread
  public MainTrain_ViewBinding(MainTrain target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.changeView = Utils.findRequiredViewAsType(source, R.id.click_main_train_change, "field 'changeView'", ImageView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_train_start_city, "field 'startLayout'", LinearLayout.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_train_end_city, "field 'endLayout'", LinearLayout.class);
    target.endAddressView = Utils.findRequiredViewAsType(source, R.id.main_train_end_city_address, "field 'endAddressView'", TextView.class);
    target.startAddressView = Utils.findRequiredViewAsType(source, R.id.main_train_start_city_address, "field 'startAddressView'", TextView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.main_train_choice_day, "field 'dayView'", IconTextDrawRight.class);
    target.clickSearch = Utils.findRequiredViewAsType(source, R.id.click_main_train_search_shift, "field 'clickSearch'", TextView.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_train_screen, "field 'screenLayout'", LinearLayout.class);
    target.screenView = Utils.findRequiredViewAsType(source, R.id.main_train_screen, "field 'screenView'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.main_train_history_grid, "field 'listView'", RecyclerView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.main_train_advertisement, "field 'noticeView'", TextView.class);
    target.trainAdvertLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_train_advertisement, "field 'trainAdvertLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTrain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the guard above and throws.
    this.target = null;

    target.changeView = null;
    target.startLayout = null;
    target.endLayout = null;
    target.endAddressView = null;
    target.startAddressView = null;
    target.dayView = null;
    target.clickSearch = null;
    target.screenLayout = null;
    target.screenView = null;
    target.listView = null;
    target.noticeView = null;
    target.trainAdvertLayout = null;
  }
}
