/*
 * Concrete binding for the passenger layout. A static id-to-slot table places seven views in slots
 * 1 to 7, and mapBindings fills an eight-slot array from the view tree with the outer LinearLayout
 * at slot 0. The constructor casts each slot into the superclass fields. With no variables or
 * observed fields, mDirtyFlags is the only state: invalidateAll sets it and executeBindings clears
 * it.
 */
package com.caltevan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.TitleView;

public class ActivityLibAddPassengerBindingImpl extends ActivityLibAddPassengerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot numbers put here must match the bindings[] indexes cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.add_passenger_title, 1);
        sViewsWithIds.put(R.id.add_passenger_root, 2);
        sViewsWithIds.put(R.id.add_passenger_type, 3);
        sViewsWithIds.put(R.id.add_passenger_ocr, 4);
        sViewsWithIds.put(R.id.add_passenger_ocr_tip, 5);
        sViewsWithIds.put(R.id.add_passenger_layout, 6);
        sViewsWithIds.put(R.id.add_passenger_submit, 7);
    }

    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public ActivityLibAddPassengerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Eight slots: seven id views plus the root.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLibAddPassengerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // For example, add_passenger_layout was put at 6, so bindings[6] is cast to FrameLayout
        // and stored as addPassengerLayout.
        super(component, view, 0, (FrameLayout) bindings[6], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (TextView) bindings[7], (TitleView) bindings[1], (TextLabel) bindings[3]);
        mDirtyFlags = -1;
        LinearLayout layout = (LinearLayout) bindings[0];
        mboundView0 = layout;
        // Clears the root's mapping tag before setRootTag ties this binding to the root view.
        layout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings take.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
