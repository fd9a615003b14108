/*
 * Lists the setters for an Epoxy model of type SearchStationItemModel. The item data is a
 * StationInfo value, and a click callback receives that same StationInfo type. The common Epoxy
 * hooks are also here: id, layout, span sizing, and bind, unbind and visibility listeners. The
 * interface holds no state of its own. Each call returns a builder of the same type, which lets
 * the configuration chain fluently before the model is handed to Epoxy.
 */
package com.caltevan.ticket.expand.bus.adapter.search;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import searchitem.SearchStationItemModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface SearchStationModelBuilder {
    SearchStationModelBuilder id(long id);

    SearchStationModelBuilder id(long id, long id2);

    /**
     * A string key can stand in for a numeric id, because Epoxy hashes the key into a long. The
     * annotation allows a null key.
     */
    SearchStationModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    SearchStationModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    SearchStationModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    SearchStationModelBuilder id(@androidx.annotation.Nullable Number... ids);

    SearchStationModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    SearchStationModelBuilder onBind(
            OnModelBoundListener<SearchStationItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    SearchStationModelBuilder onUnbind(
            OnModelUnboundListener<SearchStationItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    SearchStationModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SearchStationItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    SearchStationModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SearchStationItemModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    SearchStationModelBuilder station(StationInfo station);

    /**
     * Because of `? super StationInfo`, a handler written for any supertype of StationInfo also
     * fits. The Unit return comes from the callback being a Kotlin lambda.
     */
    SearchStationModelBuilder onClick(Function1<? super StationInfo, Unit> onClick);

    SearchStationModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
