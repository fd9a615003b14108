/*
 * Binds and clears AddPassengerAdult's three view fields: the constructor looks each one up by id
 * in the given root view, failing if a view is missing or of the wrong type, and unbind() sets
 * them to null. unbind() works only once, since a second call finds the target cleared and throws
 * IllegalStateException.
 */
package com.caltevan.ticket.ui.train;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.view.AdultPassengerView;

public class AddPassengerAdult_ViewBinding implements Unbinder {

   private AddPassengerAdult target;

   @UiThread
   public AddPassengerAdult_ViewBinding(AddPassengerAdult target, View source) {
      this.target = target;

      target.clickAddView = Utils.findRequiredViewAsType(source, R.id.click_add_passenger_adult, "field 'clickAddView'", TextView.class);
      target.inputView = Utils.findRequiredViewAsType(source, R.id.input_add_passenger_adult, "field 'inputView'", AdultPassengerView.class);
      target.noticeView = Utils.findRequiredViewAsType(source, R.id.add_passenger_adult_notice, "field 'noticeView'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      AddPassengerAdult target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before the fields are nulled, which is what lets a repeated call be detected.
      this.target = null;

      target.clickAddView = null;
      target.inputView = null;
      target.noticeView = null;
   }
}
