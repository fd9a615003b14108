/*
 * Binds the fragment layout and keeps one included child binding, vLogin, in step with itself.
 * mapBindings fills three slots: 0 the root FrameLayout, 1 vLogin, 2 the container. invalidateAll
 * and hasPendingBindings also act on vLogin, setLifecycleOwner passes the owner on, and
 * executeBindings runs the child's bindings after clearing the parent's flags. A change reported
 * by vLogin for all fields sets a flag bit here.
 */
package com.zh.carbyticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.gz.ticket.R;

public class ActivityTicketFragmentBindingImpl extends ActivityTicketFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    // Sized to the three slots; entry 0 lists includes whose parent is slot 0, giving the
    // include's layout name, target slot 1 and layout id in matching positions.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.layouts[0] = new String[] {"layout_login_coupon"};
    sIncludes.indexes[0] = new int[] {1};
    sIncludes.layoutIds[0] = new int[] {R.layout.layout_login_coupon};
    sViewsWithIds = new android.util.SparseIntArray();
    // The container sits in slot 2, after the include's slot 1.
    sViewsWithIds.put(R.id.ticket_fragment_container, 2);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public ActivityTicketFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityTicketFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field: vLogin is watched as local field 0, which is why onFieldChange switches on
    // 0.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (LayoutLoginCouponBinding) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers vLogin as a child of this binding.
    setContainedBinding(this.vLogin);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the "rebind everything" bit and 0x1L marks a vLogin change, so an invalidate
        // followed by a child change leaves 0x3L.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind also refreshes the included views.
    vLogin.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if this binding or the child has dirty flags.
    if (vLogin.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    vLogin.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // vLogin is the only local field; any other id falls through and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVLogin((LayoutLoginCouponBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVLogin(LayoutLoginCouponBinding VLogin, int fieldId) {
    // field id 0 means all fields changed
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This layout binds nothing of its own, so the only work is running the child's pending
    // bindings.
    executeBindingsOn(vLogin);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
