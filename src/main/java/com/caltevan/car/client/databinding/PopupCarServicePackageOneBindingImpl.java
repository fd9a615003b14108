/*
 * Builds the popup_car_service_package_one binding from an existing view tree. The public
 * constructor has mapBindings fill a 14-slot array. The private one casts each slot to the type
 * its base class field needs, clears the root's tag, stores the binding on the root and schedules
 * a rebind. The layout has nothing to bind, so the remaining overrides only set and clear
 * mDirtyFlags, which is what hasPendingBindings reports.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class PopupCarServicePackageOneBindingImpl extends PopupCarServicePackageOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 1 to 13 and the RelativeLayout root takes slot 0, hence the 14 in
     * mapBindings. A new id in the layout needs a new entry here, a larger array size and a
     * matching argument below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popup_car_package_layout, 1);
        sViewsWithIds.put(R.id.popup_car_package_name, 2);
        sViewsWithIds.put(R.id.popup_car_package_label, 3);
        sViewsWithIds.put(R.id.popup_car_package_delete, 4);
        sViewsWithIds.put(R.id.popup_car_package_dec, 5);
        sViewsWithIds.put(R.id.popup_car_package_detail, 6);
        sViewsWithIds.put(R.id.popup_car_package_tip, 7);
        sViewsWithIds.put(R.id.popup_car_package_recycler, 8);
        sViewsWithIds.put(R.id.popup_car_package_product_title, 9);
        sViewsWithIds.put(R.id.popup_car_package_product_web, 10);
        sViewsWithIds.put(R.id.popup_car_package_product_layout, 11);
        sViewsWithIds.put(R.id.popup_car_package_product_protocol, 12);
        sViewsWithIds.put(R.id.popup_car_package_product_submit, 13);
    }

    public PopupCarServicePackageOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopupCarServicePackageOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical parameter order, so the slots
        // are used out of sequence. bindings[5] comes first, and bindings[0], the root, is
        // thirteenth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.caltevan.base.web.bridge.BstWebWidget) bindings[10]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        this.popupCarPackageRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, and narrows it to 0x1
        // before requesting the first rebind.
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
        // Keeps no variable, whatever the id, and returns true for every call.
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
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
