/*
 * Declares the typed view handles for the old train ticket fragment layout and the static
 * factories that produce them. Callers either inflate R.layout.fragment_ticket_old_train or bind a
 * view already inflated from it. Both paths go through the ViewDataBinding helpers, which build
 * the binding registered for that layout and call the constructor with the views in its parameter
 * order. The nineteen fields are final and set once there, so each keeps the same view for the
 * binding's lifetime. The non-deprecated overloads supply DataBindingUtil's default component,
 * while the deprecated ones let a caller pass a component explicitly.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.CheckRight;
import com.caltevan.lib.widget.NotifyRectView;
import com.caltevan.lib.widget.SearchButton;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

public abstract class FragmentTicketOldTrainBinding extends ViewDataBinding {

    @NonNull
    public final InfiniteBanner trainBottomBanner;

    @NonNull
    public final ImageView trainChange;

    @NonNull
    public final TextImage trainDate;

    @NonNull
    public final TextImage trainEnd;

    @NonNull
    public final GirdAdvertWidget trainGridAdvertView;

    @NonNull
    public final GridMenuView trainGridMenuView;

    @NonNull
    public final CheckRight trainHighSpeed;

    @NonNull
    public final RecyclerView trainHistoryRecycle;

    @NonNull
    public final NotifyRectView trainNotify;

    @NonNull
    public final ScrollView trainScroll;

    @NonNull
    public final SearchButton trainSearch;

    @NonNull
    public final TextImage trainStart;

    @NonNull
    public final ShadowLayout trainStationLayout;

    @NonNull
    public final TextView trainStationMore;

    @NonNull
    public final LinearLayout trainStationNext;

    @NonNull
    public final MostRecyclerView trainStationRecycle;

    @NonNull
    public final CheckRight trainStudentTicket;

    @NonNull
    public final TitleView trainTitle;

    @NonNull
    public final InfiniteBanner trainTopBanner;

    /**
     * Parameters are positional and several share a type: three TextImage, two CheckRight and two
     * InfiniteBanner. A caller that swaps two of these still compiles but wires the wrong view
     * into a field. _localFieldCount is the number of observed fields the subclass tracks.
     */
    public FragmentTicketOldTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         InfiniteBanner trainBottomBanner, ImageView trainChange,
                                         TextImage trainDate, TextImage trainEnd,
                                         GirdAdvertWidget trainGridAdvertView, GridMenuView trainGridMenuView,
                                         CheckRight trainHighSpeed, RecyclerView trainHistoryRecycle,
                                         NotifyRectView trainNotify, ScrollView trainScroll,
                                         SearchButton trainSearch, TextImage trainStart,
                                         ShadowLayout trainStationLayout, TextView trainStationMore,
                                         LinearLayout trainStationNext, MostRecyclerView trainStationRecycle,
                                         CheckRight trainStudentTicket, TitleView trainTitle,
                                         InfiniteBanner trainTopBanner) {
        // The superclass constructor runs first, so the fields below are still unset while it
        // executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.trainBottomBanner = trainBottomBanner;
        this.trainChange = trainChange;
        this.trainDate = trainDate;
        this.trainEnd = trainEnd;
        this.trainGridAdvertView = trainGridAdvertView;
        this.trainGridMenuView = trainGridMenuView;
        this.trainHighSpeed = trainHighSpeed;
        this.trainHistoryRecycle = trainHistoryRecycle;
        this.trainNotify = trainNotify;
        this.trainScroll = trainScroll;
        this.trainSearch = trainSearch;
        this.trainStart = trainStart;
        this.trainStationLayout = trainStationLayout;
        this.trainStationMore = trainStationMore;
        this.trainStationNext = trainStationNext;
        this.trainStationRecycle = trainStationRecycle;
        this.trainStudentTicket = trainStudentTicket;
        this.trainTitle = trainTitle;
        this.trainTopBanner = trainTopBanner;
    }

    @NonNull
    public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. attachToRoot follows the
        // LayoutInflater rule: when it is true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding
        // typed to this class.
        return inflateInternal(inflater, R.layout.fragment_ticket_old_train, root, attachToRoot, component);
    }


    @NonNull
    public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentTicketOldTrainBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // With a null parent and false, the view is created without a parent's layout params and
        // is not attached, so the caller must add getRoot() itself.
        return inflateInternal(inflater, R.layout.fragment_ticket_old_train, null, false, component);
    }


    public static FragmentTicketOldTrainBinding bind(@NonNull View view) {
        // Works only on a view already inflated from fragment_ticket_old_train, since the binding
        // is looked up by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentTicketOldTrainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup by layout id returning this layout's binding class.
        return (FragmentTicketOldTrainBinding)bind(component, view, R.layout.fragment_ticket_old_train);
    }

}
