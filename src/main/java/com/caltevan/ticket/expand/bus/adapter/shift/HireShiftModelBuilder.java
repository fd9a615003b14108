/*
 * Declares the chainable configuration surface for an Epoxy model of type CarHireModel. The
 * item-specific inputs are a CarBusHireInfo value and one no-argument onShift callback. The
 * remaining methods set the Epoxy id, layout, span override and the bind, unbind and visibility
 * listeners, all typed to a DataBindingHolder. Each method returns the builder for chaining.
 */
package com.caltevan.ticket.expand.bus.adapter.shift;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo;

import shiftitem.CarHireModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface HireShiftModelBuilder {
    HireShiftModelBuilder id(long id);

    HireShiftModelBuilder id(long id, long id2);

    HireShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    HireShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    HireShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    HireShiftModelBuilder id(@androidx.annotation.Nullable Number... ids);

    HireShiftModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    HireShiftModelBuilder onBind(
            OnModelBoundListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    HireShiftModelBuilder onUnbind(
            OnModelUnboundListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    /**
     * Visibility state events are delivered only when an EpoxyVisibilityTracker is attached to the
     * RecyclerView. The listener receives discrete states such as visible, invisible or fully
     * shown, not percentages.
     */
    HireShiftModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    HireShiftModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CarHireModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    /**
     * Takes the whole CarBusHireInfo object rather than individual fields, so the model reads
     * whatever it displays from that one value.
     */
    HireShiftModelBuilder carBusHireInfo(CarBusHireInfo carBusHireInfo);

    HireShiftModelBuilder onShift(Function0<Unit> onShift);

    HireShiftModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
