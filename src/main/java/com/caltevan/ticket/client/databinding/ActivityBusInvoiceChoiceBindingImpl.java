/*
 * Concrete binding for activity_bus_invoice_choice that finds the layout's views once, in the
 * constructor, and keeps a single dirty flag. The static id table tells mapBindings which slot of
 * the bindings array each view goes to. The constructor casts those slots into the superclass
 * fields, tags the root and marks the binding dirty. executeBindings only clears the flag and sets
 * no view values.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

@SuppressWarnings("unused")
public class ActivityBusInvoiceChoiceBindingImpl extends ActivityBusInvoiceChoiceBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root LinearLayout, so the five ids take slots 1 to 5 and mapBindings
    // is asked for 6 slots. For example, R.id.bus_order_reimburse_tip lands in bindings[2], which
    // the constructor passes as busOrderReimburseTip.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bus_order_reimburse_title, 1);
    sViewsWithIds.put(R.id.bus_order_reimburse_tip, 2);
    sViewsWithIds.put(R.id.bus_order_reimburse_recycler, 3);
    sViewsWithIds.put(R.id.bus_order_reimburse_billing, 4);
    sViewsWithIds.put(R.id.bus_order_reimburse_service, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBusInvoiceChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityBusInvoiceChoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed local fields, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (MostRecyclerView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TitleView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 means a rebind is pending; hasPendingBindings reports true until
        // executeBindings resets it to 0.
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
