/*
 * Concrete binding for the search-address layout: the public constructor has mapBindings collect
 * the root FrameLayout and three id-tagged views into a four-slot array, and the private
 * constructor casts those slots into the superclass fields. The only state is mDirtyFlags, guarded
 * by this; with no variables or observed fields, executeBindings just clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.TextImage;

public class WidgetCarSearchAddressViewBindingImpl extends WidgetCarSearchAddressViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the mapBindings array: this id lands in slot 1, which the constructor
        // casts to RecyclerView, while slot 0 holds the root.
        sViewsWithIds.put(R.id.search_address_recycler, 1);
        sViewsWithIds.put(R.id.hailing_no_data_layout, 2);
        sViewsWithIds.put(R.id.hailing_no_data_report, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public WidgetCarSearchAddressViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three ids above, so adding an id needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetCarSearchAddressViewBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // 0 local fields, since nothing observable is tracked; slots go in the superclass's
        // parameter order (2, 3, 1), and a view of another type fails the cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (TextImage) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind of the same view returns it.
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
