/*
 * Binds the city selection screen: mapBindings walks the root LinearLayout and fills a ten-slot
 * array, slot 0 the root and slots 1–9 the nine id-tagged views, and the constructor passes them
 * to the superclass in its parameter order. No variables or observable fields exist, so
 * invalidateAll sets one flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;

public class ActivityTicketMainCityBindingImpl extends ActivityTicketMainCityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Each view id gets a distinct slot; reusing a slot would leave another view's entry null.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.main_city_title, 1);
    sViewsWithIds.put(R.id.main_city_search, 2);
    sViewsWithIds.put(R.id.main_city_layout, 3);
    sViewsWithIds.put(R.id.main_city_recycler, 4);
    sViewsWithIds.put(R.id.main_city_side, 5);
    sViewsWithIds.put(R.id.main_city_no_data, 6);
    sViewsWithIds.put(R.id.main_city_search_layout, 7);
    sViewsWithIds.put(R.id.main_city_search_recycler, 8);
    sViewsWithIds.put(R.id.main_city_search_no_data, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivityTicketMainCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: highest slot 9 plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityTicketMainCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the superclass's name order, not slot order: slot 3 becomes mainCityLayout
    // and slot 7 mainCitySearchLayout, both FrameLayouts, so only this order keeps them apart.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (com.caltevan.lib.widget.DefaultPage) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.caltevan.lib.widget.SearchView) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (com.caltevan.lib.widget.DefaultPage) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.caltevan.lib.widget.SideBar) bindings[5]
        , (com.caltevan.lib.widget.TitleView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only flag this layout uses.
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

  /**
   * Returns true for every id and stores nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local fields, no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view values are set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
