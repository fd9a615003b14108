/*
 * Defines the fluent setters for an Epoxy model of type BottomQuickModel. Unlike the other shift
 * builders, it takes no entity object. Its item inputs are a plain String quickBizName, a boolean
 * top and one no-argument onShift callback. The rest are the common Epoxy id, layout, span and
 * listener hooks. Every setter returns the builder for chaining.
 */
package com.caltevan.ticket.expand.bus.adapter.shift;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import shiftitem.BottomQuickModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface QuickBottomModelBuilder {
    QuickBottomModelBuilder id(long id);

    QuickBottomModelBuilder id(long id, long id2);

    QuickBottomModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    QuickBottomModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    QuickBottomModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    QuickBottomModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * The LayoutRes annotation lets lint flag a resource id that is not a layout. Changing the
     * layout changes which view the data binding holder inflates.
     */
    QuickBottomModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    QuickBottomModelBuilder onBind(
            OnModelBoundListener<BottomQuickModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    QuickBottomModelBuilder onUnbind(
            OnModelUnboundListener<BottomQuickModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    QuickBottomModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BottomQuickModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    QuickBottomModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<BottomQuickModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    QuickBottomModelBuilder quickBizName(String quickBizName);

    /**
     * Top is a primitive boolean, so it cannot be null.
     */
    QuickBottomModelBuilder top(boolean top);

    QuickBottomModelBuilder onShift(Function0<Unit> onShift);

    /**
     * In a GridLayoutManager, the span callback gets the total span count, the position and the
     * item count, and returns how many spans this item covers.
     */
    QuickBottomModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
