/*
 * Gives typed access to the nine views of the activity_grab_ticket_order_detail layout: seven
 * TextViews and a LinearLayout, together with a TitleView and a GrabTicketOrderInfoView. The
 * inflate overloads end in ViewDataBinding.inflateInternal, and the bind overloads end in
 * ViewDataBinding.bind, both with R.layout.activity_grab_ticket_order_detail. The library
 * therefore chooses and builds the concrete binding, and these methods only cast the result. The
 * non-deprecated overloads add DataBindingUtil.getDefaultComponent() and forward to a deprecated
 * overload that takes the component explicitly. The view fields are final and assigned once in the
 * constructor, in the order of its parameters.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.grab.widget.GrabTicketOrderInfoView;

public abstract class ActivityGrabTicketOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView grabTicketOrderDetailCancel;
    @NonNull
    public final TextView grabTicketOrderDetailClick;
    @NonNull
    public final TextView grabTicketOrderDetailDate;
    @NonNull
    public final GrabTicketOrderInfoView grabTicketOrderDetailInfo;
    @NonNull
    public final TextView grabTicketOrderDetailPassenger;
    @NonNull
    public final TextView grabTicketOrderDetailShift;
    @NonNull
    public final TextView grabTicketOrderDetailSit;
    @NonNull
    public final LinearLayout layoutGrabTicketOrderDetailClick;
    @NonNull
    public final TitleView titleGrabTicketOrderDetail;

    /**
     * The nine view parameters follow the field order, not the order of the layout. A subclass
     * must pass each one in the matching position, because all of them share a type except the
     * info view, the layout and the title.
     */
    public ActivityGrabTicketOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView grabTicketOrderDetailCancel, TextView grabTicketOrderDetailClick,
            TextView grabTicketOrderDetailDate, GrabTicketOrderInfoView grabTicketOrderDetailInfo,
            TextView grabTicketOrderDetailPassenger, TextView grabTicketOrderDetailShift,
            TextView grabTicketOrderDetailSit, LinearLayout layoutGrabTicketOrderDetailClick,
            TitleView titleGrabTicketOrderDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grabTicketOrderDetailCancel = grabTicketOrderDetailCancel;
        this.grabTicketOrderDetailClick = grabTicketOrderDetailClick;
        this.grabTicketOrderDetailDate = grabTicketOrderDetailDate;
        this.grabTicketOrderDetailInfo = grabTicketOrderDetailInfo;
        this.grabTicketOrderDetailPassenger = grabTicketOrderDetailPassenger;
        this.grabTicketOrderDetailShift = grabTicketOrderDetailShift;
        this.grabTicketOrderDetailSit = grabTicketOrderDetailSit;
        this.layoutGrabTicketOrderDetailClick = layoutGrabTicketOrderDetailClick;
        this.titleGrabTicketOrderDetail = titleGrabTicketOrderDetail;
    }

    /**
     * Passes a null parent, so the result has no parent layout params.
     */
    @NonNull
    public static ActivityGrabTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrabTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params even when attachToRoot is false. Only a true flag
        // adds the view to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component for inflateInternal. The non-deprecated overloads pass
     * the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityGrabTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGrabTicketOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grab_ticket_order_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTicketOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates detached: the parent is null and attachToRoot is false.
        return (ActivityGrabTicketOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grab_ticket_order_detail, null, false, component);
    }

    public static ActivityGrabTicketOrderDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout. The default component is added before
        // delegating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGrabTicketOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view came from activity_grab_ticket_order_detail; any other layout
        // yields a different binding type.
        return (ActivityGrabTicketOrderDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_grab_ticket_order_detail);
    }
}
