/*
 * Holds the nineteen views of the train shift-detail activity layout as public final fields. These
 * include four train-detail widgets, a TicketAddPhone, two TextLabels, five TextViews, an
 * ImageView, three LinearLayouts, a RecyclerView, a PriceView and a TitleView. Static factories
 * either inflate R.layout.activity_train_shift_detail or bind an already-inflated view. Each plain
 * factory adds DataBindingUtil's default component and calls its @Deprecated twin, where the work
 * is handed to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.TicketAddPhone;
import com.caltevan.ticket.expand.train.widget.TrainDetailAddPassenger;
import com.caltevan.ticket.expand.train.widget.TrainDetailChoiceSeat;
import com.caltevan.ticket.expand.train.widget.TrainDetailMobile;
import com.caltevan.ticket.expand.train.widget.TrainDetailShiftInfo;

/**
 * Abstract: the concrete binding for this layout supplies the views and the rebind methods that
 * ViewDataBinding requires.
 */
public abstract class ActivityTrainShiftDetailBinding extends ViewDataBinding {

    @NonNull
    public final TrainDetailAddPassenger trainShiftDetailAddPassenger;
    @NonNull
    public final TicketAddPhone trainShiftDetailAddPhone;
    @NonNull
    public final TextView trainShiftDetailAnd;
    @NonNull
    public final TextView trainShiftDetailChangeTip;
    @NonNull
    public final ImageView trainShiftDetailCheck;
    @NonNull
    public final TrainDetailChoiceSeat trainShiftDetailChoiceSeat;
    @NonNull
    public final TextLabel trainShiftDetailCoupon;
    @NonNull
    public final TrainDetailShiftInfo trainShiftDetailInfo;
    @NonNull
    public final TextLabel trainShiftDetailInsurance;
    @NonNull
    public final TextView trainShiftDetailInsuranceProtocol;
    @NonNull
    public final TrainDetailMobile trainShiftDetailOtherAccount;
    @NonNull
    public final TextView trainShiftDetailPreProtocol;
    @NonNull
    public final LinearLayout trainShiftDetailProtocolCheck;
    @NonNull
    public final LinearLayout trainShiftDetailProtocolLayout;
    @NonNull
    public final RecyclerView trainShiftDetailSits;
    @NonNull
    public final TextView trainShiftDetailSubmitChange;
    @NonNull
    public final LinearLayout trainShiftDetailSubmitLayout;
    @NonNull
    public final PriceView trainShiftDetailSubmitPrice;
    @NonNull
    public final TitleView trainShiftDetailTitle;

    public ActivityTrainShiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TrainDetailAddPassenger trainShiftDetailAddPassenger
        , TicketAddPhone trainShiftDetailAddPhone
        , TextView trainShiftDetailAnd
        , TextView trainShiftDetailChangeTip
        , ImageView trainShiftDetailCheck
        , TrainDetailChoiceSeat trainShiftDetailChoiceSeat
        , TextLabel trainShiftDetailCoupon
        , TrainDetailShiftInfo trainShiftDetailInfo
        , TextLabel trainShiftDetailInsurance
        , TextView trainShiftDetailInsuranceProtocol
        , TrainDetailMobile trainShiftDetailOtherAccount
        , TextView trainShiftDetailPreProtocol
        , LinearLayout trainShiftDetailProtocolCheck
        , LinearLayout trainShiftDetailProtocolLayout
        , RecyclerView trainShiftDetailSits
        , TextView trainShiftDetailSubmitChange
        , LinearLayout trainShiftDetailSubmitLayout
        , PriceView trainShiftDetailSubmitPrice
        , TitleView trainShiftDetailTitle
    ) {
        // The base constructor receives the root and the observable-field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.trainShiftDetailAddPassenger = trainShiftDetailAddPassenger;
        this.trainShiftDetailAddPhone = trainShiftDetailAddPhone;
        this.trainShiftDetailAnd = trainShiftDetailAnd;
        this.trainShiftDetailChangeTip = trainShiftDetailChangeTip;
        this.trainShiftDetailCheck = trainShiftDetailCheck;
        this.trainShiftDetailChoiceSeat = trainShiftDetailChoiceSeat;
        this.trainShiftDetailCoupon = trainShiftDetailCoupon;
        this.trainShiftDetailInfo = trainShiftDetailInfo;
        this.trainShiftDetailInsurance = trainShiftDetailInsurance;
        this.trainShiftDetailInsuranceProtocol = trainShiftDetailInsuranceProtocol;
        this.trainShiftDetailOtherAccount = trainShiftDetailOtherAccount;
        this.trainShiftDetailPreProtocol = trainShiftDetailPreProtocol;
        this.trainShiftDetailProtocolCheck = trainShiftDetailProtocolCheck;
        this.trainShiftDetailProtocolLayout = trainShiftDetailProtocolLayout;
        this.trainShiftDetailSits = trainShiftDetailSits;
        this.trainShiftDetailSubmitChange = trainShiftDetailSubmitChange;
        this.trainShiftDetailSubmitLayout = trainShiftDetailSubmitLayout;
        this.trainShiftDetailSubmitPrice = trainShiftDetailSubmitPrice;
        this.trainShiftDetailTitle = trainShiftDetailTitle;
    }

    @NonNull
    public static ActivityTrainShiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument form with DataBindingUtil's default component, which is
        // null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainShiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component
    ) {
        // inflateInternal inflates into root, attaching only when attachToRoot is true, and
        // returns the binding the library builds for this layout. With attachToRoot false, a
        // non-null root only supplies layout params.
        return ViewDataBinding.<ActivityTrainShiftDetailBinding>inflateInternal(
            inflater, R.layout.activity_train_shift_detail, root, attachToRoot, component
        );
    }

    @NonNull
    public static ActivityTrainShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Drops the parent entirely, so the returned root view is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTrainShiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation as the four-argument form, with a null parent and no attach.
        return ViewDataBinding.<ActivityTrainShiftDetailBinding>inflateInternal(
            inflater, R.layout.activity_train_shift_detail, null, false, component
        );
    }

    public static ActivityTrainShiftDetailBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainShiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the library builds over the view; the cast
        // assumes it is this type.
        return (ActivityTrainShiftDetailBinding)bind(component, view, R.layout.activity_train_shift_detail);
    }
}
