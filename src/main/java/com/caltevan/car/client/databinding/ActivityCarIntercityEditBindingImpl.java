/*
 * Concrete binding for activity_car_intercity_edit. It walks the inflated view tree once, picks
 * out the twenty views that carry ids, and hands them to the abstract parent in that class's field
 * order. The layout binds no variables and observes no fields, so the rebind cycle tracks only a
 * single dirty bit. The constructor sets that bit through invalidateAll, requestRebind schedules
 * executeBindings, and executeBindings clears the bit without touching any view.
 * hasPendingBindings therefore reports true from construction until the first binding pass runs.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class ActivityCarIntercityEditBindingImpl extends ActivityCarIntercityEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped. Each view id is given its slot in the bindings array,
        // slots 1 to 20, while slot 0 is kept for the root that mapBindings recognises by its
        // layout tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_intercity_edit_title, 1);
        sViewsWithIds.put(R.id.v_intercity_edit_address_layout, 2);
        sViewsWithIds.put(R.id.tv_intercity_edit_address_title, 3);
        sViewsWithIds.put(R.id.v_intercity_edit_start_address, 4);
        sViewsWithIds.put(R.id.iv_intercity_edit_start_address, 5);
        sViewsWithIds.put(R.id.tv_intercity_edit_start_address, 6);
        sViewsWithIds.put(R.id.tv_intercity_edit_start_change, 7);
        sViewsWithIds.put(R.id.iv_intercity_edit_start_next, 8);
        sViewsWithIds.put(R.id.iv_intercity_edit_address_line, 9);
        sViewsWithIds.put(R.id.v_intercity_edit_end_address, 10);
        sViewsWithIds.put(R.id.iv_intercity_edit_end_address, 11);
        sViewsWithIds.put(R.id.tv_intercity_edit_end_address, 12);
        sViewsWithIds.put(R.id.tv_intercity_edit_end_change, 13);
        sViewsWithIds.put(R.id.iv_intercity_edit_end_next, 14);
        sViewsWithIds.put(R.id.v_intercity_edit_phone_layout, 15);
        sViewsWithIds.put(R.id.tv_intercity_edit_phone_title, 16);
        sViewsWithIds.put(R.id.et_intercity_edit_phone, 17);
        sViewsWithIds.put(R.id.tv_intercity_edit_tip_title, 18);
        sViewsWithIds.put(R.id.tv_intercity_edit_tip_des, 19);
        sViewsWithIds.put(R.id.tv_intercity_edit_submit, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The array size 21 covers slot 0 for the root plus the twenty id slots. For example,
     * et_intercity_edit_phone is put at slot 17, so bindings[17] becomes etIntercityEditPhone in
     * the parent.
     */
    public ActivityCarIntercityEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as local field count matches onFieldChange having nothing to observe.
     */
    private ActivityCarIntercityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltevan.lib.layout.ClearEditText) bindings[17]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.caltevan.lib.widget.TitleView) bindings[1]
            );
        // The field initializer has already run at this point, so mDirtyFlags holds all ones
        // before invalidateAll narrows it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, freeing the view's
        // tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads share this lock, so hasPendingBindings and executeBindings see a
        // consistent value.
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
        // Returns true for any id without storing anything, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no rebind is needed after a field change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag. The view contents come from the layout and from callers using the
        // public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
