/*
 * Holds typed references to the views of the activity_car_intercity_edit layout and provides the
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * the overloads that take one. Those overloads call into ViewDataBinding, which builds the
 * concrete binding registered for this layout id. Each view field is assigned once in the
 * constructor, so code holding a binding can reach the views without lookups but cannot replace
 * them afterwards.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityEditBinding extends ViewDataBinding {
  /**
   * The fields mirror the views that carry an id in the layout. The constructor receives them in
   * alphabetical order of field name, not in layout order. A subclass must pass its views in
   * exactly that order, or a view of a compatible type ends up in the wrong field.
   */
  @NonNull
  public final ClearEditText etIntercityEditPhone;

  @NonNull
  public final View ivIntercityEditAddressLine;

  @NonNull
  public final ImageView ivIntercityEditEndAddress;

  @NonNull
  public final ImageView ivIntercityEditEndNext;

  @NonNull
  public final ImageView ivIntercityEditStartAddress;

  @NonNull
  public final ImageView ivIntercityEditStartNext;

  @NonNull
  public final TextView tvIntercityEditAddressTitle;

  @NonNull
  public final TextView tvIntercityEditEndAddress;

  @NonNull
  public final TextView tvIntercityEditEndChange;

  @NonNull
  public final TextView tvIntercityEditPhoneTitle;

  @NonNull
  public final TextView tvIntercityEditStartAddress;

  @NonNull
  public final TextView tvIntercityEditStartChange;

  @NonNull
  public final TextView tvIntercityEditSubmit;

  @NonNull
  public final TextView tvIntercityEditTipDes;

  @NonNull
  public final TextView tvIntercityEditTipTitle;

  @NonNull
  public final ConstraintLayout vIntercityEditAddressLayout;

  @NonNull
  public final ConstraintLayout vIntercityEditEndAddress;

  @NonNull
  public final FrameLayout vIntercityEditPhoneLayout;

  @NonNull
  public final ConstraintLayout vIntercityEditStartAddress;

  @NonNull
  public final TitleView vIntercityEditTitle;

  public ActivityCarIntercityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etIntercityEditPhone, View ivIntercityEditAddressLine,
      ImageView ivIntercityEditEndAddress, ImageView ivIntercityEditEndNext,
      ImageView ivIntercityEditStartAddress, ImageView ivIntercityEditStartNext,
      TextView tvIntercityEditAddressTitle, TextView tvIntercityEditEndAddress,
      TextView tvIntercityEditEndChange, TextView tvIntercityEditPhoneTitle,
      TextView tvIntercityEditStartAddress, TextView tvIntercityEditStartChange,
      TextView tvIntercityEditSubmit, TextView tvIntercityEditTipDes,
      TextView tvIntercityEditTipTitle, ConstraintLayout vIntercityEditAddressLayout,
      ConstraintLayout vIntercityEditEndAddress, FrameLayout vIntercityEditPhoneLayout,
      ConstraintLayout vIntercityEditStartAddress, TitleView vIntercityEditTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntercityEditPhone = etIntercityEditPhone;
    this.ivIntercityEditAddressLine = ivIntercityEditAddressLine;
    this.ivIntercityEditEndAddress = ivIntercityEditEndAddress;
    this.ivIntercityEditEndNext = ivIntercityEditEndNext;
    this.ivIntercityEditStartAddress = ivIntercityEditStartAddress;
    this.ivIntercityEditStartNext = ivIntercityEditStartNext;
    this.tvIntercityEditAddressTitle = tvIntercityEditAddressTitle;
    this.tvIntercityEditEndAddress = tvIntercityEditEndAddress;
    this.tvIntercityEditEndChange = tvIntercityEditEndChange;
    this.tvIntercityEditPhoneTitle = tvIntercityEditPhoneTitle;
    this.tvIntercityEditStartAddress = tvIntercityEditStartAddress;
    this.tvIntercityEditStartChange = tvIntercityEditStartChange;
    this.tvIntercityEditSubmit = tvIntercityEditSubmit;
    this.tvIntercityEditTipDes = tvIntercityEditTipDes;
    this.tvIntercityEditTipTitle = tvIntercityEditTipTitle;
    this.vIntercityEditAddressLayout = vIntercityEditAddressLayout;
    this.vIntercityEditEndAddress = vIntercityEditEndAddress;
    this.vIntercityEditPhoneLayout = vIntercityEditPhoneLayout;
    this.vIntercityEditStartAddress = vIntercityEditStartAddress;
    this.vIntercityEditTitle = vIntercityEditTitle;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * a container. This suits handing getRoot() to an activity's setContentView, which supplies its
   * own parent.
   */
  @NonNull
  public static ActivityCarIntercityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass a parent to have layout parameters resolved against it. With attachToRoot true the
   * inflated tree is also added to that parent, but the returned binding still belongs to the
   * inflated layout.
   */
  @NonNull
  public static ActivityCarIntercityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component overloads hand the layout id to inflateInternal. A null component is accepted
   * and simply supplies no custom binding adapters.
   */
  @NonNull
  @Deprecated
  public static ActivityCarIntercityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarIntercityEditBinding>inflateInternal(inflater, R.layout.activity_car_intercity_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCarIntercityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarIntercityEditBinding>inflateInternal(inflater, R.layout.activity_car_intercity_edit, null, false, component);
  }

  /**
   * Meant for a view that was inflated from activity_car_intercity_edit, such as the activity root
   * after setContentView. The framework checks the view's tag against this layout id and rejects a
   * view from another layout.
   */
  public static ActivityCarIntercityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarIntercityEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarIntercityEditBinding)bind(component, view, R.layout.activity_car_intercity_edit);
  }
}
