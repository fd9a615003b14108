/*
 * Gives typed access to the nine views of the activity_grab_train_ticket layout: TextViews, one
 * ImageView, three ChoiceNoticeText views, a LinearLayout and a TitleView. Each inflate overload
 * reaches ViewDataBinding.inflateInternal, and each bind overload reaches ViewDataBinding.bind,
 * both with R.layout.activity_grab_train_ticket. The library therefore creates the concrete
 * binding, and this class casts it to its own type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to a deprecated overload that accepts one. The fields
 * are final and are filled once in the constructor, which a subclass calls with views it has
 * already located.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.grab.widget.ChoiceNoticeText;

public abstract class ActivityGrabTrainTicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView clickGrabTrainTicket;
    @NonNull
    public final ImageView grabTrainTicketChange;
    @NonNull
    public final TextView grabTrainTicketEnd;
    @NonNull
    public final ChoiceNoticeText grabTrainTicketShift;
    @NonNull
    public final ChoiceNoticeText grabTrainTicketSit;
    @NonNull
    public final TextView grabTrainTicketStart;
    @NonNull
    public final ChoiceNoticeText grabTrainTicketTime;
    @NonNull
    public final LinearLayout layoutGrabTicketEndTime;
    @NonNull
    public final TitleView titleGrabTrainTicket;

    /**
     * The parameters follow field order. The three ChoiceNoticeText arguments (shift, sit and
     * time) share a type and the TextViews share another, so a swapped position would still
     * compile but would point fields at the wrong views.
     */
    public ActivityGrabTrainTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView clickGrabTrainTicket, ImageView grabTrainTicketChange, TextView grabTrainTicketEnd,
            ChoiceNoticeText grabTrainTicketShift, ChoiceNoticeText grabTrainTicketSit,
            TextView grabTrainTicketStart, ChoiceNoticeText grabTrainTicketTime,
            LinearLayout layoutGrabTicketEndTime, TitleView titleGrabTrainTicket) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickGrabTrainTicket = clickGrabTrainTicket;
        this.grabTrainTicketChange = grabTrainTicketChange;
        this.grabTrainTicketEnd = grabTrainTicketEnd;
        this.grabTrainTicketShift = grabTrainTicketShift;
        this.grabTrainTicketSit = grabTrainTicketSit;
        this.grabTrainTicketStart = grabTrainTicketStart;
        this.grabTrainTicketTime = grabTrainTicketTime;
        this.layoutGrabTicketEndTime = layoutGrabTicketEndTime;
        this.titleGrabTrainTicket = titleGrabTrainTicket;
    }

    /**
     * Inflates without a parent, so the view is not attached.
     */
    @NonNull
    public static ActivityGrabTrainTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGrabTrainTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A non-null root gives layout params to the inflated view. It is added to that parent
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pass a binding component to inflateInternal. The other overloads pass the
     * default component.
     */
    @NonNull
    @Deprecated
    public static ActivityGrabTrainTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityGrabTrainTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grab_train_ticket, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGrabTrainTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, the same as the
        // no-component overload.
        return (ActivityGrabTrainTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grab_train_ticket, null, false, component);
    }

    public static ActivityGrabTrainTicketBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the default component is filled in here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGrabTrainTicketBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is activity_grab_train_ticket. Any other layout id
        // produces a binding of a different type.
        return (ActivityGrabTrainTicketBinding)ViewDataBinding.bind(component, view, R.layout.activity_grab_train_ticket);
    }
}
