/*
 * Maps the report-correct layout onto the superclass's nine view fields. The static table assigns
 * the ids slots 1 to 9, and mapBindings collects a ten-entry array whose slot 0 is the root
 * LinearLayout. The constructor hands the slots over in the superclass's parameter order. The
 * class binds no data, so its only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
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
import com.caltevan.client.car.online.report.widget.CarReportEdit;
import com.caltevan.client.car.online.report.widget.CarReportImage;
import com.caltevan.client.car.online.report.widget.CarReportMap;
import com.caltevan.client.car.online.report.widget.CarReportScene;

public class ActivityCarReportCorrectBindingImpl extends ActivityCarReportCorrectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor relies on the slot numbers listed here; for example
        // car_report_correct_describe is 8 and becomes the first argument.
        sViewsWithIds.put(R.id.car_report_corrects_origin_name, 1);
        sViewsWithIds.put(R.id.car_report_correct_origin_address, 2);
        sViewsWithIds.put(R.id.car_report_correct_scene, 3);
        sViewsWithIds.put(R.id.car_report_correct_map, 4);
        sViewsWithIds.put(R.id.car_report_correct_more, 5);
        sViewsWithIds.put(R.id.car_report_correct_image, 6);
        sViewsWithIds.put(R.id.car_report_correct_phone, 7);
        sViewsWithIds.put(R.id.car_report_correct_describe, 8);
        sViewsWithIds.put(R.id.car_report_correct_submit, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarReportCorrectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCarReportCorrectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both CarReportEdit casts use the same type, so only these slot numbers, 8 for describe
        // and 7 for phone, keep the two apart.
        super(bindingComponent, root, 0
            , (CarReportEdit) bindings[8]
            , (CarReportImage) bindings[6]
            , (CarReportMap) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (CarReportEdit) bindings[7]
            , (CarReportScene) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind once the fields are set.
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
                // True whenever invalidateAll has run since the last executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores variableId and variable and reports success.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
