/*
 * Declares the typed view handles for the intercity pay-finish layout and the static ways to get a
 * binding for it. Callers either inflate a fresh tree or attach to an existing view through the
 * inflate and bind overloads. The short forms pass DataBindingUtil's default component to the
 * deprecated forms, which hand R.layout.activity_car_intercity_pay_finish to ViewDataBinding. The
 * concrete subclass fills the seven final fields once in its constructor, so they never change
 * afterwards.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.IntercityMainWidget;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityPayFinishBinding extends ViewDataBinding {
    @NonNull
    public final TextView intercityPayDes;
    @NonNull
    public final ImageView intercityPayIcon;
    @NonNull
    public final ShadowLayout intercityPayReBuyLayout;
    @NonNull
    public final TextView intercityPayText;
    @NonNull
    public final TitleView intercityPayTitle;
    @NonNull
    public final IntercityMainWidget intercityPayWidget;
    @NonNull
    public final TextView intercityToDetail;
    /**
     * Receives each view already located by the subclass. The argument order must match the order
     * the subclass passes them in, because several parameters share the TextView type and a swap
     * would still compile.
     */
    public ActivityCarIntercityPayFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView intercityPayDes
        , ImageView intercityPayIcon
        , ShadowLayout intercityPayReBuyLayout
        , TextView intercityPayText
        , TitleView intercityPayTitle
        , IntercityMainWidget intercityPayWidget
        , TextView intercityToDetail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intercityPayDes = intercityPayDes;
        this.intercityPayIcon = intercityPayIcon;
        this.intercityPayReBuyLayout = intercityPayReBuyLayout;
        this.intercityPayText = intercityPayText;
        this.intercityPayTitle = intercityPayTitle;
        this.intercityPayWidget = intercityPayWidget;
        this.intercityToDetail = intercityToDetail;
    }
    @NonNull
    public static ActivityCarIntercityPayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarIntercityPayFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarIntercityPayFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCarIntercityPayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root. When it is false, root only
        // supplies layout parameters and is otherwise left unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_pay_finish, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityCarIntercityPayFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_intercity_pay_finish, null, false, component);
    }
    @Deprecated
    public static ActivityCarIntercityPayFinishBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from the pay-finish layout and casts the result to this
        // type.
        return (ActivityCarIntercityPayFinishBinding)ViewDataBinding.bind(component, view, R.layout.activity_car_intercity_pay_finish);
    }

}
