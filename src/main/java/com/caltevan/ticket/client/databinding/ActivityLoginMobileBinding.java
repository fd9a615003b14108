/*
 * Holds the mobile login screen's views, account and password inputs, a login text and a title
 * bar, as final fields. It also offers static inflate and bind entry points tied to
 * R.layout.activity_login_mobile. Overloads without a component fetch DataBindingUtil's default
 * one and delegate to the deprecated overloads. Those hand the layout id to inflateInternal or the
 * superclass bind, so the matching subclass builds the instance.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TextImageEdit;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class ActivityLoginMobileBinding extends ViewDataBinding {

    @NonNull
    public final TextImageEdit trainLoginMobileAccount;
    @NonNull
    public final TextView trainLoginMobileLogin;
    @NonNull
    public final TextImageEdit trainLoginMobilePassword;
    @NonNull
    public final TitleView trainLoginMobileTitle;

    /**
     * Parameters follow the alphabetical field order. The subclass passes its mapped views in
     * exactly this order, so a new view needs a matching change there.
     */
    public ActivityLoginMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextImageEdit trainLoginMobileAccount
        , TextView trainLoginMobileLogin
        , TextImageEdit trainLoginMobilePassword
        , TitleView trainLoginMobileTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainLoginMobileAccount = trainLoginMobileAccount;
        this.trainLoginMobileLogin = trainLoginMobileLogin;
        this.trainLoginMobilePassword = trainLoginMobilePassword;
        this.trainLoginMobileTitle = trainLoginMobileTitle;
    }
    @NonNull
    public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the views join root immediately. With false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginMobileBinding>inflateInternal(inflater, R.layout.activity_login_mobile, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root view comes back unattached and without
        // parent layout parameters.
        return ViewDataBinding.<ActivityLoginMobileBinding>inflateInternal(inflater, R.layout.activity_login_mobile, null, false, component);
    }
    public static ActivityLoginMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginMobileBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from activity_login_mobile, since the lookup and the cast
        // both rest on that layout id.
        return (ActivityLoginMobileBinding)bind(component, view, R.layout.activity_login_mobile);
    }
}
