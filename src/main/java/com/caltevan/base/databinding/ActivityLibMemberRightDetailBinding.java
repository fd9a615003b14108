/*
 * Gives typed access to the four views of the member-right detail layout, an image, two text views
 * and a title, plus the static ways to obtain that binding. Inflating without a parent routes
 * through the component overload to inflateInternal with a null parent and attachToRoot false;
 * inflating with a parent forwards the caller's flag; bind works on a tree that is already
 * inflated. Every path names R.layout.activity_lib_member_right_detail, so callers never pass the
 * layout id.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityLibMemberRightDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView memberRightImage;

  @NonNull
  public final TextView memberRightText1;

  @NonNull
  public final TextView memberRightText2;

  @NonNull
  public final TitleView memberRightTitle;

  public ActivityLibMemberRightDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView memberRightImage, TextView memberRightText1,
      TextView memberRightText2, TitleView memberRightTitle) {
    // Only base-class setup and field assignment happen here; the subclass has already found and
    // cast each view.
    super(_bindingComponent, _root, _localFieldCount);
    this.memberRightImage = memberRightImage;
    this.memberRightText1 = memberRightText1;
    this.memberRightText2 = memberRightText2;
    this.memberRightTitle = memberRightTitle;
  }

  @NonNull
  public static ActivityLibMemberRightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the non-deprecated entry point when a parent is known.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLibMemberRightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLibMemberRightDetailBinding>inflateInternal(inflater, R.layout.activity_lib_member_right_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLibMemberRightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLibMemberRightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLibMemberRightDetailBinding>inflateInternal(inflater, R.layout.activity_lib_member_right_detail, null, false, component);
  }

  public static ActivityLibMemberRightDetailBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLibMemberRightDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for this view; the cast assumes it was inflated from
    // activity_lib_member_right_detail.
    return (ActivityLibMemberRightDetailBinding)bind(component, view, R.layout.activity_lib_member_right_detail);
  }
}
