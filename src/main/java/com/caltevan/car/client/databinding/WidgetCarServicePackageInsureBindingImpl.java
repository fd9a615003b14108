/*
 * Fills the insurance widget binding's view fields and runs an empty rebind cycle. The static
 * table maps four child view ids to slots 1 to 4, and mapBindings collects the views into a
 * five-slot array. The constructor passes slots 1 to 4 to the superclass fields and keeps slot 0,
 * the root LinearLayout, in rootLayout. It then clears the root's tag, stores itself as the root
 * tag and marks itself dirty. The one rebind that follows just resets the flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class WidgetCarServicePackageInsureBindingImpl extends WidgetCarServicePackageInsureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Example: service_package_insure_recycler goes into slot 2, which the constructor casts
        // to MostRecyclerView and passes as servicePackageInsureRecycler.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_package_benefit_name, 1);
        sViewsWithIds.put(R.id.service_package_insure_recycler, 2);
        sViewsWithIds.put(R.id.service_package_insure_phone_title, 3);
        sViewsWithIds.put(R.id.service_package_insure_phone, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public WidgetCarServicePackageInsureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetCarServicePackageInsureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (MostRecyclerView) bindings[2]
            );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root so it no longer carries the layout tag the binding map
        // used, before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind is scheduled right after construction.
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
        // No layout variables are declared, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no id can match, so a field change never triggers a
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here, which makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
