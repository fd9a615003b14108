/*
 * Declares the chainable setters Epoxy uses to configure a LetterHeaderModel: id, layout, bind and
 * visibility callbacks, span size, plus a header text and a letter. Unlike the city builders, it
 * has no click callback.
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

import d6.LetterHeaderModel;

/**
 * A Epoxy view model builder for LetterHeader.
 */
@EpoxyBuildScope
public interface LetterHeaderModelBuilder {

    /**
     * The id must differ from every other model in the same build, including city rows, since
     * Epoxy diffs all models by id.
     */
    LetterHeaderModelBuilder id(long id);

    LetterHeaderModelBuilder id(long id1, long id2);

    LetterHeaderModelBuilder id(@Nullable CharSequence key);

    LetterHeaderModelBuilder id(@Nullable CharSequence key1, long id);

    LetterHeaderModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    LetterHeaderModelBuilder id(@Nullable Number... ids);

    LetterHeaderModelBuilder layout(@LayoutRes int layoutRes);

    LetterHeaderModelBuilder onBind(OnModelBoundListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    LetterHeaderModelBuilder onUnbind(OnModelUnboundListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    /**
     * onVisibilityStateChanged reports state changes, while onVisibilityChanged below reports
     * visible sizes and percentages; both need a visibility tracker attached to the RecyclerView.
     */
    LetterHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    LetterHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LetterHeaderModel, DataBindingEpoxyModel.DataBindingHolder> callback);

    /**
     * Lets a grid layout give this header a custom span count, for example the full row width.
     */
    LetterHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    LetterHeaderModelBuilder headerText(String headerText);

    LetterHeaderModelBuilder letter(String letter);

}
