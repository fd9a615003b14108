/*
 * Exposes the nine views of the activity_handy_site_detail layout as final public fields, so
 * screen code reads them directly instead of looking them up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and both bind overloads end in
 * ViewDataBinding.bind. Either path returns a binding whose fields the constructor has already
 * filled. The class is abstract; ActivityHandySiteDetailBindingImpl resolves the views and passes
 * them up in the constructor's parameter order.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityHandySiteDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSiteDetailPhoto;

  @NonNull
  public final TextView tvSiteDetailAddress;

  @NonNull
  public final TextView tvSiteDetailAlia;

  @NonNull
  public final TextView tvSiteDetailBuy;

  @NonNull
  public final LinearLayout vSiteDetail;

  @NonNull
  public final FrameLayout vSiteDetailBuy;

  @NonNull
  public final TxIntercityMap vSiteDetailMap;

  @NonNull
  public final TitleView vSiteDetailTitle;

  @NonNull
  public final View vSiteMapBottom;

  /**
   * Each view argument is stored in the field at the same position, so callers must keep this
   * order. _localFieldCount tells ViewDataBinding how many observable fields to track, and
   * ActivityHandySiteDetailBindingImpl passes 0.
   */
  public ActivityHandySiteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSiteDetailPhoto, TextView tvSiteDetailAddress, TextView tvSiteDetailAlia,
      TextView tvSiteDetailBuy, LinearLayout vSiteDetail, FrameLayout vSiteDetailBuy,
      TxIntercityMap vSiteDetailMap, TitleView vSiteDetailTitle, View vSiteMapBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSiteDetailPhoto = ivSiteDetailPhoto;
    this.tvSiteDetailAddress = tvSiteDetailAddress;
    this.tvSiteDetailAlia = tvSiteDetailAlia;
    this.tvSiteDetailBuy = tvSiteDetailBuy;
    this.vSiteDetail = vSiteDetail;
    this.vSiteDetailBuy = vSiteDetailBuy;
    this.vSiteDetailMap = vSiteDetailMap;
    this.vSiteDetailTitle = vSiteDetailTitle;
    this.vSiteMapBottom = vSiteMapBottom;
  }

  @NonNull
  public static ActivityHandySiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null resolves to the (LayoutInflater, Object) overload, so the layout is inflated without a
    // parent and without a binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityHandySiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only for layout params and does not add
    // the new view to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityHandySiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHandySiteDetailBinding>inflateInternal(inflater, R.layout.activity_handy_site_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHandySiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHandySiteDetailBinding>inflateInternal(inflater, R.layout.activity_handy_site_detail, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_handy_site_detail, since the cast in the
   * two-argument overload relies on that.
   */
  public static ActivityHandySiteDetailBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityHandySiteDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHandySiteDetailBinding)bind(component, view, R.layout.activity_handy_site_detail);
  }
}
