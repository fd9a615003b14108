/*
 * Maps the fragment_ticket_own view tree into eighteen slots, hands them to the base class fields
 * and nests the binding of the included layout_login_coupon layout. The public constructor lets
 * the library fill the slots from the static include and id tables. The private constructor
 * registers the included binding as the single observed field, stores this binding on the root
 * view and schedules a first rebind. After that, invalidation, pending checks, the lifecycle owner
 * and execution are forwarded to the included binding, while this binding's own flags only record
 * that a pass is due.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public class FragmentTicketOwnBindingImpl extends FragmentTicketOwnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentTicketOwnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout, slot 1 is the included binding and slots 2 to 17 come
        // from sViewsWithIds, so 18 must stay one above the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTicketOwnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's order, not by index. For example,
        // own_bottom_banner, mapped to 17, is the first argument, and ticket_own_top_bg, mapped to
        // 2, is the sixteenth.
        super(bindingComponent, root, 1
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[17]
            , (com.caltevan.base.widget.advent.GridMenuView) bindings[14]
            , (com.caltevan.base.widget.banner.InfiniteBanner) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[5]
            , (com.caltevan.lib.layout.MostRecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.zh.carbyticket.databinding.LayoutLoginCouponBinding) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, which was used while mapping, before setRootTag records this
        // binding there.
        this.rootLayout.setTag(null);
        // Occupies local field 0 with vLogin, so its change events reach onFieldChange.
        setContainedBinding(this.vLogin);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the catch-all bit 0x2L set. vLogin is
                // invalidated too, so both refresh on the scheduled pass.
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
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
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
                // localFieldId 0 is vLogin, registered by setContainedBinding; any other id falls
                // through to false.
                return onChangeVLogin((com.zh.carbyticket.databinding.LayoutLoginCouponBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVLogin(com.zh.carbyticket.databinding.LayoutLoginCouponBinding vLogin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 marks bit 0x1L and requests a rebind; other ids return
                        // false.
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
            // Clearing first means a change that arrives during the nested run sets fresh bits
            // that survive.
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
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        String[] includeLayouts = new String[1];
        includeLayouts[0] = "layout_login_coupon";
        int[] includeIndexes = new int[1];
        // Index 1 in the root's group makes mapBindings put the layout_login_coupon binding in
        // bindings[1].
        includeIndexes[0] = 1;
        int[] includeRes = new int[1];
        includeRes[0] = R.layout.layout_login_coupon;

        sIncludes.layouts[0] = includeLayouts;
        sIncludes.indexes[0] = includeIndexes;
        sIncludes.layoutIds[0] = includeRes;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot. For example, ticket_own_login goes to 6, which reaches
        // the base class as ticketOwnLogin.
        sViewsWithIds.put(R.id.ticket_own_top_bg, 2);
        sViewsWithIds.put(R.id.ticket_own_login_layout, 3);
        sViewsWithIds.put(R.id.ticket_own_head, 4);
        sViewsWithIds.put(R.id.ticket_own_status_bar, 5);
        sViewsWithIds.put(R.id.ticket_own_login, 6);
        sViewsWithIds.put(R.id.ticket_own_member_layout, 7);
        sViewsWithIds.put(R.id.ticket_own_member_name, 8);
        sViewsWithIds.put(R.id.ticket_own_member_dec, 9);
        sViewsWithIds.put(R.id.ticket_own_member_next, 10);
        sViewsWithIds.put(R.id.own_top_banner, 11);
        sViewsWithIds.put(R.id.ticket_own_order_title, 12);
        sViewsWithIds.put(R.id.ticket_own_order_recycler, 13);
        sViewsWithIds.put(R.id.own_grid_menu_view, 14);
        sViewsWithIds.put(R.id.ticket_own_tool_title, 15);
        sViewsWithIds.put(R.id.ticket_own_tool_recycler, 16);
        sViewsWithIds.put(R.id.own_bottom_banner, 17);
    }
}
