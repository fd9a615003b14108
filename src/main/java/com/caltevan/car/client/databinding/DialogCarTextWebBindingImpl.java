/*
 * Concrete binding for the text-and-web dialog. The public constructor scans the root into ten
 * slots, and the private one passes them, cast to their view types, to the superclass fields. The
 * root LinearLayout is exposed only through the inherited dialogTextWebRoot field, not a private
 * root field. No variables exist, so binding only toggles a dirty flag between invalidateAll and
 * executeBindings.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class DialogCarTextWebBindingImpl extends DialogCarTextWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_text_web_notice, 1);
        sViewsWithIds.put(R.id.dialog_text_web_top, 2);
        sViewsWithIds.put(R.id.dialog_text_web_title, 3);
        sViewsWithIds.put(R.id.dialog_text_web_close, 4);
        sViewsWithIds.put(R.id.dialog_text_web_view, 5);
        sViewsWithIds.put(R.id.dialog_text_web_bottom_options, 6);
        sViewsWithIds.put(R.id.dialog_text_web_check, 7);
        sViewsWithIds.put(R.id.dialog_text_web_protocol, 8);
        sViewsWithIds.put(R.id.dialog_text_web_right, 9);
    }

    public DialogCarTextWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the nine ids mapped to 1 to 9 plus slot 0 for the root, which reaches the
        // superclass as the seventh argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCarTextWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.caltevan.lib.widget.CheckLeft) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.caltevan.base.web.bridge.BstWebWidget) bindings[5]
            );
        // The root is reached through the inherited dialogTextWebRoot field, slot 0, because this
        // class has no root field of its own; its tag is cleared after the scan has read it.
        this.dialogTextWebRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0 before requesting a rebind; executeBindings later resets the
                // whole flag to zero.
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
        // Accepts any id and stores nothing, because there are no variable fields to update.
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
