/*
 * Declares the chainable Epoxy builder for a data-bound header row that shows an AreaInfo and can
 * take a search string to highlight. It carries the same id, layout, lifecycle-listener and
 * span-size setters as the site-row builder, and each returns the builder so the calls chain. It
 * differs from the site row in taking areaInfo and highlight in place of siteInfo and onPhoto.
 */
package com.caltevan.client.car.handy.adapter.site;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.client.data.entity.car.AreaInfo;

import epoxymodel.HandySiteTitleModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface HandySiteTitleModelBuilder {

    /**
     * As in the site-row builder, every id overload produces one model id, and equal arguments
     * mean the same row to Epoxy's diffing.
     */
    HandySiteTitleModelBuilder id(long id);

    HandySiteTitleModelBuilder id(long id1, long id2);

    HandySiteTitleModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    HandySiteTitleModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    HandySiteTitleModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... key2);

    HandySiteTitleModelBuilder id(@androidx.annotation.Nullable Number... ids);

    HandySiteTitleModelBuilder layout(@LayoutRes int v);

    HandySiteTitleModelBuilder onBind(OnModelBoundListener<HandySiteTitleModel, DataBindingEpoxyModel.DataBindingHolder> lambda);

    /**
     * The click callback is NotNull and takes no arguments, so the caller's lambda must close over
     * whatever it needs, such as the area.
     */
    HandySiteTitleModelBuilder onClick(@NotNull Function0<Unit> onClick);

    HandySiteTitleModelBuilder onUnbind(OnModelUnboundListener<HandySiteTitleModel, DataBindingEpoxyModel.DataBindingHolder> lambda);

    HandySiteTitleModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HandySiteTitleModel, DataBindingEpoxyModel.DataBindingHolder> lambda);

    HandySiteTitleModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HandySiteTitleModel, DataBindingEpoxyModel.DataBindingHolder> lambda);

    HandySiteTitleModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The area entity the header binds to its layout.
     */
    HandySiteTitleModelBuilder areaInfo(AreaInfo areaInfo);

    /**
     * The search text may be null, unlike the click callback, so a header can be built with no
     * highlight at all.
     */
    HandySiteTitleModelBuilder highlight(@Nullable String search);
}
