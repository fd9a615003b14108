/*
 * Declares the chainable setters Epoxy uses to configure a CityItemModel: identity and layout,
 * lifecycle and visibility callbacks, span sizing, and the city row's own data. Each setter
 * returns the same builder so calls can be chained.
 */
package com.caltevan.ticket.expand.bus.adapter.city;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import d6.CityItemModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * A Epoxy view model builder for CityItem.
 */
@EpoxyBuildScope
public interface CityItemModelBuilder {

    /**
     * Epoxy diffs models by id, so each model in one build needs a distinct id; the overloads
     * below combine numbers or strings into that id.
     */
    CityItemModelBuilder id(long id);

    CityItemModelBuilder id(long id1, long id2);

    CityItemModelBuilder id(@Nullable CharSequence key);

    CityItemModelBuilder id(@Nullable CharSequence key1, long id);

    CityItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    CityItemModelBuilder id(@Nullable Number... ids);

    CityItemModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Runs with the model and its data-binding holder each time the row is bound; onUnbind is its
     * counterpart.
     */
    CityItemModelBuilder onBind(OnModelBoundListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    CityItemModelBuilder onUnbind(OnModelUnboundListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    CityItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    CityItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CityItemModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    CityItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    CityItemModelBuilder city(BusCityInfo city);

    CityItemModelBuilder showDivider(boolean showDivider);

    CityItemModelBuilder headerText(String headerText);

    /**
     * The callback takes a BusCityInfo, so the handler receives a city rather than a view.
     */
    CityItemModelBuilder onClick(Function1<? super BusCityInfo, Unit> onClick);

}
