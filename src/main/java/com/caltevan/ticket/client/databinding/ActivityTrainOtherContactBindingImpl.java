/*
 * Turns the contact-entry activity layout into a binding. The static table gives each of eight
 * view ids a slot, and mapBindings fills a nine-slot array whose slot 0 is the root LinearLayout.
 * The private constructor then casts those slots and hands them to the parent binding. No
 * variables or observable fields exist, so mDirtyFlags only records whether a rebind is pending,
 * and executeBindings just clears it.
 */
package com.caltevan.ticket.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public class ActivityTrainOtherContactBindingImpl extends ActivityTrainOtherContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root. Any id added here needs the count passed
        // to mapBindings raised so it stays above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_other_title, 1);
        sViewsWithIds.put(R.id.train_other_name, 2);
        sViewsWithIds.put(R.id.train_other_name_rule, 3);
        sViewsWithIds.put(R.id.train_other_name_edit, 4);
        sViewsWithIds.put(R.id.train_other_type, 5);
        sViewsWithIds.put(R.id.train_other_no, 6);
        sViewsWithIds.put(R.id.train_other_phone, 7);
        sViewsWithIds.put(R.id.train_other_save, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTrainOtherContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one root plus the eight mapped ids. For example, R.id.train_other_name_edit lands
        // in bindings[4], which is cast below to ClearEditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrainOtherContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.caltevan.lib.layout.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.caltevan.lib.widget.TextEdit) bindings[6]
            , (com.caltevan.lib.widget.TextEdit) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            , (com.caltevan.lib.widget.TextLabel) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it. setRootTag then attaches this
        // binding to the root, so a later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the flags from all ones to the single bit and schedules the first
        // executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
