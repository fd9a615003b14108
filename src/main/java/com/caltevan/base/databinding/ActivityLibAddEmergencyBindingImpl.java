/*
 * Concrete binding for the emergency layout. A static table gives each of the eight id-bearing
 * views a slot, and the constructor has ViewDataBinding.mapBindings fill a slot array from the
 * view tree. Those slots are cast and handed to the superclass. The layout has no variables or
 * observed fields, so the dirty flag is the only state and running bindings just clears it.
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
import com.caltevan.lib.widget.SwitchView;
import com.caltevan.lib.widget.TextImageEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public class ActivityLibAddEmergencyBindingImpl extends ActivityLibAddEmergencyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Keys are view ids and values are slot indexes into the array mapBindings returns; slot 0 is
     * kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.lib_add_emergency_title, 1);
        sViewsWithIds.put(R.id.lib_add_emergency_phone, 2);
        sViewsWithIds.put(R.id.lib_add_emergency_name, 3);
        sViewsWithIds.put(R.id.lib_add_emergency_share_title, 4);
        sViewsWithIds.put(R.id.lib_add_emergency_share, 5);
        sViewsWithIds.put(R.id.lib_add_emergency_line, 6);
        sViewsWithIds.put(R.id.lib_add_emergency_time, 7);
        sViewsWithIds.put(R.id.lib_add_emergency_ensure, 8);
    }

    private long mDirtyFlags;

    private final LinearLayout mboundView0;

    public ActivityLibAddEmergencyBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Nine slots: the root at 0 plus the eight mapped ids at 1 to 8.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));

    }

    private ActivityLibAddEmergencyBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each index comes from the table above. For example, lib_add_emergency_ensure was put at
        // 8, so bindings[8] becomes the ensure TextView. Changing a slot in the table without
        // changing its index here casts the wrong view.
        super(component, view, 0, (TextView) bindings[8], (View) bindings[6], (TextImageEdit) bindings[3], (TextImageEdit) bindings[2], (SwitchView) bindings[5], (TextView) bindings[4], (TextLabel) bindings[7], (TitleView) bindings[1]);
        // invalidateAll below sets the flag to 1, so this -1 does not survive construction.
        this.mDirtyFlags = -1;
        LinearLayout layout = (LinearLayout) bindings[0];
        this.mboundView0 = layout;
        layout.setTag(null);
        this.setRootTag(view);
        // Sets the pending flag and requests a rebind, so the first pass runs executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no binding expressions, so executing only clears the flag, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
    }
}
