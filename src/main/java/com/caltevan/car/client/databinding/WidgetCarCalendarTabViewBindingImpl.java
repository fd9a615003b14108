/*
 * Concrete binding for the calendar tab layout. The public constructor maps the view tree into an
 * array, and the private constructor hands those views to the parent. It then tags the root with
 * this binding and requests a first rebind. The layout declares no variables and no observed
 * fields, so executeBindings only clears the dirty state.
 */
package com.caltevan.car.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class WidgetCarCalendarTabViewBindingImpl extends WidgetCarCalendarTabViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each listed id names the array slot that mapBindings fills. Slot 0 is the root, so the array
    // needs 3 elements.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.widget_car_tab_text, 1);
    sViewsWithIds.put(R.id.widget_car_tab_week, 2);
  }

  public WidgetCarCalendarTabViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WidgetCarCalendarTabViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (FrameLayout) bindings[0]
          , (TextView) bindings[1]
          , (TextView) bindings[2]
      );
    // Slot 0, the root frame, becomes widgetBusTabBg, and its tag is cleared once mapping has
    // found it.
    this.widgetBusTabBg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0x1 makes hasPendingBindings report true until executeBindings sets the
        // flags back to zero.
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
