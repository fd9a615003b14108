/*
 * Concrete binding for the report form: the constructor locates eight views in one pass over the
 * layout, gives the seven id-mapped ones to the parent's fields and keeps the root LinearLayout,
 * then requests a first rebind. A single mDirtyFlags word, accessed under the object's lock,
 * tracks pending work. With no variables or observed fields, executeBindings only resets it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarReportAddBindingImpl extends ActivityCarReportAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow this list; slot 0 is reserved for the root, giving the array size 8.
        sViewsWithIds.put(R.id.car_report_add_name, 1);
        sViewsWithIds.put(R.id.car_report_add_map, 2);
        sViewsWithIds.put(R.id.car_report_add_address, 3);
        sViewsWithIds.put(R.id.car_report_add_image, 4);
        sViewsWithIds.put(R.id.car_report_add_phone, 5);
        sViewsWithIds.put(R.id.car_report_add_describe, 6);
        sViewsWithIds.put(R.id.car_report_add_submit, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarReportAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCarReportAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four CarReportEdit casts must line up with the parent's parameters: address is slot
        // 3, describe 6, name 1 and phone 5, so reordering these lines changes which field holds
        // which view.
        super(bindingComponent, root, 0
                , (com.caltevan.client.car.online.report.widget.CarReportEdit) bindings[3]
                , (com.caltevan.client.car.online.report.widget.CarReportEdit) bindings[6]
                , (com.caltevan.client.car.online.report.widget.CarReportImage) bindings[4]
                , (com.caltevan.client.car.online.report.widget.CarReportMap) bindings[2]
                , (com.caltevan.client.car.online.report.widget.CarReportEdit) bindings[1]
                , (com.caltevan.client.car.online.report.widget.CarReportEdit) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that the views have been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as set though nothing is stored, since the class has no
        // variable fields.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
