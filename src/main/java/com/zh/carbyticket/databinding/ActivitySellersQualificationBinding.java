/*
 * Holds typed references to the views of the seller qualification form layout and offers static
 * ways to get them, either by inflating the layout or by binding a view that is already inflated.
 * Each inflate and bind overload without a component passes DataBindingUtil.getDefaultComponent()
 * to its twin that takes a component. That twin hands the layout id
 * R.layout.activity_sellers_qualification to the ViewDataBinding helpers. The constructor only
 * stores the views it is given, so a concrete subclass must find them and pass them in the
 * declared order; many share one type, and a swapped pair would still compile.
 */
package com.zh.carbyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;
import com.caltevan.lib.layout.RoundImageView;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TitleView;

/**
 * Abstract, so the concrete subclass supplies the dirty-flag and rebinding logic; the public final
 * fields are set once in the constructor and never reassigned.
 */
public abstract class ActivitySellersQualificationBinding extends ViewDataBinding {
  /**
   * Twelve of the twenty-one view fields are TextEdit inputs, so the constructor cannot catch a
   * mix-up among them by type.
   */
  @NonNull
  public final TextEdit sellersQualificationAddress;

  @NonNull
  public final TextEdit sellersQualificationBankAccount;

  @NonNull
  public final TextEdit sellersQualificationBankAddress;

  @NonNull
  public final TextEdit sellersQualificationBankName;

  @NonNull
  public final LinearLayout sellersQualificationBusinessCamera;

  @NonNull
  public final RelativeLayout sellersQualificationBusinessCity;

  @NonNull
  public final RoundImageView sellersQualificationBusinessLogo;

  @NonNull
  public final TextEdit sellersQualificationBusinessName;

  @NonNull
  public final TextEdit sellersQualificationBusinessNickname;

  @NonNull
  public final TextEdit sellersQualificationBusinessTel;

  @NonNull
  public final TextView sellersQualificationCityName;

  @NonNull
  public final TextEdit sellersQualificationCreditCode;

  @NonNull
  public final TextEdit sellersQualificationLegal;

  @NonNull
  public final TextEdit sellersQualificationLegalIdCard;

  @NonNull
  public final RoundImageView sellersQualificationLicense;

  @NonNull
  public final LinearLayout sellersQualificationLicenseCamera;

  @NonNull
  public final TextEdit sellersQualificationName;

  @NonNull
  public final ImageView sellersQualificationNext;

  @NonNull
  public final TextView sellersQualificationSubmit;

  @NonNull
  public final TextEdit sellersQualificationTaxpayer;

  @NonNull
  public final TitleView sellersQualificationTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it tracks.
   * The view arguments follow the alphabetical field order, not the index order the subclass uses:
   * sellersQualificationTitle is last here but sits at index 1 in the bindings array.
   */
  public ActivitySellersQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextEdit sellersQualificationAddress,
      TextEdit sellersQualificationBankAccount, TextEdit sellersQualificationBankAddress,
      TextEdit sellersQualificationBankName, LinearLayout sellersQualificationBusinessCamera,
      RelativeLayout sellersQualificationBusinessCity,
      RoundImageView sellersQualificationBusinessLogo, TextEdit sellersQualificationBusinessName,
      TextEdit sellersQualificationBusinessNickname, TextEdit sellersQualificationBusinessTel,
      TextView sellersQualificationCityName, TextEdit sellersQualificationCreditCode,
      TextEdit sellersQualificationLegal, TextEdit sellersQualificationLegalIdCard,
      RoundImageView sellersQualificationLicense,
      LinearLayout sellersQualificationLicenseCamera, TextEdit sellersQualificationName,
      ImageView sellersQualificationNext, TextView sellersQualificationSubmit,
      TextEdit sellersQualificationTaxpayer, TitleView sellersQualificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellersQualificationAddress = sellersQualificationAddress;
    this.sellersQualificationBankAccount = sellersQualificationBankAccount;
    this.sellersQualificationBankAddress = sellersQualificationBankAddress;
    this.sellersQualificationBankName = sellersQualificationBankName;
    this.sellersQualificationBusinessCamera = sellersQualificationBusinessCamera;
    this.sellersQualificationBusinessCity = sellersQualificationBusinessCity;
    this.sellersQualificationBusinessLogo = sellersQualificationBusinessLogo;
    this.sellersQualificationBusinessName = sellersQualificationBusinessName;
    this.sellersQualificationBusinessNickname = sellersQualificationBusinessNickname;
    this.sellersQualificationBusinessTel = sellersQualificationBusinessTel;
    this.sellersQualificationCityName = sellersQualificationCityName;
    this.sellersQualificationCreditCode = sellersQualificationCreditCode;
    this.sellersQualificationLegal = sellersQualificationLegal;
    this.sellersQualificationLegalIdCard = sellersQualificationLegalIdCard;
    this.sellersQualificationLicense = sellersQualificationLicense;
    this.sellersQualificationLicenseCamera = sellersQualificationLicenseCamera;
    this.sellersQualificationName = sellersQualificationName;
    this.sellersQualificationNext = sellersQualificationNext;
    this.sellersQualificationSubmit = sellersQualificationSubmit;
    this.sellersQualificationTaxpayer = sellersQualificationTaxpayer;
    this.sellersQualificationTitle = sellersQualificationTitle;
  }

  /**
   * Inflates against root for layout parameters and attaches to it only when attachToRoot is true,
   * as LayoutInflater does.
   */
  @NonNull
  public static ActivitySellersQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component goes as a plain Object to inflateInternal, which builds the
   * binding for this layout id, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivitySellersQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySellersQualificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sellers_qualification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root-level layout attributes that need a parent are not applied;
   * the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivitySellersQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless overload but with an explicit component; the null root and false attach
   * are fixed here.
   */
  @NonNull
  @Deprecated
  public static ActivitySellersQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySellersQualificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sellers_qualification, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivitySellersQualificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellersQualificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the shared bind helper pick the binding for this layout before
    // the cast.
    return (ActivitySellersQualificationBinding)bind(component, view, R.layout.activity_sellers_qualification);
  }
}
