/*
 * Exposes the personal info screen layout as seven final view fields: a title, a header
 * RelativeLayout with its ImageView, two TextLabels and two TextViews. The class only holds
 * references and provides static inflate and bind entry points, all resolving through the
 * framework with R.layout.activity_ticket_personal; the shorter overloads supply a null component.
 * The fields are set once in the constructor and never change.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityTicketPersonalBinding extends ViewDataBinding {
  /**
   * 退出登录
   */
  @NonNull
  public final TextView personalTicketExitLogin;

  /**
   * The header container; personalTicketHeadIcon is held as a separate field.
   */
  @NonNull
  public final RelativeLayout personalTicketHead;

  /**
   * Reached directly without going through personalTicketHead.
   */
  @NonNull
  public final ImageView personalTicketHeadIcon;

  /**
   * Same type as personalTicketRealName.
   */
  @NonNull
  public final TextLabel personalTicketMobileNumber;

  /**
   * 下一步
   */
  @NonNull
  public final TextView personalTicketNext;

  /**
   * 姓名
   */
  @NonNull
  public final TextLabel personalTicketRealName;

  /**
   * Passed last to the constructor.
   */
  @NonNull
  public final TitleView personalTicketTitle;

  /**
   * Parameters run in name order; the two TextViews and the two TextLabels share types, so
   * swapping either pair compiles but wires the wrong view.
   */
  public ActivityTicketPersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView personalTicketExitLogin, RelativeLayout personalTicketHead,
      ImageView personalTicketHeadIcon, TextLabel personalTicketMobileNumber,
      TextView personalTicketNext, TextLabel personalTicketRealName, TitleView personalTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalTicketExitLogin = personalTicketExitLogin;
    this.personalTicketHead = personalTicketHead;
    this.personalTicketHeadIcon = personalTicketHeadIcon;
    this.personalTicketMobileNumber = personalTicketMobileNumber;
    this.personalTicketNext = personalTicketNext;
    this.personalTicketRealName = personalTicketRealName;
    this.personalTicketTitle = personalTicketTitle;
  }

  @NonNull
  public static ActivityTicketPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload with null: no parent, not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityTicketPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only uses root for layout parameters.
    return ViewDataBinding.<ActivityTicketPersonalBinding>inflateInternal(inflater, R.layout.activity_ticket_personal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTicketPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned view, as no root is given.
    return ViewDataBinding.<ActivityTicketPersonalBinding>inflateInternal(inflater, R.layout.activity_ticket_personal, null, false, component);
  }

  public static ActivityTicketPersonalBinding bind(@NonNull View view) {
    // Resolves to bind(view, component) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityTicketPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_ticket_personal.
    return (ActivityTicketPersonalBinding)bind(component, view, R.layout.activity_ticket_personal);
  }
}
