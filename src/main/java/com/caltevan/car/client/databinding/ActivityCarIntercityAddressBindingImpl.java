/*
 * Binds the intercity address layout to typed view references and carries no data variables. A
 * static table maps each view id to a slot in the array that ViewDataBinding.mapBindings fills
 * from the root, and the private constructor casts those slots into the superclass fields. One
 * dirty flag records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.widget.TextImage;
import com.caltevan.lib.widget.TitleView;

public class ActivityCarIntercityAddressBindingImpl extends ActivityCarIntercityAddressBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 8 and slot 0 holds the root, which is why mapBindings below is given an
        // array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intercity_address_title, 1);
        sViewsWithIds.put(R.id.intercity_address_map_layout, 2);
        sViewsWithIds.put(R.id.intercity_address_t_map, 3);
        sViewsWithIds.put(R.id.map_address_middle_layout, 4);
        sViewsWithIds.put(R.id.map_address_middle, 5);
        sViewsWithIds.put(R.id.map_address_search, 6);
        sViewsWithIds.put(R.id.map_address_search_text, 7);
        sViewsWithIds.put(R.id.intercity_address_layout, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCarIntercityAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCarIntercityAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the search text view
        // in slot 7 is passed last.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (TitleView) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ShadowLayout) bindings[6]
            , (TextImage) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the views are assigned; it overwrites the all-ones starting flag with
        // 1, so hasPendingBindings stays true until the first executeBindings.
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
        // The layout declares no variables; the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
