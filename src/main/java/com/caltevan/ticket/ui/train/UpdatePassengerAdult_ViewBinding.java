/*
 * Binds the two views of an UpdatePassengerAdult screen, by id, into its clickAddView and
 * inputView fields, and clears them on unbind. The one-argument constructor searches the
 * activity's window decor view, and the other searches the given root. Each lookup throws if the
 * id is absent or the view has another type.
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

public class UpdatePassengerAdult_ViewBinding implements Unbinder {
    private UpdatePassengerAdult target;


    @UiThread
    public UpdatePassengerAdult_ViewBinding(UpdatePassengerAdult target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePassengerAdult_ViewBinding(UpdatePassengerAdult target, View source) {
        this.target = target;

        target.clickAddView = Utils.findRequiredViewAsType(source, R.id.click_add_passenger_adult, "field 'clickAddView'", TextView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.input_update_passenger_adult, "field 'inputView'", AdultPassengerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePassengerAdult target = this.target;
        // A second unbind throws, because the first one sets target to null before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clickAddView = null;
        target.inputView = null;
    }
}
