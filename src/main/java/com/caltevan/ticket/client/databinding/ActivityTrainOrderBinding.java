/*
 * Holds typed references to the nine views with ids in the train order layout. It also offers
 * static factories that either inflate that layout or attach to a root that is already inflated.
 * Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to an overload that takes one. Those overloads hand
 * R.layout.activity_train_order to ViewDataBinding, which creates the concrete subclass. Every
 * view field is final and set once in the constructor, so a binding's view references never change
 * after it is built.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.DraggableButton;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.widget.TrainOrderBottom;
import com.caltevan.ticket.expand.train.widget.TrainOrderOther;
import com.caltevan.ticket.expand.train.widget.TrainOrderTip;

public abstract class ActivityTrainOrderBinding extends ViewDataBinding {
  @NonNull
  public final TxAdventWidget trainOrderAdvent;

  @NonNull
  public final InfiniteBanner trainOrderBanner;

  @NonNull
  public final TrainOrderBottom trainOrderBottomView;

  @NonNull
  public final DraggableButton trainOrderDragging;

  @NonNull
  public final TrainOrderOther trainOrderOtherView;

  @NonNull
  public final MostRecyclerView trainOrderRecycler;

  @NonNull
  public final ScrollView trainOrderScroll;

  @NonNull
  public final TrainOrderTip trainOrderTipView;

  @NonNull
  public final TitleView trainOrderTitle;

  /**
   * The concrete subclass calls this after it has found each view in the tree. Views must be
   * passed in this parameter order and not in the order they were found. _localFieldCount goes
   * straight to ViewDataBinding, and the subclass in this package passes 0.
   */
  public ActivityTrainOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TxAdventWidget trainOrderAdvent, InfiniteBanner trainOrderBanner,
      TrainOrderBottom trainOrderBottomView, DraggableButton trainOrderDragging,
      TrainOrderOther trainOrderOtherView, MostRecyclerView trainOrderRecycler,
      ScrollView trainOrderScroll, TrainOrderTip trainOrderTipView, TitleView trainOrderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainOrderAdvent = trainOrderAdvent;
    this.trainOrderBanner = trainOrderBanner;
    this.trainOrderBottomView = trainOrderBottomView;
    this.trainOrderDragging = trainOrderDragging;
    this.trainOrderOtherView = trainOrderOtherView;
    this.trainOrderRecycler = trainOrderRecycler;
    this.trainOrderScroll = trainOrderScroll;
    this.trainOrderTipView = trainOrderTipView;
    this.trainOrderTitle = trainOrderTitle;
  }

  @NonNull
  public static ActivityTrainOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The only two-argument inflate takes (LayoutInflater, Object), so this resolves to the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep LayoutInflater's meaning. With attachToRoot false, root only
   * supplies layout params, and the returned binding's root view is not added to it.
   */
  @NonNull
  public static ActivityTrainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id yields this binding type. A different layout id here
    // would throw ClassCastException.
    return (ActivityTrainOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return (ActivityTrainOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_train_order, null, false, component);
  }

  public static ActivityTrainOrderBinding bind(@NonNull View view) {
    // This resolves to the deprecated (View, Object) overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_train_order layout, since ViewDataBinding
    // picks the binding class from this layout id.
    return (ActivityTrainOrderBinding)bind(component, view, R.layout.activity_train_order);
  }
}
