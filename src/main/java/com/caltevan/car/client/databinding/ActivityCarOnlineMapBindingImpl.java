/*
 * Concrete binding for activity_car_online_map. The public constructor walks the inflated tree
 * once, collects the views listed in sViewsWithIds into an array by slot, and passes them to the
 * abstract parent. The layout declares no variables or expressions, so the rebind cycle only moves
 * a dirty flag. invalidateAll marks the flag, requestRebind schedules executeBindings, and
 * executeBindings clears it. hasPendingBindings reads the same flag, and every access to it is
 * synchronized on the binding.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarOnlineMapBindingImpl extends ActivityCarOnlineMapBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids
        // use slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_map_title, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.online_map_layout, 3);
        sViewsWithIds.put(R.id.online_business, 4);
        sViewsWithIds.put(R.id.online_tab_shadow, 5);
        sViewsWithIds.put(R.id.online_tab_view, 6);
        sViewsWithIds.put(R.id.online_run_wifi_view, 7);
        sViewsWithIds.put(R.id.im_new_msg_view, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCarOnlineMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root at index 0 plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCarOnlineMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, container
        // has id R.id.container, which maps to 2, so it is read from bindings[2]. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.caltevan.client.car.online.widget.ImMsgNoticeView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.client.car.online.widget.WifiView) bindings[7]
            , (com.caltevan.lib.layout.ShadowLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        // The root LinearLayout is kept here, and its tag is cleared once mapping has finished.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Links this binding to the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones start value. hasPendingBindings then
                // returns true until executeBindings runs.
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
        // The layout has no variables, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
