/*
 * Declares the chainable setters a caller uses to configure an Epoxy list item whose model class
 * is SearchCityItemModel, bound to its view through a data binding holder. The item-specific
 * inputs are a BusCityInfo value and a click callback that receives a BusCityInfo. The rest are
 * the usual Epoxy hooks: id, layout, span and lifecycle listeners. Each setter returns the same
 * builder type, so calls chain in any order inside one build block before Epoxy diffs the models
 * by id.
 */
package com.caltevan.ticket.expand.bus.adapter.search;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import searchitem.SearchCityItemModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * EpoxyBuildScope is a Kotlin DSL marker, so inside a nested builder lambda an outer builder's
 * setters cannot be reached without an explicit receiver.
 */
@EpoxyBuildScope
public interface SearchCityModelBuilder {
    /**
     * Ids must be unique and stable across the models of one build, because Epoxy matches old and
     * new models by id when diffing. A duplicate id breaks that match, and an id that changes
     * between builds turns an update into a remove plus an insert.
     */
    SearchCityModelBuilder id(long id);

    SearchCityModelBuilder id(long id, long id2);

    SearchCityModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    SearchCityModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    SearchCityModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    SearchCityModelBuilder id(@androidx.annotation.Nullable Number... ids);

    SearchCityModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    SearchCityModelBuilder onBind(
            OnModelBoundListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    SearchCityModelBuilder onUnbind(
            OnModelUnboundListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    SearchCityModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    SearchCityModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SearchCityItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    SearchCityModelBuilder city(BusCityInfo city);

    /**
     * The callback is a Kotlin lambda that is handed the city as its argument.
     */
    SearchCityModelBuilder onClick(Function1<? super BusCityInfo, Unit> onClick);

    SearchCityModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
