/*
 * Exposes the city selection screen layout as nine final view fields: a title, a search view, a
 * side bar, and two groups that each pair a FrameLayout with a RecyclerView and a DefaultPage. The
 * class only holds references and offers the static inflate and bind entry points, each of which
 * resolves through the framework with R.layout.activity_ticket_main_city; the shorter overloads
 * supply a null component. The fields are set once in the constructor and never change.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityTicketMainCityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainCityLayout;

  @NonNull
  public final DefaultPage mainCityNoData;

  /**
   * One of two RecyclerViews; the subclass passes slot 4 here and slot 8 to
   * mainCitySearchRecycler.
   */
  @NonNull
  public final RecyclerView mainCityRecycler;

  @NonNull
  public final SearchView mainCitySearch;

  /**
   * Shares its type with mainCityLayout; the subclass passes slot 7 here and slot 3 there.
   */
  @NonNull
  public final FrameLayout mainCitySearchLayout;

  @NonNull
  public final DefaultPage mainCitySearchNoData;

  @NonNull
  public final RecyclerView mainCitySearchRecycler;

  /**
   * Taken from slot 5 of the subclass's bindings array.
   */
  @NonNull
  public final SideBar mainCitySide;

  @NonNull
  public final TitleView mainCityTitle;

  /**
   * Parameters run in name order, and several pairs share a type, so swapping two of the same type
   * compiles and fails no cast but wires the wrong view.
   */
  public ActivityTicketMainCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainCityLayout, DefaultPage mainCityNoData, RecyclerView mainCityRecycler,
      SearchView mainCitySearch, FrameLayout mainCitySearchLayout,
      DefaultPage mainCitySearchNoData, RecyclerView mainCitySearchRecycler, SideBar mainCitySide,
      TitleView mainCityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCityLayout = mainCityLayout;
    this.mainCityNoData = mainCityNoData;
    this.mainCityRecycler = mainCityRecycler;
    this.mainCitySearch = mainCitySearch;
    this.mainCitySearchLayout = mainCitySearchLayout;
    this.mainCitySearchNoData = mainCitySearchNoData;
    this.mainCitySearchRecycler = mainCitySearchRecycler;
    this.mainCitySide = mainCitySide;
    this.mainCityTitle = mainCityTitle;
  }

  @NonNull
  public static ActivityTicketMainCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload with null: no parent, not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityTicketMainCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketMainCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityTicketMainCityBinding>inflateInternal(inflater, R.layout.activity_ticket_main_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketMainCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the caller must attach the returned view.
    return ViewDataBinding.<ActivityTicketMainCityBinding>inflateInternal(inflater, R.layout.activity_ticket_main_city, null, false, component);
  }

  public static ActivityTicketMainCityBinding bind(@NonNull View view) {
    // Resolves to bind(view, component) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityTicketMainCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_ticket_main_city.
    return (ActivityTicketMainCityBinding)bind(component, view, R.layout.activity_ticket_main_city);
  }
}
