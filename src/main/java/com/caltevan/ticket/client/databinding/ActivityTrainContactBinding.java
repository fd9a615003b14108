package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainMobile;

/**
 * Binds the contact layout. It holds the next and add TextViews, the title, the TrainMobile
 * account view and the list.
 */
public abstract class ActivityTrainContactBinding extends ViewDataBinding {
    @NonNull
    public final TextView trainContactNext;
    @NonNull
    public final TitleView trainContactTitle;
    @NonNull
    public final TrainMobile trainOtherAccount;
    @NonNull
    public final TextView trainOtherAdd;
    @NonNull
    public final RecyclerView trainOtherRecycleView;

    /**
     * Argument order must match the field order. The subclass maps slots 1 to 5 straight onto it.
     */
    public ActivityTrainContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView trainContactNext, TitleView trainContactTitle, TrainMobile trainOtherAccount, TextView trainOtherAdd, RecyclerView trainOtherRecycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainContactNext = trainContactNext;
        this.trainContactTitle = trainContactTitle;
        this.trainOtherAccount = trainOtherAccount;
        this.trainOtherAdd = trainOtherAdd;
        this.trainOtherRecycleView = trainOtherRecycleView;
    }

    /**
     * The given view has to be the root of activity_train_contact; the result is cast to this
     * binding type.
     */
    public static ActivityTrainContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainContactBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityTrainContactBinding) bind(obj, view, R.layout.activity_train_contact);
    }

    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The trailing obj is a binding component and may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityTrainContactBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_train_contact, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityTrainContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityTrainContactBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_train_contact, null, false, obj);
    }
}
