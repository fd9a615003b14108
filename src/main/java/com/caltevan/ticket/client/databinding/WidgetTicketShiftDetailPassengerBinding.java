/*
 * Gives typed access to the thirteen id-bearing views of the widget_ticket_shift_detail_passenger
 * layout. Each view is held in a final field that the constructor sets once. A caller gets an
 * instance either by binding an already inflated root view or by inflating the layout. Every
 * static helper ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same
 * layout id, and fills in DataBindingUtil.getDefaultComponent() when no component is given. The
 * concrete subclass decides which inflated view goes into which field.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.client.R;

public abstract class WidgetTicketShiftDetailPassengerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addChildLayout;
    @NonNull
    public final TextView addChildNormal;
    @NonNull
    public final LinearLayout addContactLayout;
    @NonNull
    public final TextView addContactLine;
    @NonNull
    public final TextView addContactNotice;
    @NonNull
    public final MostRecyclerView addContactRecycler;
    @NonNull
    public final LinearLayout addContactRecyclerLayout;
    @NonNull
    public final TextView addContactTip;
    @NonNull
    public final TextView addContactTitle;
    @NonNull
    public final TextView addOnlyChild;
    @NonNull
    public final LinearLayout addShortcutsContact;
    @NonNull
    public final RelativeLayout addShortcutsLayout;
    @NonNull
    public final RecyclerView addShortcutsRecycler;

    public WidgetTicketShiftDetailPassengerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout addChildLayout, TextView addChildNormal, LinearLayout addContactLayout, TextView addContactLine, TextView addContactNotice, MostRecyclerView addContactRecycler, LinearLayout addContactRecyclerLayout, TextView addContactTip, TextView addContactTitle, TextView addOnlyChild, LinearLayout addShortcutsContact, RelativeLayout addShortcutsLayout, RecyclerView addShortcutsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.addChildLayout = addChildLayout;
        this.addChildNormal = addChildNormal;
        this.addContactLayout = addContactLayout;
        this.addContactLine = addContactLine;
        this.addContactNotice = addContactNotice;
        this.addContactRecycler = addContactRecycler;
        this.addContactRecyclerLayout = addContactRecyclerLayout;
        this.addContactTip = addContactTip;
        this.addContactTitle = addContactTitle;
        this.addOnlyChild = addOnlyChild;
        this.addShortcutsContact = addShortcutsContact;
        this.addShortcutsLayout = addShortcutsLayout;
        this.addShortcutsRecycler = addShortcutsRecycler;
    }

    /**
     * Binds an existing root view of this layout using the app-wide default component.
     */
    public static WidgetTicketShiftDetailPassengerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetTicketShiftDetailPassengerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from widget_ticket_shift_detail_passenger, since
        // ViewDataBinding.bind picks the binding class from that layout id.
        return (WidgetTicketShiftDetailPassengerBinding) ViewDataBinding.bind(component, view, R.layout.widget_ticket_shift_detail_passenger);
    }

    @NonNull
    public static WidgetTicketShiftDetailPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout parameters are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetTicketShiftDetailPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // When root is non-null and attachToParent is false, root only supplies layout parameters
        // for the inflated view. With true, the view is also added to root.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetTicketShiftDetailPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (WidgetTicketShiftDetailPassengerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_ticket_shift_detail_passenger, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static WidgetTicketShiftDetailPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and no attachment.
        return (WidgetTicketShiftDetailPassengerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_ticket_shift_detail_passenger, null, false, component);
    }
}
