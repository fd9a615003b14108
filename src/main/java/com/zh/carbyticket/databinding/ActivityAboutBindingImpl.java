/*
 * Builds the concrete About-screen binding. A static table maps thirteen view ids to slots 1 to 13
 * of a bindings array, mapBindings fills that array by walking the inflated tree (slot 0 is the
 * root LinearLayout), and the private constructor casts each slot into the matching superclass
 * field. The layout binds no variables or observables, so the dirty-flag cycle only reports
 * whether a rebind is pending and never updates a view. invalidateAll sets that flag and
 * executeBindings clears it.
 */
package com.zh.carbyticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.gz.ticket.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    /**
     * Null because no included layouts are mapped for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array given to the private constructor. For example,
        // bindings[8] is the view with id about_minor_privacy_rules and becomes
        // aboutMinorPrivacyRules.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_ticket_title, 1);
        sViewsWithIds.put(R.id.about_ticket_app_name, 2);
        sViewsWithIds.put(R.id.about_ticket_version, 3);
        sViewsWithIds.put(R.id.about_ticket_agreements, 4);
        sViewsWithIds.put(R.id.about_ticket_secret, 5);
        sViewsWithIds.put(R.id.about_ticket_third_party, 6);
        sViewsWithIds.put(R.id.about_ticket_personal_info, 7);
        sViewsWithIds.put(R.id.about_minor_privacy_rules, 8);
        sViewsWithIds.put(R.id.about_ticket_soft, 9);
        sViewsWithIds.put(R.id.about_ticket_aptitude, 10);
        sViewsWithIds.put(R.id.about_ticket_own, 11);
        sViewsWithIds.put(R.id.about_ticket_update, 12);
        sViewsWithIds.put(R.id.about_ticket_icp, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the thirteen ids above. A slot whose view
        // is not found in the tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.widget.TextLabel) bindings[8]
            , (com.caltevan.lib.widget.TextLabel) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.caltevan.lib.widget.TextLabel) bindings[10]
            , (com.caltevan.lib.widget.TextLabel) bindings[13]
            , (com.caltevan.lib.widget.TextLabel) bindings[11]
            , (com.caltevan.lib.widget.TextLabel) bindings[7]
            , (com.caltevan.lib.widget.TextLabel) bindings[5]
            , (com.caltevan.lib.widget.TextLabel) bindings[9]
            , (com.caltevan.lib.widget.TextLabel) bindings[6]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.widget.TextLabel) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping. setRootTag then stores this binding on
        // the root, so DataBindingUtil.getBinding on that view can find it.
        this.mboundView0.setTag(null);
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
        // Accepts any variable id and stores nothing, because the layout declares no variables.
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
