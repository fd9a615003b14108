/*
 * Holds the views of the popup_car_revenue layout and tracks, through mDirtyFlags, whether a
 * rebind is pending, for a layout with no expressions to bind. The public constructor walks the
 * inflated tree once with mapBindings. The private one casts each slot to its view type, passes
 * six of them to the base class and keeps the root LinearLayout as mboundView0, then tags the root
 * and requests a first rebind. Because executeBindings only clears mDirtyFlags, a rebind changes
 * no view and just marks the binding current.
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

public class PopupCarRevenueBindingImpl extends PopupCarRevenueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take 1 to 6 and mapBindings needs an array of 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popup_revenue_bg, 1);
        sViewsWithIds.put(R.id.popup_revenue_close, 2);
        sViewsWithIds.put(R.id.popup_revenue_title, 3);
        sViewsWithIds.put(R.id.popup_revenue_recycler, 4);
        sViewsWithIds.put(R.id.popup_revenue_cancel, 5);
        sViewsWithIds.put(R.id.popup_revenue_ensure, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PopupCarRevenueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupCarRevenueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order:
        // bindings[1], the popup_revenue_bg view, goes first and bindings[5] second. A cast that
        // does not match the view's real type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, and narrows it to 0x1
        // before the first rebind is requested.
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
            // Clears every flag and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
