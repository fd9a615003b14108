/*
 * Lists the chainable setters for an Epoxy model of type CarIntercityModel. The item is fed a
 * CarBusQuiteInfo value and three no-argument callbacks: onShift, onMark and onStation. The
 * standard Epoxy hooks for id, layout, span override, and the bind, unbind and visibility
 * listeners are also here, typed to a DataBindingHolder. The order of declarations implies no
 * required call order: each setter returns the builder, and any sequence produces the same
 * configuration.
 */
package com.caltevan.ticket.expand.bus.adapter.shift;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo;

import shiftitem.CarIntercityModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface QuickShiftModelBuilder {
    QuickShiftModelBuilder id(long id);

    QuickShiftModelBuilder id(long id, long id2);

    QuickShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    QuickShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * This overload takes a first key plus any number of extra keys, which Epoxy combines into one
     * long id. For example, a type prefix and an item key can keep two lists' rows from sharing an
     * id.
     */
    QuickShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    QuickShiftModelBuilder id(@androidx.annotation.Nullable Number... ids);

    QuickShiftModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    QuickShiftModelBuilder onBind(
            OnModelBoundListener<CarIntercityModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    QuickShiftModelBuilder onUnbind(
            OnModelUnboundListener<CarIntercityModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    QuickShiftModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CarIntercityModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    QuickShiftModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CarIntercityModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    QuickShiftModelBuilder onShift(Function0<Unit> onShift);

    QuickShiftModelBuilder carBusQuiteInfo(CarBusQuiteInfo carBusQuiteInfo);

    /**
     * onMark and onStation are separate no-argument hooks. Supplying one does not wire the other.
     */
    QuickShiftModelBuilder onMark(Function0<Unit> onMark);

    QuickShiftModelBuilder onStation(Function0<Unit> onStation);

    QuickShiftModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
