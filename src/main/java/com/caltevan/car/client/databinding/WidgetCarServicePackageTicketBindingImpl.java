/*
 * Fills the ticket widget binding's three text fields and runs an empty rebind cycle. mapBindings
 * collects the root plus three id-mapped children into a four-slot array. The constructor passes
 * slots 1 to 3 to the superclass and keeps slot 0 as rootLayout, then clears its tag, records the
 * binding on the root and marks the binding dirty. The resulting rebind only resets the flag.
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

public class WidgetCarServicePackageTicketBindingImpl extends WidgetCarServicePackageTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, service_package_ticket_dec goes into slot 2, which the constructor passes
        // first as servicePackageTicketDec.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_package_ticket_name, 1);
        sViewsWithIds.put(R.id.service_package_ticket_dec, 2);
        sViewsWithIds.put(R.id.service_package_ticket_passenger, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public WidgetCarServicePackageTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is one more than the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetCarServicePackageTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's marker tag before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one rebind is requested as soon as it is built.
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
        // This layout declares no variables, so every id is reported as accepted without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag completes the rebind and ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
