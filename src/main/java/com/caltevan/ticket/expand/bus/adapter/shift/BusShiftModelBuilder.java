/*
 * Defines the fluent setters for an Epoxy model of type BusShiftItemModel, bound through data
 * binding. The item is fed one BusShiftInfo value and two no-argument callbacks, onPass and
 * onShift, alongside the id, layout, span and lifecycle hooks every Epoxy builder here shares.
 * Each setter returns this builder type so a caller can chain id, data and callbacks together in
 * one expression.
 */
package com.caltevan.ticket.expand.bus.adapter.shift;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;

import shiftitem.BusShiftItemModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface BusShiftModelBuilder {
    BusShiftModelBuilder id(long id);

    BusShiftModelBuilder id(long id, long id2);

    BusShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    BusShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    BusShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    BusShiftModelBuilder id(@androidx.annotation.Nullable Number... ids);

    BusShiftModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    /**
     * Epoxy calls the bound listener after the model has been bound to its DataBindingHolder. That
     * makes it the place for work that needs the inflated binding.
     */
    BusShiftModelBuilder onBind(
            OnModelBoundListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    BusShiftModelBuilder onUnbind(
            OnModelUnboundListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    BusShiftModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    BusShiftModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<BusShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    BusShiftModelBuilder busShiftInfo(BusShiftInfo busShiftInfo);

    /**
     * Function0 callbacks get no argument. A handler must therefore capture the shift it concerns
     * from its own scope, unlike the search builders, which pass the item in.
     */
    BusShiftModelBuilder onPass(Function0<Unit> onPass);

    BusShiftModelBuilder onShift(Function0<Unit> onShift);

    BusShiftModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
