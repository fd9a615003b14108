/*
 * Holds typed references to the views of the activity_car_intercity_electronic layout and provides
 * the ways to obtain such a binding. You can inflate the layout, with or without a parent, or wrap
 * a view already inflated from it. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component. Those overloads
 * hand the layout id to ViewDataBinding, which builds the concrete binding for it. All twenty-one
 * view fields are final and set once in the constructor from the views passed in.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.widget.ArcGradualView;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;

public abstract class ActivityCarIntercityElectronicBinding extends ViewDataBinding {
  /**
   * The fields are declared, and received by the constructor, in alphabetical order of name.
   * Because of that, the two intercityElTicket fields come before the intercityElectronic ones
   * even though they sit at the end of the layout.
   */
  @NonNull
  public final TextView intercityElTicketNext;

  @NonNull
  public final TextView intercityElTicketPrevious;

  @NonNull
  public final MostRecyclerView intercityElTicketRecycler;

  @NonNull
  public final TextView intercityElectronicAddress;

  @NonNull
  public final TextView intercityElectronicAddressDetail;

  @NonNull
  public final ImageView intercityElectronicBarCode;

  @NonNull
  public final LinearLayout intercityElectronicBottom;

  @NonNull
  public final TextView intercityElectronicCardNo;

  @NonNull
  public final LinearLayout intercityElectronicChecked;

  @NonNull
  public final TextView intercityElectronicEnd;

  @NonNull
  public final ArcGradualView intercityElectronicGradual;

  @NonNull
  public final TextView intercityElectronicInspect;

  @NonNull
  public final TextView intercityElectronicName;

  @NonNull
  public final TextView intercityElectronicOrderNo;

  @NonNull
  public final ImageView intercityElectronicQrBg;

  @NonNull
  public final ImageView intercityElectronicQrCode;

  @NonNull
  public final TextView intercityElectronicServiceTime;

  @NonNull
  public final TextView intercityElectronicStart;

  @NonNull
  public final TextView intercityElectronicTicketTitle;

  @NonNull
  public final TextView intercityElectronicTime;

  @NonNull
  public final TitleView intercityElectronicTitle;

  /**
   * Stores each view exactly as passed, without a null check. A subclass must supply the arguments
   * in this parameter order, since several neighbouring parameters share a type, for example the
   * many TextViews, and a swap would still compile.
   */
  public ActivityCarIntercityElectronicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView intercityElTicketNext, TextView intercityElTicketPrevious,
      MostRecyclerView intercityElTicketRecycler, TextView intercityElectronicAddress,
      TextView intercityElectronicAddressDetail, ImageView intercityElectronicBarCode,
      LinearLayout intercityElectronicBottom, TextView intercityElectronicCardNo,
      LinearLayout intercityElectronicChecked, TextView intercityElectronicEnd,
      ArcGradualView intercityElectronicGradual, TextView intercityElectronicInspect,
      TextView intercityElectronicName, TextView intercityElectronicOrderNo,
      ImageView intercityElectronicQrBg, ImageView intercityElectronicQrCode,
      TextView intercityElectronicServiceTime, TextView intercityElectronicStart,
      TextView intercityElectronicTicketTitle, TextView intercityElectronicTime,
      TitleView intercityElectronicTitle) {
    // Registers the component and root with the framework before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.intercityElTicketNext = intercityElTicketNext;
    this.intercityElTicketPrevious = intercityElTicketPrevious;
    this.intercityElTicketRecycler = intercityElTicketRecycler;
    this.intercityElectronicAddress = intercityElectronicAddress;
    this.intercityElectronicAddressDetail = intercityElectronicAddressDetail;
    this.intercityElectronicBarCode = intercityElectronicBarCode;
    this.intercityElectronicBottom = intercityElectronicBottom;
    this.intercityElectronicCardNo = intercityElectronicCardNo;
    this.intercityElectronicChecked = intercityElectronicChecked;
    this.intercityElectronicEnd = intercityElectronicEnd;
    this.intercityElectronicGradual = intercityElectronicGradual;
    this.intercityElectronicInspect = intercityElectronicInspect;
    this.intercityElectronicName = intercityElectronicName;
    this.intercityElectronicOrderNo = intercityElectronicOrderNo;
    this.intercityElectronicQrBg = intercityElectronicQrBg;
    this.intercityElectronicQrCode = intercityElectronicQrCode;
    this.intercityElectronicServiceTime = intercityElectronicServiceTime;
    this.intercityElectronicStart = intercityElectronicStart;
    this.intercityElectronicTicketTitle = intercityElectronicTicketTitle;
    this.intercityElectronicTime = intercityElectronicTime;
    this.intercityElectronicTitle = intercityElectronicTitle;
  }

  /**
   * The result is not attached to any parent, so the root's XML layout parameters stay unresolved
   * until the root is added somewhere, for example through setContentView.
   */
  @NonNull
  public static ActivityCarIntercityElectronicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root lets layout parameters be resolved. With attachToRoot true the inflated tree
   * is added to that parent as well, and the returned binding still refers to the inflated
   * layout's own views.
   */
  @NonNull
  public static ActivityCarIntercityElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component overloads inflate R.layout.activity_car_intercity_electronic through
   * inflateInternal. The component may be null, meaning no custom binding adapters are supplied.
   */
  @NonNull
  @Deprecated
  public static ActivityCarIntercityElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarIntercityElectronicBinding>inflateInternal(inflater, R.layout.activity_car_intercity_electronic, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static ActivityCarIntercityElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarIntercityElectronicBinding>inflateInternal(inflater, R.layout.activity_car_intercity_electronic, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout. The framework reads the view's tag to
   * confirm it came from activity_car_intercity_electronic and rejects views from other layouts.
   */
  public static ActivityCarIntercityElectronicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed on here is what the tag check compares against.
   */
  @Deprecated
  public static ActivityCarIntercityElectronicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarIntercityElectronicBinding)bind(component, view, R.layout.activity_car_intercity_electronic);
  }
}
