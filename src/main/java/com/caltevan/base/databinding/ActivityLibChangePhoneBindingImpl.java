/*
 * Builds the change-phone binding by scanning the view tree once. It places the root LinearLayout
 * in slot 0 and the three id-bearing views in slots 1 to 3, then passes them on in the parent's
 * order. Nothing is bound from data, so rebind requests only toggle the dirty flag, and
 * executeBindings clears it.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public class ActivityLibChangePhoneBindingImpl extends ActivityLibChangePhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map title to 1, edit to 2, next to 3. These numbers are the indexes read in the
        // constructor.
        sViewsWithIds.put(R.id.change_phone_lib_title, 1);
        sViewsWithIds.put(R.id.change_phone_lib_edit, 2);
        sViewsWithIds.put(R.id.change_phone_lib_next, 3);
    }

    /**
     * -1 sets every bit, so work counts as pending from the start.
     */
    private long mDirtyFlags = -1;

@NonNull
    private final LinearLayout mRootLayout;


    public ActivityLibChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover the root and three views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLibChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants edit, next, title, so slots are read 2, 3, 1.
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[2]
            , (TextView) bindings[3]
            , (TitleView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag once slot 0 is filled.
        this.mRootLayout.setTag(null);
        
        // Attaches this binding to the root view for reuse by later bind calls.
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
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
     * Accepts any id and keeps nothing.
     */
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
            // Resetting to zero makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
