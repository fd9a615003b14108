/*
 * Declares the typed view handles of the grab-ticket submit screen and the static ways to obtain
 * them. Every inflate overload ends in inflateInternal with
 * R.layout.activity_grab_train_ticket_submit, and every bind overload ends in the superclass bind
 * for the same id, so DataBindingUtil picks the concrete subclass that fills these fields. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. The fields are final and set once in the constructor.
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

import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobile;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;

public abstract class ActivityGrabTrainTicketSubmitBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clickGrabAgreement;
    @NonNull
    public final TextView clickGrabTrainAgreement;
    @NonNull
    public final TextView grabTicketSubmit;
    @NonNull
    public final TrainDetailAddPassenger grabTicketSubmitAddPassenger;
    @NonNull
    public final TicketAddPhone grabTicketSubmitAddPhone;
    @NonNull
    public final TextView grabTicketSubmitDate;
    @NonNull
    public final TrainDetailShiftInfo grabTicketSubmitInfo;
    @NonNull
    public final TrainDetailMobile grabTicketSubmitMobileTicket;
    @NonNull
    public final TextView grabTicketSubmitShift;
    @NonNull
    public final TextView grabTicketSubmitSit;
    @NonNull
    public final TextLabel grabTicketSubmitSpeed;
    @NonNull
    public final TitleView grabTicketSubmitTitle;
    @NonNull
    public final ImageView iconGrabAgreement;
    @NonNull
    public final LinearLayout layoutTrainGrabService;
    @NonNull
    public final LinearLayout layoutTrainGrabUrl;
    @NonNull
    public final TextView trainGrabService;

    /**
     * _localFieldCount tells the superclass how many observable fields to track. The view
     * parameters follow the alphabetical order of the fields, and a subclass passes its views by
     * position, so adding a view means updating both lists in step.
     */
    public ActivityGrabTrainTicketSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout clickGrabAgreement
        , TextView clickGrabTrainAgreement
        , TextView grabTicketSubmit
        , TrainDetailAddPassenger grabTicketSubmitAddPassenger
        , TicketAddPhone grabTicketSubmitAddPhone
        , TextView grabTicketSubmitDate
        , TrainDetailShiftInfo grabTicketSubmitInfo
        , TrainDetailMobile grabTicketSubmitMobileTicket
        , TextView grabTicketSubmitShift
        , TextView grabTicketSubmitSit
        , TextLabel grabTicketSubmitSpeed
        , TitleView grabTicketSubmitTitle
        , ImageView iconGrabAgreement
        , LinearLayout layoutTrainGrabService
        , LinearLayout layoutTrainGrabUrl
        , TextView trainGrabService
    ) {
        // Java requires the super call first; it records the root view, the component and the
        // local field count before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickGrabAgreement = clickGrabAgreement;
        this.clickGrabTrainAgreement = clickGrabTrainAgreement;
        this.grabTicketSubmit = grabTicketSubmit;
        this.grabTicketSubmitAddPassenger = grabTicketSubmitAddPassenger;
        this.grabTicketSubmitAddPhone = grabTicketSubmitAddPhone;
        this.grabTicketSubmitDate = grabTicketSubmitDate;
        this.grabTicketSubmitInfo = grabTicketSubmitInfo;
        this.grabTicketSubmitMobileTicket = grabTicketSubmitMobileTicket;
        this.grabTicketSubmitShift = grabTicketSubmitShift;
        this.grabTicketSubmitSit = grabTicketSubmitSit;
        this.grabTicketSubmitSpeed = grabTicketSubmitSpeed;
        this.grabTicketSubmitTitle = grabTicketSubmitTitle;
        this.iconGrabAgreement = iconGrabAgreement;
        this.layoutTrainGrabService = layoutTrainGrabService;
        this.layoutTrainGrabUrl = layoutTrainGrabUrl;
        this.trainGrabService = trainGrabService;
    }
    @NonNull
    public static ActivityGrabTrainTicketSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload, which inflates with no parent and attachToRoot
        // false, so the caller must place the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGrabTrainTicketSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new views are added to root at once. With false, root only
        // supplies layout parameters and the caller attaches the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGrabTrainTicketSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this class to activity_grab_train_ticket_submit; inflating looks it
        // up in DataBindingUtil's mapper.
        return ViewDataBinding.<ActivityGrabTrainTicketSubmitBinding>inflateInternal(inflater, R.layout.activity_grab_train_ticket_submit, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityGrabTrainTicketSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout id as the overload above, but with no parent, so no parent layout parameters
        // are applied to the root.
        return ViewDataBinding.<ActivityGrabTrainTicketSubmitBinding>inflateInternal(inflater, R.layout.activity_grab_train_ticket_submit, null, false, component);
    }
    public static ActivityGrabTrainTicketSubmitBinding bind(@NonNull View view) {
        // For a view already inflated from activity_grab_train_ticket_submit. The lookup goes by
        // that layout id through DataBindingUtil with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGrabTrainTicketSubmitBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is of this type. Passing a view
        // from another layout breaks that assumption.
        return (ActivityGrabTrainTicketSubmitBinding)bind(component, view, R.layout.activity_grab_train_ticket_submit);
    }
}
