/*
 * Gives typed access to the views of the widget_shift_detail_passenger layout through a
 * data-binding base class. Its final fields hold the layout's containers, text views and two
 * recycler views, and the constructor fills them once. The static inflate overloads inflate the
 * layout and return the binding, and the bind overloads wrap a view that was already inflated from
 * that layout. The one-argument forms fill in the library's default binding component and pass it
 * to the deprecated forms that take one. WidgetShiftDetailPassengerBindingImpl decides which view
 * goes into which field.
 */
package com.caltevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class WidgetShiftDetailPassengerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addChildLayout;

  @NonNull
  public final TextView addChildNormal;

  @NonNull
  public final LinearLayout addContactLayout;

  @NonNull
  public final TextView addContactLine;

  @NonNull
  public final TextView addContactNotice;

  @NonNull
  public final MostRecyclerView addContactRecycler;

  @NonNull
  public final LinearLayout addContactRecyclerLayout;

  @NonNull
  public final TextView addContactTip;

  @NonNull
  public final TextView addContactTitle;

  @NonNull
  public final TextView addOnlyChild;

  @NonNull
  public final LinearLayout addShortcutsContact;

  @NonNull
  public final RelativeLayout addShortcutsLayout;

  @NonNull
  public final RecyclerView addShortcutsRecycler;

  /**
   * Views arrive in the same order as the fields. _localFieldCount is passed straight to
   * ViewDataBinding, which sizes its per-field observer slots from it.
   */
  public WidgetShiftDetailPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addChildLayout, TextView addChildNormal, LinearLayout addContactLayout,
      TextView addContactLine, TextView addContactNotice, MostRecyclerView addContactRecycler,
      LinearLayout addContactRecyclerLayout, TextView addContactTip, TextView addContactTitle,
      TextView addOnlyChild, LinearLayout addShortcutsContact, RelativeLayout addShortcutsLayout,
      RecyclerView addShortcutsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addChildLayout = addChildLayout;
    this.addChildNormal = addChildNormal;
    this.addContactLayout = addContactLayout;
    this.addContactLine = addContactLine;
    this.addContactNotice = addContactNotice;
    this.addContactRecycler = addContactRecycler;
    this.addContactRecyclerLayout = addContactRecyclerLayout;
    this.addContactTip = addContactTip;
    this.addContactTitle = addContactTitle;
    this.addOnlyChild = addOnlyChild;
    this.addShortcutsContact = addShortcutsContact;
    this.addShortcutsLayout = addShortcutsLayout;
    this.addShortcutsRecycler = addShortcutsRecycler;
  }

  @NonNull
  public static WidgetShiftDetailPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container, then
    // binds with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetShiftDetailPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, but the returned binding still
    // wraps the layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetShiftDetailPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here: inflateInternal inflates
    // R.layout.widget_shift_detail_passenger and creates the binding for it.
    return ViewDataBinding.<WidgetShiftDetailPassengerBinding>inflateInternal(inflater, R.layout.widget_shift_detail_passenger, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetShiftDetailPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetShiftDetailPassengerBinding>inflateInternal(inflater, R.layout.widget_shift_detail_passenger, null, false, component);
  }

  public static WidgetShiftDetailPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetShiftDetailPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding by the layout id given here, and the generic result is cast
    // to this type.
    return (WidgetShiftDetailPassengerBinding)bind(component, view, R.layout.widget_shift_detail_passenger);
  }
}
