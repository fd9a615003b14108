/*
 * Supplies the concrete binding for widget_car_online_home_choice. A static table maps fourteen
 * view ids to slots 1 to 14, the public constructor has mapBindings fill a fifteen-slot array from
 * the root view, and the private one casts each slot into the superclass constructor. After that,
 * a dirty-flag word under the instance lock links invalidateAll, hasPendingBindings and
 * executeBindings. executeBindings has no view updates to run and only clears that word.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.FreeInsureView;
import com.caltevan.client.car.online.widget.OnlineChoicePoint;
import com.caltevan.client.car.online.widget.PointNotice;
import com.caltevan.client.car.online.widget.ResourceView;

public class WidgetCarOnlineHomeChoiceBindingImpl extends WidgetCarOnlineHomeChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indices read in the private constructor; slot
        // 0 is left for the root, which is found without an id.
        sViewsWithIds.put(R.id.online_map_old_float, 1);
        sViewsWithIds.put(R.id.online_map_coordinator_layout, 2);
        sViewsWithIds.put(R.id.online_map_point_behavior, 3);
        sViewsWithIds.put(R.id.online_map_scroll, 4);
        sViewsWithIds.put(R.id.online_map_main_layout, 5);
        sViewsWithIds.put(R.id.online_map_notice, 6);
        sViewsWithIds.put(R.id.online_map_main, 7);
        sViewsWithIds.put(R.id.online_map_resource_layout, 8);
        sViewsWithIds.put(R.id.online_map_resource, 9);
        sViewsWithIds.put(R.id.online_map_location_layout, 10);
        sViewsWithIds.put(R.id.online_map_free_insure, 11);
        sViewsWithIds.put(R.id.online_map_order, 12);
        sViewsWithIds.put(R.id.online_map_location, 13);
        sViewsWithIds.put(R.id.online_map_sos, 14);
    }

    public WidgetCarOnlineHomeChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must exceed the largest slot in sViewsWithIds, 14, since each slot is an
        // index into the array mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WidgetCarOnlineHomeChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: online_map_sos maps to
        // slot 14 and is passed last as onlineMapSos, while the root in slot 0 goes first as
        // onlineMapAddressMiddleRoot. The 0 is the number of tracked local fields, matching
        // onFieldChange, which returns false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (CoordinatorLayout) bindings[2]
                , (FreeInsureView) bindings[11]
                , (ImageView) bindings[13]
                , (RelativeLayout) bindings[10]
                , (OnlineChoicePoint) bindings[7]
                , (LinearLayout) bindings[5]
                , (PointNotice) bindings[6]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[3]
                , (ResourceView) bindings[9]
                , (LinearLayout) bindings[8]
                , (NestedScrollView) bindings[4]
                , (ImageView) bindings[14]
        );
        // Removes the layout tag from the root view before setRootTag registers this binding on
        // it.
        this.onlineMapAddressMiddleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to make hasPendingBindings return true until the next
                // executeBindings.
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
    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
