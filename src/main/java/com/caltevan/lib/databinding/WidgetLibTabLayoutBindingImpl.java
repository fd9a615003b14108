/*
 * Supplies the concrete binding for widget_lib_tab_layout: it finds the root and five id-carrying
 * views in one mapBindings pass, casts them into the fields of WidgetLibTabLayoutBinding and tags
 * the root with this binding. A dirty flag, guarded by the instance lock, tells the base class
 * whether a rebind is pending; with no variables or observed fields, executeBindings just clears
 * it.
 */
package com.caltevan.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.lib.R;
import com.google.android.material.tabs.TabLayout;

public class WidgetLibTabLayoutBindingImpl extends WidgetLibTabLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots index the six-element bindings array, slot 0 being the root; tab_more_widget_bg maps
    // to 5, so bindings[5] becomes tabMoreWidgetBg, the first superclass view argument.
    sViewsWithIds.put(R.id.tab_widget_layout, 1);
    sViewsWithIds.put(R.id.tab_widget_more_layout, 2);
    sViewsWithIds.put(R.id.tab_widget_more, 3);
    sViewsWithIds.put(R.id.tab_widget_pager, 4);
    sViewsWithIds.put(R.id.tab_more_widget_bg, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public WidgetLibTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WidgetLibTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, hence slots 5, 1, 3, 2, 4.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (TabLayout) bindings[1]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (ViewPager2) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
      // Holds no variables, yet returns true for every id.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Leaves no dirty bits, so hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
