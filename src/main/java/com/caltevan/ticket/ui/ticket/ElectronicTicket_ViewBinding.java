/*
 * Binds ElectronicTicket's six view fields by looking up their ids under a root view and casting
 * each to its declared type. unbind later clears them. The one-argument constructor uses the
 * window's decor view as the root, so any view in the activity's content can be found. Each lookup
 * fails with an exception if the id is missing or has the wrong type.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;

public class ElectronicTicket_ViewBinding implements Unbinder {
    private ElectronicTicket target;

    @UiThread
    public ElectronicTicket_ViewBinding(ElectronicTicket electronicTicket) {
        // The decor view is the root of the whole window, including the content set in create.
        this(electronicTicket, electronicTicket.getWindow().getDecorView());
    }

    @UiThread
    public ElectronicTicket_ViewBinding(ElectronicTicket electronicTicket, View view) {
        // target is kept so unbind can clear the same activity's fields.
        this.target = electronicTicket;
        electronicTicket.previousView = (TextView) Utils.findRequiredViewAsType(view, R.id.electronic_button_previous, "field 'previousView'", TextView.class);
        electronicTicket.nextView = (TextView) Utils.findRequiredViewAsType(view, R.id.electronic_button_next, "field 'nextView'", TextView.class);
        electronicTicket.waringView = (TextView) Utils.findRequiredViewAsType(view, R.id.electronic_ticket_waring, "field 'waringView'", TextView.class);
        electronicTicket.waringLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.electronic_ticket_waring_layout, "field 'waringLayout'", LinearLayout.class);
        electronicTicket.viewPagerView = (ViewPager) Utils.findRequiredViewAsType(view, R.id.electronic_view_pager, "field 'viewPagerView'", ViewPager.class);
        electronicTicket.buttonLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.electronic_button_layout, "field 'buttonLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ElectronicTicket electronicTicket = this.target;
        // A second unbind fails because target is nulled on the first call.
        if (electronicTicket == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as spent before the views are released.
        this.target = null;
        electronicTicket.previousView = null;
        electronicTicket.nextView = null;
        electronicTicket.waringView = null;
        electronicTicket.waringLayout = null;
        electronicTicket.viewPagerView = null;
        electronicTicket.buttonLayout = null;
    }
}
