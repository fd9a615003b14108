/*
 * Exposes the fourteen views of the popup_car_service_package_one layout as public final fields,
 * among them a BstWebWidget and a MostRecyclerView. It also provides static inflate and bind entry
 * points for that layout. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward, so every path reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.popup_car_service_package_one. A subclass looks up the views and passes them to the
 * constructor; callers then read the fields directly instead of searching the tree by id.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class PopupCarServicePackageOneBinding extends ViewDataBinding {
    @NonNull
    public final TextView popupCarPackageDec;
    @NonNull
    public final ImageView popupCarPackageDelete;
    @NonNull
    public final LinearLayout popupCarPackageDetail;
    @NonNull
    public final TextView popupCarPackageLabel;
    @NonNull
    public final FrameLayout popupCarPackageLayout;
    @NonNull
    public final TextView popupCarPackageName;
    @NonNull
    public final LinearLayout popupCarPackageProductLayout;
    @NonNull
    public final TextView popupCarPackageProductProtocol;
    @NonNull
    public final TextView popupCarPackageProductSubmit;
    @NonNull
    public final TextView popupCarPackageProductTitle;
    @NonNull
    public final BstWebWidget popupCarPackageProductWeb;
    @NonNull
    public final MostRecyclerView popupCarPackageRecycler;
    @NonNull
    public final RelativeLayout popupCarPackageRoot;
    @NonNull
    public final TextView popupCarPackageTip;
    /**
     * Receives the views in alphabetical field order, not layout order, so a caller must line up
     * its arguments with this parameter list. Each view is stored once in a final field.
     * _localFieldCount goes to the base class as the number of observable fields it tracks.
     */
    public PopupCarServicePackageOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView popupCarPackageDec, ImageView popupCarPackageDelete, LinearLayout popupCarPackageDetail
        , TextView popupCarPackageLabel, FrameLayout popupCarPackageLayout, TextView popupCarPackageName
        , LinearLayout popupCarPackageProductLayout, TextView popupCarPackageProductProtocol, TextView popupCarPackageProductSubmit
        , TextView popupCarPackageProductTitle, BstWebWidget popupCarPackageProductWeb, MostRecyclerView popupCarPackageRecycler
        , RelativeLayout popupCarPackageRoot, TextView popupCarPackageTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupCarPackageDec = popupCarPackageDec;
        this.popupCarPackageDelete = popupCarPackageDelete;
        this.popupCarPackageDetail = popupCarPackageDetail;
        this.popupCarPackageLabel = popupCarPackageLabel;
        this.popupCarPackageLayout = popupCarPackageLayout;
        this.popupCarPackageName = popupCarPackageName;
        this.popupCarPackageProductLayout = popupCarPackageProductLayout;
        this.popupCarPackageProductProtocol = popupCarPackageProductProtocol;
        this.popupCarPackageProductSubmit = popupCarPackageProductSubmit;
        this.popupCarPackageProductTitle = popupCarPackageProductTitle;
        this.popupCarPackageProductWeb = popupCarPackageProductWeb;
        this.popupCarPackageRecycler = popupCarPackageRecycler;
        this.popupCarPackageRoot = popupCarPackageRoot;
        this.popupCarPackageTip = popupCarPackageTip;
    }


    /**
     * Inflates without a parent and with attachToRoot false. The component argument resolves to
     * the (LayoutInflater, Object) overload.
     */
    @NonNull
    public static PopupCarServicePackageOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies the layout parameters, and when attachToRoot is true the new tree is also
     * added to root, as LayoutInflater does.
     */
    @NonNull
    public static PopupCarServicePackageOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupCarServicePackageOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding's type is inferred from the declared return type. The component is
        // what inflateInternal hands to the binding, which a data binding component uses to
        // provide binding adapters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_car_service_package_one, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PopupCarServicePackageOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the root's
        // layout_ attributes from the layout file are dropped by LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_car_service_package_one, null, false, component);
    }
    /**
     * Wraps a view already inflated from popup_car_service_package_one, using the default
     * component, so its views can be reached through the fields.
     */
    public static PopupCarServicePackageOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupCarServicePackageOneBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupCarServicePackageOneBinding)bind(component, view, R.layout.popup_car_service_package_one);
    }

}
