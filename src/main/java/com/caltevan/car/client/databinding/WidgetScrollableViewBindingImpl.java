/*
 * Concrete binding for the scrollable widget layout, which has no variables and no observed
 * fields. It maps the root, pager and indicator views once at construction, then tracks one dirty
 * flag. Construction marks the binding dirty and requests a rebind; executeBindings only clears
 * the flag, because there are no expressions to apply.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ShadowLayout;

public class WidgetScrollableViewBindingImpl extends WidgetScrollableViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the bindings array that mapBindings fills: slot 0 holds the root, 1
    // the pager and 2 the indicator row.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.indicatorsLayout, 2);
  }

  // views
  @NonNull
  private final ShadowLayout mboundView0;


  public WidgetScrollableViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The count 3 sizes the bindings array: the root plus the two views with ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WidgetScrollableViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count is 0 because no observable fields are watched.
      super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ViewPager2) bindings[1]
            );
      this.mboundView0 = (ShadowLayout) bindings[0];
      // Clears the tag the root view carried in the layout; setRootTag then stores this binding on
      // the root view.
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x1L is the only bit in use, so this marks the whole layout dirty.
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              // Any set bit counts as pending. After construction the flag is 1 until
              // executeBindings runs.
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id even though nothing is stored.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning false means no field change ever triggers a rebind.
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          // Clearing the flag is the whole binding pass; no view gets a value.
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
