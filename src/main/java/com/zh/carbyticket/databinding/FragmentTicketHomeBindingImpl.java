/*
 * Binds the views of the fragment_ticket_home layout to typed fields and nests the binding of the
 * included layout_login_coupon layout. The public constructor has the library map the inflated
 * tree into eight slots, using the static include and id tables. The private constructor passes
 * those slots to the base class, registers the included binding as the single observed field and
 * schedules a first rebind. Invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to that included binding.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public class FragmentTicketHomeBindingImpl extends FragmentTicketHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentTicketHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 for the root FrameLayout, slot 1 for the included binding and slots
        // 2 to 7 from sViewsWithIds, so it must stay one above the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTicketHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for vLogin. The array elements are cast in the order of the
        // base constructor's parameters, so changing an index in the static block moves a view
        // into another field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.caltevan.lib.widget.tabmore.TabMoreWidget) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.zh.carbyticket.databinding.LayoutLoginCouponBinding) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, which was read during mapping, before setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        // Ties vLogin to local field 0, so its change events reach onFieldChange with localFieldId
        // 0.
        setContainedBinding(this.vLogin);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the catch-all bit 0x2L set. The
                // included binding is invalidated as well, so both are refreshed on the scheduled
                // pass.
                mDirtyFlags = 0x2L;
        }
        vLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVLogin((com.zh.carbyticket.databinding.LayoutLoginCouponBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVLogin(com.zh.carbyticket.databinding.LayoutLoginCouponBinding vLogin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1L and asks for a rebind; any other id
                        // returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested run, so a change that arrives during it sets
            // fresh bits that are not lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(vLogin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vLogin
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] includeLayouts = new String[1];
        includeLayouts[0] = "layout_login_coupon";
        int[] includeIndexes = new int[1];
        // Index 1 in the root's group tells mapBindings to put the layout_login_coupon binding in
        // bindings[1], which the constructor casts to LayoutLoginCouponBinding.
        includeIndexes[0] = 1;
        int[] includeRes = new int[1];
        includeRes[0] = R.layout.layout_login_coupon;

        sIncludes.layouts[0] = includeLayouts;
        sIncludes.indexes[0] = includeIndexes;
        sIncludes.layoutIds[0] = includeRes;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot. For example, main_ticket_tab goes to 7, which becomes the
        // TabMoreWidget argument of the base constructor.
        sViewsWithIds.put(R.id.main_ticket_top_bg, 2);
        sViewsWithIds.put(R.id.main_ticket_status_bar, 3);
        sViewsWithIds.put(R.id.main_ticket_city, 4);
        sViewsWithIds.put(R.id.main_ticket_title, 5);
        sViewsWithIds.put(R.id.main_ticket_message, 6);
        sViewsWithIds.put(R.id.main_ticket_tab, 7);
    }
}
