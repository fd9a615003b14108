/*
 * Exposes the ten views of the activity_intercity_handy_site layout as final public fields, among
 * them a ClearEditText, a RecyclerView, an EpoxyRecyclerView, a DefaultPage and a TitleView. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout resource, and the bind
 * overloads end in ViewDataBinding.bind, so callers only choose whether to attach to a parent.
 * ActivityIntercityHandySiteBindingImpl resolves the views and hands them to the constructor.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityIntercityHandySiteBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etHandySearch;

  @NonNull
  public final RecyclerView rvHandyArea;

  @NonNull
  public final EpoxyRecyclerView rvHandySite;

  @NonNull
  public final TextView tvHandyCancel;

  @NonNull
  public final TextView tvHandyCity;

  @NonNull
  public final FrameLayout vHandyArea;

  @NonNull
  public final DefaultPage vHandyNoSite;

  @NonNull
  public final ConstraintLayout vHandySearch;

  @NonNull
  public final FrameLayout vHandySite;

  @NonNull
  public final TitleView vHandyTitle;

  /**
   * Each view argument is stored in the field of the same position, so the caller must keep this
   * order. The two FrameLayout and the two TextView parameters share types, so swapping either
   * pair would still compile but wire the wrong views.
   */
  public ActivityIntercityHandySiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etHandySearch, RecyclerView rvHandyArea,
      EpoxyRecyclerView rvHandySite, TextView tvHandyCancel, TextView tvHandyCity,
      FrameLayout vHandyArea, DefaultPage vHandyNoSite, ConstraintLayout vHandySearch,
      FrameLayout vHandySite, TitleView vHandyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHandySearch = etHandySearch;
    this.rvHandyArea = rvHandyArea;
    this.rvHandySite = rvHandySite;
    this.tvHandyCancel = tvHandyCancel;
    this.tvHandyCity = tvHandyCity;
    this.vHandyArea = vHandyArea;
    this.vHandyNoSite = vHandyNoSite;
    this.vHandySearch = vHandySearch;
    this.vHandySite = vHandySite;
    this.vHandyTitle = vHandyTitle;
  }

  @NonNull
  public static ActivityIntercityHandySiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component through the (LayoutInflater, Object) overload, which
    // inflates the layout with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityIntercityHandySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout's root view is added to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityIntercityHandySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntercityHandySiteBinding>inflateInternal(inflater, R.layout.activity_intercity_handy_site, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIntercityHandySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntercityHandySiteBinding>inflateInternal(inflater, R.layout.activity_intercity_handy_site, null, false, component);
  }

  public static ActivityIntercityHandySiteBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityIntercityHandySiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_intercity_handy_site.
    return (ActivityIntercityHandySiteBinding)bind(component, view, R.layout.activity_intercity_handy_site);
  }
}
