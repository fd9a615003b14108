/*
 * Assigns UpdatePassengerChild's addView, inputView and titleView by id, from either the
 * activity's decor view or a given root, and sets them to null on unbind. Each lookup throws if
 * the id is missing or the view has another type.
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
import com.caltevan.ticket.ui.widget.view.ChildPassengerView;

public class UpdatePassengerChild_ViewBinding implements Unbinder {
    private UpdatePassengerChild target;


    @UiThread
    public UpdatePassengerChild_ViewBinding(UpdatePassengerChild target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePassengerChild_ViewBinding(UpdatePassengerChild target, View source) {
        this.target = target;

        target.addView = Utils.findRequiredViewAsType(source, R.id.click_add_passenger_child, "field 'addView'", TextView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.update_child_input, "field 'inputView'", ChildPassengerView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_update_passenger_child, "field 'titleView'", Title.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePassengerChild target = this.target;
        // Unbinding twice throws, because target is cleared on the first call. The fields are then
        // set to null, so the activity no longer references these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addView = null;
        target.inputView = null;
        target.titleView = null;
    }
}
