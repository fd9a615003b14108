/*
 * Declares setters for an Epoxy model of type PointsShiftItemModel. It takes the same BusShiftInfo
 * input as BusShiftModelBuilder but has three no-argument callbacks: onPass, onPoints and onShift.
 * The shared Epoxy hooks cover id, layout, span sizing, and listeners for bind, unbind and
 * visibility through a DataBindingHolder. Every setter returns this builder, so configuration
 * chains in a single call sequence.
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

import shiftitem.PointsShiftItemModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface PointsShiftModelBuilder {
    PointsShiftModelBuilder id(long id);

    PointsShiftModelBuilder id(long id, long id2);

    PointsShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    PointsShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    PointsShiftModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    PointsShiftModelBuilder id(@androidx.annotation.Nullable Number... ids);

    PointsShiftModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    PointsShiftModelBuilder onBind(
            OnModelBoundListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    PointsShiftModelBuilder onUnbind(
            OnModelUnboundListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    PointsShiftModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    /**
     * The visibility-changed listener receives numeric detail: the percentage of height and width
     * visible and the visible size in pixels. Like the state listener, it needs an
     * EpoxyVisibilityTracker on the RecyclerView.
     */
    PointsShiftModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PointsShiftItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    PointsShiftModelBuilder busShiftInfo(BusShiftInfo busShiftInfo);

    PointsShiftModelBuilder onPass(Function0<Unit> onPass);

    /**
     * onPoints is the callback BusShiftModelBuilder lacks. A handler supplied here is separate
     * from onPass and onShift.
     */
    PointsShiftModelBuilder onPoints(Function0<Unit> onPoints);

    PointsShiftModelBuilder onShift(Function0<Unit> onShift);

    PointsShiftModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
