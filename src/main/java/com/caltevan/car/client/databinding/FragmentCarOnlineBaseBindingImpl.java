/*
 * Concrete binding for the online base layout, whose root is a LinearLayout. A static id-to-slot
 * map tells mapBindings where to put the title, the two FrameLayouts and the WifiView. The
 * constructor casts those slots for the parent, keeps the root in a private field and schedules a
 * rebind. With no variables or observed fields, a rebind only clears the dirty word.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.WifiView;
import com.caltevan.lib.widget.TitleView;

public class FragmentCarOnlineBaseBindingImpl extends FragmentCarOnlineBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are filled by id; slot 0 is the root and needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_home_title, 1);
        sViewsWithIds.put(R.id.online_home_layout, 2);
        sViewsWithIds.put(R.id.online_home_business, 3);
        sViewsWithIds.put(R.id.online_home_wifi_view, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set until invalidateAll stores 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public FragmentCarOnlineBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCarOnlineBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters take slots 3, 2, 1 and 4 in that sequence. With the map above,
        // online_home_business goes to onlineHomeBusiness and online_home_layout to
        // onlineHomeLayout, so changing an index in the map means changing it here too.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (TitleView) bindings[1]
            , (WifiView) bindings[4]
            );
        // The root is kept here rather than in the parent; its tag, used to find it during
        // mapping, is cleared next.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view is stored so the requested rebind sees a complete binding.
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
        // Returns true for any id without storing anything.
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
            // Nothing is written to the views; the rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
