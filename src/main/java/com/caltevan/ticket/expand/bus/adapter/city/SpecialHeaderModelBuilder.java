/*
 * Declares the chainable setters Epoxy uses to configure a SpecialHeaderModel: the usual id,
 * layout, callback and span-size setters, plus a header text, a BusCityGroup type and a
 * no-argument clear-click callback.
 */
package com.caltevan.ticket.expand.bus.adapter.city;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import enums.BusCityGroup;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import d6.SpecialHeaderModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * A Epoxy view model builder for SpecialHeader.
 */
@EpoxyBuildScope
public interface SpecialHeaderModelBuilder {

    /**
     * As with the other city builders, Epoxy diffs by id, so this header needs an id distinct from
     * the rows under it.
     */
    SpecialHeaderModelBuilder id(long id);

    SpecialHeaderModelBuilder id(long id1, long id2);

    SpecialHeaderModelBuilder id(@Nullable CharSequence key);

    SpecialHeaderModelBuilder id(@Nullable CharSequence key1, long id);

    SpecialHeaderModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    SpecialHeaderModelBuilder id(@Nullable Number... ids);

    SpecialHeaderModelBuilder layout(@LayoutRes int layoutRes);

    SpecialHeaderModelBuilder onBind(OnModelBoundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    SpecialHeaderModelBuilder onUnbind(OnModelUnboundListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    SpecialHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    SpecialHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpecialHeaderModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    SpecialHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SpecialHeaderModelBuilder headerText(String headerText);

    /**
     * The setter is named type but takes a BusCityGroup, so the header is tied to one city group.
     */
    SpecialHeaderModelBuilder type(BusCityGroup cityGroup);

    /**
     * Function0 takes no arguments, so the handler gets nothing from the call and must know from
     * its own context what to clear.
     */
    SpecialHeaderModelBuilder onClearClick(Function0<Unit> onClearClick);

}
