/*
 * Declares the setters for an Epoxy model of type ServicePackageItemModel, the builder here with
 * the most inputs. It takes a ServicePackageBean, a double price, a String discountedPrice and an
 * int selectTab. It also takes four callbacks: onSubmit, onChange, onRights and onTab. Of these,
 * only onTab receives a value, a tab index. The id, layout, span and listener hooks match the
 * other Epoxy builders. Every setter returns this builder, so the whole item can be configured in
 * one chained expression.
 */
package com.caltevan.ticket.expand.bus.adapter.shift;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.client.data.bean.ServicePackageBean;

import shiftitem.ServicePackageItemModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface ServicePackageModelBuilder {
    ServicePackageModelBuilder id(long id);

    ServicePackageModelBuilder id(long id, long id2);

    ServicePackageModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ServicePackageModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    ServicePackageModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    ServicePackageModelBuilder id(@androidx.annotation.Nullable Number... ids);

    ServicePackageModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    ServicePackageModelBuilder onBind(
            OnModelBoundListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    ServicePackageModelBuilder onUnbind(
            OnModelUnboundListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    ServicePackageModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    ServicePackageModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ServicePackageItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    ServicePackageModelBuilder servicePackageBean(ServicePackageBean servicePackageBean);

    ServicePackageModelBuilder onSubmit(Function0<Unit> onSubmit);

    ServicePackageModelBuilder onChange(Function0<Unit> onChange);

    /**
     * Price is a primitive double, while discountedPrice is a String. Any formatting of the
     * discounted value therefore happens before it reaches the builder, and nothing here keeps the
     * two consistent.
     */
    ServicePackageModelBuilder price(double price);

    ServicePackageModelBuilder discountedPrice(String discountedPrice);

    ServicePackageModelBuilder onRights(Function0<Unit> onRights);

    ServicePackageModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * selectTab is a primitive int, while onTab's argument is a boxed Integer because Function1 is
     * generic. A value passed from the callback back into selectTab must be unboxed.
     */
    ServicePackageModelBuilder selectTab(int selectTab);

    ServicePackageModelBuilder onTab(Function1<? super Integer, Unit> onTab);
}
