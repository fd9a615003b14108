/*
 * Concrete binding for widget_car_order_additional that resolves its views once at construction. A
 * static id table assigns thirteen view ids to slots 1 to 13, mapBindings fills a fourteen-slot
 * array from the root, and the private constructor casts the slots into the superclass fields. A
 * dirty-flag word, read and written under the instance lock, then tracks whether a binding pass is
 * pending.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.CarExtraRightAlter;

public class WidgetCarOrderAdditionalBindingImpl extends WidgetCarOrderAdditionalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot here is read back by index in the private constructor; renumbering one means
        // changing both places.
        sViewsWithIds.put(R.id.car_order_additional_layout, 1);
        sViewsWithIds.put(R.id.car_order_additional_title, 2);
        sViewsWithIds.put(R.id.car_order_additional_down, 3);
        sViewsWithIds.put(R.id.car_order_package_detail_layout, 4);
        sViewsWithIds.put(R.id.car_order_package_layout, 5);
        sViewsWithIds.put(R.id.car_order_package_name_layout, 6);
        sViewsWithIds.put(R.id.car_order_package_name, 7);
        sViewsWithIds.put(R.id.car_order_package_detail, 8);
        sViewsWithIds.put(R.id.car_order_package_right, 9);
        sViewsWithIds.put(R.id.car_order_member_layout, 10);
        sViewsWithIds.put(R.id.car_order_member_name_layout, 11);
        sViewsWithIds.put(R.id.car_order_member_name, 12);
        sViewsWithIds.put(R.id.car_order_member_right, 13);
    }

    public WidgetCarOrderAdditionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13, leaving index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WidgetCarOrderAdditionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in by superclass parameter order: car_order_package_right in slot 9 becomes the
        // last argument, carOrderPackageRight, and the root LinearLayout from slot 0 is the third,
        // carOrderAdditionalRoot.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[12]
                , (FrameLayout) bindings[11]
                , (CarExtraRightAlter) bindings[13]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[6]
                , (CarExtraRightAlter) bindings[9]
        );
        this.carOrderAdditionalRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind schedules a pass, so
            // hasPendingBindings already sees the binding as dirty.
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
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no view updates to apply, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
}
