/*
 * Declares the chainable Epoxy builder for a data-bound list row that shows one IntercitySite.
 * Every setter returns the builder, so a row is configured in one chained expression. The id
 * overloads give the row its identity for Epoxy's diffing, and the onClick and onPhoto callbacks
 * are Kotlin no-argument functions.
 */
package com.caltevan.client.car.handy.adapter.site;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.client.data.entity.car.IntercitySite;

import epoxymodel.HandySiteModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

@EpoxyBuildScope
public interface HandySiteModelBuilder {

    /**
     * Each id overload folds its arguments into the row's single model id, so two rows built with
     * the same arguments count as the same item.
     */
    HandySiteModelBuilder id(long id);

    HandySiteModelBuilder id(long id1, long id2);

    HandySiteModelBuilder id(@Nullable CharSequence key);

    HandySiteModelBuilder id(@Nullable CharSequence key, long id);

    HandySiteModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    HandySiteModelBuilder id(@Nullable Number... ids);

    HandySiteModelBuilder layout(@LayoutRes int v);

    HandySiteModelBuilder onBind(OnModelBoundListener<HandySiteModel, DataBindingEpoxyModel.DataBindingHolder> lambda);

    /**
     * Both click callbacks are marked NotNull, so callers pass an empty lambda rather than null
     * when there is no action.
     */
    HandySiteModelBuilder onClick(@NotNull Function0<Unit> onClick);

    HandySiteModelBuilder onPhoto(@NotNull Function0<Unit> onPhoto);

    HandySiteModelBuilder onUnbind(OnModelUnboundListener<HandySiteModel, DataBindingEpoxyModel.DataBindingHolder> lambda);

    HandySiteModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HandySiteModel, DataBindingEpoxyModel.DataBindingHolder> lambda);

    HandySiteModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HandySiteModel, DataBindingEpoxyModel.DataBindingHolder> lambda);

    /**
     * The site entity the row binds to its layout.
     */
    HandySiteModelBuilder siteInfo(IntercitySite siteInfo);

    HandySiteModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
