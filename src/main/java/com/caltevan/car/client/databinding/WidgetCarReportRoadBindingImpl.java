/*
 * Concrete binding for the report-road layout: it finds its fifteen named views and keeps a dirty
 * flag, with no variables or expressions to apply. The public constructor has mapBindings walk the
 * root into a 16-slot array using sViewsWithIds. The private constructor casts those slots into
 * the parent's fields, keeps the root ConstraintLayout itself and starts a first rebind.
 * invalidateAll, executeBindings and hasPendingBindings set, clear and read mDirtyFlags under the
 * object's lock.
 */
package com.caltevan.car.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class WidgetCarReportRoadBindingImpl extends WidgetCarReportRoadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen ids take slots 1 to 15 and the root takes slot 0, so mapBindings is given 16.
        // Adding a view id here needs that count raised to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_order_no, 1);
        sViewsWithIds.put(R.id.v_report_time, 2);
        sViewsWithIds.put(R.id.cb_report_time, 3);
        sViewsWithIds.put(R.id.cb_report_time_type, 4);
        sViewsWithIds.put(R.id.cb_report_pickup_time, 5);
        sViewsWithIds.put(R.id.cb_report_trip_time, 6);
        sViewsWithIds.put(R.id.cb_report_type, 7);
        sViewsWithIds.put(R.id.cb_report_map_title, 8);
        sViewsWithIds.put(R.id.cb_report_address, 9);
        sViewsWithIds.put(R.id.cb_report_location, 10);
        sViewsWithIds.put(R.id.v_report_map, 11);
        sViewsWithIds.put(R.id.map_view, 12);
        sViewsWithIds.put(R.id.v_map_top, 13);
        sViewsWithIds.put(R.id.iv_map_default_logo, 14);
        sViewsWithIds.put(R.id.tv_map_tips, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetCarReportRoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WidgetCarReportRoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, not slot order. For example, slot 9
        // (cb_report_address) becomes cbReportAddress, the second argument, and slot 2
        // (v_report_time) comes last as vReportTime.
        super(bindingComponent, root, 0
            , (com.caltevan.client.car.online.report.widget.ContentBar) bindings[1]
            , (com.caltevan.client.car.online.report.widget.ContentBar) bindings[9]
            , (com.caltevan.client.car.online.report.widget.ContentBar) bindings[10]
            , (com.caltevan.client.car.online.report.widget.ContentBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.caltevan.client.car.online.report.widget.ContentBar) bindings[3]
            , (com.caltevan.client.car.online.report.widget.ContentBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.caltevan.client.car.online.report.widget.ContentBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.caltevan.client.widget.tmap.MapWidget) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[13]
            , (com.caltevan.lib.layout.RoundFragment) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Slot 0 holds the root ConstraintLayout, which has no field in the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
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
        // Any non-zero flag counts as pending. Reading it under the lock pairs with the writes in
        // invalidateAll and executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
