/*
 * Declares the typed holder for the activity_about layout: thirteen public final view references
 * (a title bar, two plain text views and ten labels), each filled once by the constructor. Static
 * factories either inflate that layout or wrap a view that is already inflated. Every factory ends
 * in a ViewDataBinding helper tied to R.layout.activity_about, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass decides
 * which inflated view lands in which field, and callers read the fields after inflate or bind
 * returns.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel aboutMinorPrivacyRules;

  @NonNull
  public final TextLabel aboutTicketAgreements;

  @NonNull
  public final TextView aboutTicketAppName;

  @NonNull
  public final TextLabel aboutTicketAptitude;

  @NonNull
  public final TextLabel aboutTicketIcp;

  @NonNull
  public final TextLabel aboutTicketOwn;

  @NonNull
  public final TextLabel aboutTicketPersonalInfo;

  @NonNull
  public final TextLabel aboutTicketSecret;

  @NonNull
  public final TextLabel aboutTicketSoft;

  @NonNull
  public final TextLabel aboutTicketThirdParty;

  @NonNull
  public final TitleView aboutTicketTitle;

  @NonNull
  public final TextLabel aboutTicketUpdate;

  @NonNull
  public final TextView aboutTicketVersion;

  /**
   * Takes each view already resolved and cast by the subclass. The parameter order must match the
   * order the subclass passes them: ten parameters share the type TextLabel, so a swapped argument
   * would still compile but bind the wrong label.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel aboutMinorPrivacyRules, TextLabel aboutTicketAgreements,
      TextView aboutTicketAppName, TextLabel aboutTicketAptitude, TextLabel aboutTicketIcp,
      TextLabel aboutTicketOwn, TextLabel aboutTicketPersonalInfo, TextLabel aboutTicketSecret,
      TextLabel aboutTicketSoft, TextLabel aboutTicketThirdParty, TitleView aboutTicketTitle,
      TextLabel aboutTicketUpdate, TextView aboutTicketVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMinorPrivacyRules = aboutMinorPrivacyRules;
    this.aboutTicketAgreements = aboutTicketAgreements;
    this.aboutTicketAppName = aboutTicketAppName;
    this.aboutTicketAptitude = aboutTicketAptitude;
    this.aboutTicketIcp = aboutTicketIcp;
    this.aboutTicketOwn = aboutTicketOwn;
    this.aboutTicketPersonalInfo = aboutTicketPersonalInfo;
    this.aboutTicketSecret = aboutTicketSecret;
    this.aboutTicketSoft = aboutTicketSoft;
    this.aboutTicketThirdParty = aboutTicketThirdParty;
    this.aboutTicketTitle = aboutTicketTitle;
    this.aboutTicketUpdate = aboutTicketUpdate;
    this.aboutTicketVersion = aboutTicketVersion;
  }

  /**
   * With attachToRoot false, root only supplies layout params. The four-argument overload is
   * called with the default component.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_about through the data-binding library, so the returned object is
    // the generated binding for that layout. With attachToRoot true, the inflated tree is also
    // added to root.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the three-argument overload, but the result never gets a
    // parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new tree stands alone and its root
    // keeps only the layout params from the XML.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * view must be the root of an activity_about layout, because bind(view, component) casts the
   * result to this type.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
