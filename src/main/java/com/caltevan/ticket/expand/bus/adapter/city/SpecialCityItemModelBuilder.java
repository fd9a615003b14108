/*
 * Declares the chainable setters Epoxy uses to configure a SpecialCitiesModel. Unlike the
 * single-city builder, it takes a whole list of cities, plus a header text and a click callback
 * that receives a BusCityInfo. The common setters cover id, layout, bind and visibility callbacks,
 * and span size.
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

import d6.SpecialCitiesModel;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A Epoxy view model builder for SpecialCityItem.
 */
@EpoxyBuildScope
public interface SpecialCityItemModelBuilder {

    /**
     * Epoxy diffs models by id, so the id must differ from every other model built alongside it.
     */
    SpecialCityItemModelBuilder id(long id);

    SpecialCityItemModelBuilder id(long id1, long id2);

    SpecialCityItemModelBuilder id(@Nullable CharSequence key);

    SpecialCityItemModelBuilder id(@Nullable CharSequence key1, long id);

    SpecialCityItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    SpecialCityItemModelBuilder id(@Nullable Number... ids);

    SpecialCityItemModelBuilder layout(@LayoutRes int layoutRes);

    SpecialCityItemModelBuilder onBind(OnModelBoundListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    SpecialCityItemModelBuilder onUnbind(OnModelUnboundListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    SpecialCityItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    SpecialCityItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpecialCitiesModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    /**
     * In a grid, this lets the multi-city block take a custom span width.
     */
    SpecialCityItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SpecialCityItemModelBuilder cities(List<BusCityInfo> cities);

    SpecialCityItemModelBuilder headerText(String headerText);

    /**
     * The callback is typed on the city rather than a view, so a handler can act on whichever city
     * of the list was chosen.
     */
    SpecialCityItemModelBuilder onClick(Function1<? super BusCityInfo, Unit> onClick);

}
