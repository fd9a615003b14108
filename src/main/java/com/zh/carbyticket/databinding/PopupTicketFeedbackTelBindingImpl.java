/*
 * Binds popup_ticket_feedback_tel by collecting its root FrameLayout and three child views into a
 * four-slot array in one tree walk, then handing them to the base constructor in field order.
 * There are no variables, so the dirty flags only say whether a rebind is pending. They are set
 * during construction and cleared by executeBindings.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public class PopupTicketFeedbackTelBindingImpl extends PopupTicketFeedbackTelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The inner layout takes slot 1, close takes 2 and the recycler takes 3; slot 0 is the root,
    // so mapBindings needs 4 slots.
    sViewsWithIds.put(R.id.popup_feedback_tel_layout, 1);
    sViewsWithIds.put(R.id.popup_feedback_tel_close, 2);
    sViewsWithIds.put(R.id.popup_feedback_tel_recycler, 3);
  }

  /**
   * Every bit set at first; the constructor's invalidateAll leaves only bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PopupTicketFeedbackTelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PopupTicketFeedbackTelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field order differs from slot order: the close image is passed first but read from
    // bindings[2], and the root is last but read from bindings[0].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        );
    // Safe to use the field here because super has already assigned it from bindings[0].
    this.popupFeedbackTelRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone signals a pending rebind.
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
      // Accepts any id and ignores the value, since the layout declares no variables.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to run, clearing the flags ends the rebind.
      mDirtyFlags = 0;
    }
  }
}
