/*
 * Binds popup_ticket_feedback_service by walking the inflated tree once, filling a five-slot
 * array, and passing each slot to the base constructor in field order. The root FrameLayout is
 * slot 0 and becomes popupFeedbackServiceRoot. No variables exist, so the dirty flags only say
 * whether a rebind is pending: they are set at construction and cleared in executeBindings without
 * any view being touched.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public class PopupTicketFeedbackServiceBindingImpl extends PopupTicketFeedbackServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order the ids are registered here: the inner layout is 1, close is
    // 2, online is 3 and tel is 4, with the root at 0, for 5 slots in total.
    sViewsWithIds.put(R.id.popup_feedback_service_layout, 1);
    sViewsWithIds.put(R.id.popup_feedback_service_close, 2);
    sViewsWithIds.put(R.id.popup_feedback_service_online, 3);
    sViewsWithIds.put(R.id.popup_feedback_service_tel, 4);
  }

  /**
   * Starts all-ones; invalidateAll in the constructor resets it to 0x1 before use.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PopupTicketFeedbackServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopupTicketFeedbackServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the field order while slots follow id order; for example, the close image
    // is first here but sits in bindings[2], and the root is fourth but sits in bindings[0].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[4]
        );
    // The root field is set by super by this point, so its tag can be cleared before setRootTag
    // stores the binding.
    this.popupFeedbackServiceRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is meaningful; a nonzero value makes hasPendingBindings report true.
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
      // Returns true for any id without storing anything, because no variable is used.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so resetting the flags is the entire rebind.
      mDirtyFlags = 0;
    }
  }
}
