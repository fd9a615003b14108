/*
 * Concrete binding for activity_bus_invoice_way that finds the layout's views once in the
 * constructor and tracks one dirty flag. The static id table assigns each view id a slot in the
 * array that mapBindings fills. The constructor hands those slots to the superclass in parameter
 * order, tags the root and requests a rebind. No variables or observable fields are bound, so
 * executeBindings only clears the flag.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.client.R;

@SuppressWarnings("unused")
public class ActivityBusInvoiceWayBindingImpl extends ActivityBusInvoiceWayBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root LinearLayout holds slot 0, so the nine ids take slots 1 to 9 and mapBindings is
    // asked for 10 slots. For example, R.id.bus_invoice_browser_copy lands in bindings[7], which
    // the constructor passes first, as busInvoiceBrowserCopy.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bus_order_reimburse_title, 1);
    sViewsWithIds.put(R.id.bus_invoice_qr_code, 2);
    sViewsWithIds.put(R.id.bus_invoice_wechat_code, 3);
    sViewsWithIds.put(R.id.bus_invoice_wechat_copy, 4);
    sViewsWithIds.put(R.id.bus_invoice_wechat_dec, 5);
    sViewsWithIds.put(R.id.bus_invoice_browser_url, 6);
    sViewsWithIds.put(R.id.bus_invoice_browser_copy, 7);
    sViewsWithIds.put(R.id.bus_invoice_browser_jump, 8);
    sViewsWithIds.put(R.id.bus_invoice_browser_dec, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBusInvoiceWayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityBusInvoiceWayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TitleView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root view's own tag; setRootTag then records this binding on root.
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
      return mDirtyFlags != 0;
    }
  }

  /**
   * Returns true for any id and stores nothing, so setting a variable has no effect on the views.
   */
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
