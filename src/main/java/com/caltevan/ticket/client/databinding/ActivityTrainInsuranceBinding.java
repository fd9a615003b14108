package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

/**
 * Holds the insurance list and the title from the insurance layout. Both are non-null.
 */
public abstract class ActivityTrainInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView trainInsuranceList;
    @NonNull
    public final TitleView trainInsuranceTitle;

    public ActivityTrainInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView trainInsuranceList, TitleView trainInsuranceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainInsuranceList = trainInsuranceList;
        this.trainInsuranceTitle = trainInsuranceTitle;
    }

    /**
     * Works only on a view inflated from activity_train_insurance, because the result is cast to
     * this type.
     */
    public static ActivityTrainInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrainInsuranceBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityTrainInsuranceBinding) bind(obj, view, R.layout.activity_train_insurance);
    }

    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is an optional binding component. Passing null leaves the default in effect.
     */
    @Deprecated
    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityTrainInsuranceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_train_insurance, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityTrainInsuranceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityTrainInsuranceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_train_insurance, null, false, obj);
    }
}
