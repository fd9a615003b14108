/*
 * Holds typed references to the views of the intercity shift list layout: a RelativeLayout title
 * row with an ImageView, two TextViews and an image, a CarCalendarBar, a ShadowLayout, and four
 * filter entries (default, time, up, down), each built from a container, an icon and a label, plus
 * a Group and a dot view. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_car_intercity_shift_list. The bind overloads wrap a view that was already
 * inflated. In both cases a subclass such as ActivityCarIntercityShiftListBindingImpl fills every
 * field once through the constructor, so a binding keeps the same view objects for its whole life.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.calendar.CarCalendarBar;
import com.caltevan.lib.layout.ShadowLayout;

public abstract class ActivityCarIntercityShiftListBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Group does not lay out children; it applies visibility and similar changes
   * to all the views it references at once.
   */
  @NonNull
  public final Group groupCenter;

  @NonNull
  public final CarCalendarBar intercityShiftCalendar;

  @NonNull
  public final ShadowLayout intercityShiftSelect;

  @NonNull
  public final RelativeLayout intercityShiftTitle;

  @NonNull
  public final ImageView intercityTitleBack;

  @NonNull
  public final TextView intercityTitleEnd;

  @NonNull
  public final AppCompatImageView intercityTitleImage;

  @NonNull
  public final TextView intercityTitleStart;

  @NonNull
  public final AppCompatImageView ivIntercityFilterDefault;

  @NonNull
  public final AppCompatImageView ivIntercityFilterDown;

  @NonNull
  public final AppCompatImageView ivIntercityFilterTime;

  @NonNull
  public final AppCompatImageView ivIntercityFilterUp;

  @NonNull
  public final TextView tvIntercityFilterDefault;

  @NonNull
  public final TextView tvIntercityFilterDown;

  @NonNull
  public final TextView tvIntercityFilterTime;

  @NonNull
  public final TextView tvIntercityFilterUp;

  /**
   * The default filter container is a ConstraintLayout, while the time, up and down containers are
   * LinearLayouts, so code that treats all four the same must use a common supertype such as
   * ViewGroup.
   */
  @NonNull
  public final ConstraintLayout vIntercityFilterDefault;

  @NonNull
  public final View vIntercityFilterDot;

  @NonNull
  public final LinearLayout vIntercityFilterDown;

  @NonNull
  public final LinearLayout vIntercityFilterTime;

  @NonNull
  public final LinearLayout vIntercityFilterUp;

  /**
   * Arguments must arrive in exactly this order. The subclass passes array slots by position, and
   * this order does not follow the slot numbers, so reordering parameters without matching the
   * subclass would silently swap views of the same type, such as the four filter TextViews.
   */
  public ActivityCarIntercityShiftListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupCenter, CarCalendarBar intercityShiftCalendar,
      ShadowLayout intercityShiftSelect, RelativeLayout intercityShiftTitle,
      ImageView intercityTitleBack, TextView intercityTitleEnd, AppCompatImageView intercityTitleImage,
      TextView intercityTitleStart, AppCompatImageView ivIntercityFilterDefault,
      AppCompatImageView ivIntercityFilterDown, AppCompatImageView ivIntercityFilterTime,
      AppCompatImageView ivIntercityFilterUp, TextView tvIntercityFilterDefault,
      TextView tvIntercityFilterDown, TextView tvIntercityFilterTime, TextView tvIntercityFilterUp,
      ConstraintLayout vIntercityFilterDefault, View vIntercityFilterDot,
      LinearLayout vIntercityFilterDown, LinearLayout vIntercityFilterTime,
      LinearLayout vIntercityFilterUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCenter = groupCenter;
    this.intercityShiftCalendar = intercityShiftCalendar;
    this.intercityShiftSelect = intercityShiftSelect;
    this.intercityShiftTitle = intercityShiftTitle;
    this.intercityTitleBack = intercityTitleBack;
    this.intercityTitleEnd = intercityTitleEnd;
    this.intercityTitleImage = intercityTitleImage;
    this.intercityTitleStart = intercityTitleStart;
    this.ivIntercityFilterDefault = ivIntercityFilterDefault;
    this.ivIntercityFilterDown = ivIntercityFilterDown;
    this.ivIntercityFilterTime = ivIntercityFilterTime;
    this.ivIntercityFilterUp = ivIntercityFilterUp;
    this.tvIntercityFilterDefault = tvIntercityFilterDefault;
    this.tvIntercityFilterDown = tvIntercityFilterDown;
    this.tvIntercityFilterTime = tvIntercityFilterTime;
    this.tvIntercityFilterUp = tvIntercityFilterUp;
    this.vIntercityFilterDefault = vIntercityFilterDefault;
    this.vIntercityFilterDot = vIntercityFilterDot;
    this.vIntercityFilterDown = vIntercityFilterDown;
    this.vIntercityFilterTime = vIntercityFilterTime;
    this.vIntercityFilterUp = vIntercityFilterUp;
  }

  /**
   * Uses the component set as default on DataBindingUtil, which may be null, and goes through the
   * two-argument overload, so the layout is inflated with no parent and is not attached.
   */
  @NonNull
  public static ActivityCarIntercityShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout params unless attachToRoot is true.
   */
  @NonNull
  public static ActivityCarIntercityShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below; inflateInternal inflates the layout
   * resource and returns the binding attached to its root view.
   */
  @NonNull
  @Deprecated
  public static ActivityCarIntercityShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarIntercityShiftListBinding>inflateInternal(inflater, R.layout.activity_car_intercity_shift_list, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with root null and attachToRoot false, so the returned root gets no
   * layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityCarIntercityShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarIntercityShiftListBinding>inflateInternal(inflater, R.layout.activity_car_intercity_shift_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout by other code; passes the default component on.
   */
  public static ActivityCarIntercityShiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarIntercityShiftListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, whose id is handed to the base bind so it
    // can produce the matching binding class.
    return (ActivityCarIntercityShiftListBinding)bind(component, view, R.layout.activity_car_intercity_shift_list);
  }
}
