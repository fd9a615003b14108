/*
 * Builds the concrete binding for the car service package layout. It asks the library to walk the
 * inflated tree once, gathering the root and six id-tagged views into an array, then passes those
 * slots to the parent constructor's typed fields. The layout declares no variables or observed
 * fields, so the dirty flag only records whether a rebind was requested. Executing bindings just
 * clears that flag. The constructor ends with invalidateAll, so a rebind is pending right after
 * construction.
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
import com.caltevan.lib.widget.TitleView;

public class ActivityCarServicePackageBindingImpl extends ActivityCarServicePackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the array slot that mapBindings fills with that view. Slot 0 holds the
        // root, so numbering starts at 1, and the size 7 passed below is one more than the highest
        // slot, 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_package_title, 1);
        sViewsWithIds.put(R.id.service_package_name_layout, 2);
        sViewsWithIds.put(R.id.service_package_name, 3);
        sViewsWithIds.put(R.id.service_package_label, 4);
        sViewsWithIds.put(R.id.service_package_dec, 5);
        sViewsWithIds.put(R.id.service_package_ticket_layout, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The flag starts at -1, all bits set, so the binding already counts as pending before
     * invalidateAll runs. Bit 1 is the only flag set afterwards.
     */
    private long mDirtyFlags = -1L;

    public ActivityCarServicePackageBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCarServicePackageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are read by the numbers in sViewsWithIds. For example, slot 5 holds
        // service_package_dec and feeds the first TextView parameter, servicePackageDec.
        super(component, root, 0, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
                (LinearLayout) bindings[2], (LinearLayout) bindings[6], (TitleView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's own tag is cleared after mapping. setRootTag then links the root view back to
        // this binding so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag changes under the lock, but requestRebind is called outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is accepted, the value is ignored, and the call
        // reports success.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views. Resetting the flag makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
            return;
        }
    }
}
