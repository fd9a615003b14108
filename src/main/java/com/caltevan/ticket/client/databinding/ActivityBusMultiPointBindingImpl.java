/*
 * Concrete binding for activity_bus_multi_point whose root is a ConstraintLayout. The constructor
 * gets a slot array from mapBindings using the static id table, casts each slot into the
 * superclass fields, tags the root and marks the binding dirty. The dirty flag is read and written
 * under the object's lock by invalidateAll, hasPendingBindings and executeBindings.
 * executeBindings sets no view values.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.widget.MaxHeightRecyclerView;
import com.caltevan.ticket.expand.bus.widget.TxBusMap;

@SuppressWarnings("unused")
public class ActivityBusMultiPointBindingImpl extends ActivityBusMultiPointBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root takes slot 0, so the six ids take slots 1 to 6 and mapBindings is asked for 7
    // slots. For example, R.id.v_bus_map_bottom lands in bindings[6] and is passed as
    // vBusMapBottom with only a View cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bus_multi_title, 1);
    sViewsWithIds.put(R.id.v_bus_multi_map, 2);
    sViewsWithIds.put(R.id.v_bus_multi_bottom, 3);
    sViewsWithIds.put(R.id.rv_bus_multi, 4);
    sViewsWithIds.put(R.id.tv_bus_select, 5);
    sViewsWithIds.put(R.id.v_bus_map_bottom, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityBusMultiPointBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityBusMultiPointBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaxHeightRecyclerView) bindings[4]
        , (TextView) bindings[5]
        , (View) bindings[6]
        , (ShadowLayout) bindings[3]
        , (TxBusMap) bindings[2]
        , (TitleView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the flag is 1 and a rebind is requested only after every field and tag is in
    // place.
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
      return mDirtyFlags != 0;
    }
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
