/*
 * Concrete binding for the calendar view layout. The public constructor maps the view tree into a
 * four-slot array. The private constructor passes those slots to the parent's fields and keeps the
 * root LinearLayout here. It then registers itself on the root and requests a first rebind. With
 * no variables or observed fields, a rebind only clears the dirty flag.
 */
package com.caltevan.car.client.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.NoScrollLazyViewPager;
import com.google.android.material.tabs.TabLayout;

public class WidgetCarCalendarViewBindingImpl extends WidgetCarCalendarViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // These slot numbers set the array indexes that the private constructor reads. For example,
    // car_calendar_all sits at slot 2 but is passed as the first field argument.
    sViewsWithIds.put(R.id.car_calendar_layout, 1);
    sViewsWithIds.put(R.id.car_calendar_all, 2);
    sViewsWithIds.put(R.id.car_calendar_page, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public WidgetCarCalendarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WidgetCarCalendarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (ImageView) bindings[2]
          , (TabLayout) bindings[1]
          , (NoScrollLazyViewPager) bindings[3]
      );
    // Slot 0 holds the root LinearLayout, which no parent field covers, and its tag is cleared
    // after mapping.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
