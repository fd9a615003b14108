/*
 * Defines the chainable setters for an Epoxy model of type TrainModel2, bound through data
 * binding. Its item-specific inputs are a TrainBusInfo value and one no-argument onShift callback.
 * The common Epoxy hooks set the id, layout, span override and the bind, unbind and visibility
 * listeners. Every setter returns this builder type so calls can be chained.
 */
package com.caltevan.ticket.expand.bus.adapter.shift;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.entity.bus.TrainBusInfo;

import shiftitem.TrainModel2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface TrainShiftModelBuilder {
    TrainShiftModelBuilder id(long id);

    TrainShiftModelBuilder id(long id, long id2);

    TrainShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TrainShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TrainShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * Several numbers are combined into one long id. For example, id(section, index) distinguishes
     * the same index in two sections, where id(index) alone would collide.
     */
    TrainShiftModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TrainShiftModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    TrainShiftModelBuilder onBind(
            OnModelBoundListener<TrainModel2, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    /**
     * The unbound listener runs when the view is detached from this model for recycling. Anything
     * attached in onBind should be released here.
     */
    TrainShiftModelBuilder onUnbind(
            OnModelUnboundListener<TrainModel2, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    TrainShiftModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TrainModel2, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    TrainShiftModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TrainModel2, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    /**
     * The model gets the whole TrainBusInfo object instead of separate fields.
     */
    TrainShiftModelBuilder trainBusInfo(TrainBusInfo trainBusInfo);

    TrainShiftModelBuilder onShift(Function0<Unit> onShift);

    TrainShiftModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
