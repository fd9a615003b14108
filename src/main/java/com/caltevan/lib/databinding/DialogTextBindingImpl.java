/*
 * Fills DialogTextBinding's fields from the dialog_text layout and tracks whether a rebind is
 * pending. The constructor finds the root and six id-carrying views in one mapBindings pass, casts
 * them into place, tags the root and calls invalidateAll; executeBindings only clears the dirty
 * flag, as the layout binds no variables.
 */
package com.caltevan.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.R;

public class DialogTextBindingImpl extends DialogTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
    // R.id.dialog_text lands in bindings[3] and becomes dialogText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_text_close, 1);
    sViewsWithIds.put(R.id.dialog_text_title, 2);
    sViewsWithIds.put(R.id.dialog_text, 3);
    sViewsWithIds.put(R.id.dialog_text_left, 4);
    sViewsWithIds.put(R.id.dialog_text_line, 5);
    sViewsWithIds.put(R.id.dialog_text_right, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so a new binding reports pending bindings before its first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public DialogTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the layout left on the root view, before setRootTag records this binding on
    // the root.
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
      return true;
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
}
