/*
 * Binds the online car fragment layout to typed view fields. The public constructor walks the
 * inflated tree once with mapBindings and collects eight views into an array indexed by the slots
 * in sViewsWithIds. Slot 0 holds the ScrollView, and the private constructor casts each slot and
 * hands it to the superclass. The layout has no variables, so mDirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class FragmentOnlineCarBindingImpl extends FragmentOnlineCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slots 1 to 7 must stay distinct and
        // below the count of 8 passed to mapBindings, because slot 0 is taken by the ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_online_box, 1);
        sViewsWithIds.put(R.id.online_home_layout, 2);
        sViewsWithIds.put(R.id.online_home_business, 3);
        sViewsWithIds.put(R.id.online_home_wifi_view, 4);
        sViewsWithIds.put(R.id.gmv_content, 5);
        sViewsWithIds.put(R.id.gaw_content, 6);
        sViewsWithIds.put(R.id.ib_content, 7);
    }

    public FragmentOnlineCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 must stay one more than the highest slot in sViewsWithIds; adding an id
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass field order, not slot order; for example bindings[6]
        // becomes the GirdAdvertWidget and bindings[7] the InfiniteBanner, and a wrong slot fails
        // the cast at construction.
        super(bindingComponent, root, 0
            , (com.caltevan.base.content.widget.GirdAdvertWidget) bindings[6]
            , (com.caltevan.base.widget.advent.GridMenuView) bindings[5]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.caltevan.client.car.online.widget.WifiView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clears the tag the layout used to locate the ScrollView, then setRootTag links this
        // binding to root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Starts with the flag set, so one binding pass is scheduled before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variable needs a bit of its own; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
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
        boolean result = false;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only marks itself done, and hasPendingBindings stays
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
