/*
 * Binds the road report layout, whose root is a LinearLayout. mapBindings fills six slots: slot 0
 * holds the root and slots 1 to 5 hold the views with ids. The private constructor passes those
 * views to the superclass in its parameter order and tags the root with this binding. The layout
 * has no variables or observed fields, so the only state is a dirty flag that invalidateAll sets
 * and executeBindings clears after requestRebind schedules it.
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
import com.caltevan.client.car.online.report.widget.CarReportRoadView;

public class ActivityCarReportRoadBindingImpl extends ActivityCarReportRoadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout and the five ids take slots 1 to 5, which is why
        // mapBindings is asked for six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.road_view, 1);
        sViewsWithIds.put(R.id.car_report_add_image, 2);
        sViewsWithIds.put(R.id.car_report_add_phone, 3);
        sViewsWithIds.put(R.id.car_report_add_describe, 4);
        sViewsWithIds.put(R.id.car_report_add_submit, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarReportRoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCarReportRoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. Describe comes
        // from slot 4, image from 2, phone from 3, submit from 5 and the road view from 1.
        super(bindingComponent, root, 0
            , (CarReportEdit) bindings[4]
            , (CarReportImage) bindings[2]
            , (CarReportEdit) bindings[3]
            , (TextView) bindings[5]
            , (CarReportRoadView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the root LinearLayout once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and queues the first binding pass.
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
        // Reports every variable as accepted without storing it, because this layout binds no
        // expressions.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all flags without touching any view, since no expressions are bound. After
            // this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
