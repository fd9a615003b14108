/*
 * Concrete binding for the net city phone layout. mapBindings fills a four-entry array with the
 * root LinearLayout at slot 0 and the title, edit and button at slots 1 to 3. The constructor
 * passes those views to the parent in its parameter order. The dirty-flag methods only set and
 * clear a single flag, because there are no variables or observed fields.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;

public class ActivityCarNetCityPhoneBindingImpl extends ActivityCarNetCityPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indices the private constructor reads; changing one means
        // changing the matching cast.
        sViewsWithIds.put(R.id.net_city_phone_title, 1);
        sViewsWithIds.put(R.id.net_city_phone_edit, 2);
        sViewsWithIds.put(R.id.net_city_phone_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Array size 4 covers the root plus the three mapped ids.
     */
    public ActivityCarNetCityPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCarNetCityPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots 3, 2, 1 to match the parent's order; for example, bindings[3] is
        // net_city_phone_button and becomes netCityPhoneButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.caltevan.lib.widget.TextEdit) bindings[2]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // Slot 0 is the root LinearLayout, which has no entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so a pending binding exists right after
        // construction.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass has nothing to apply, so it only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
