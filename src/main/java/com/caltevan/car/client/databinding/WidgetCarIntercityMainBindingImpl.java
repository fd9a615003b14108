/*
 * Maps an inflated intercity main view tree onto the typed fields of its parent class. mapBindings
 * walks the root and fills a nine-slot array by the id-to-slot table below. The private
 * constructor casts each slot and passes the views in the order the parent constructor expects.
 * The root LinearLayout in slot 0 stays here. A single dirty flag, read and written under a lock
 * on this object, links invalidateAll, hasPendingBindings and executeBindings. With no variables
 * or observed fields, a rebind only resets that flag.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.widget.CarHistoryView;
import com.caltevan.lib.widget.SearchButton;

public class WidgetCarIntercityMainBindingImpl extends WidgetCarIntercityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow the order of these puts, and slot 0 is left for the root. The
        // numbers here decide which cast each view meets in the constructor.
        sViewsWithIds.put(R.id.intercity_notify, 1);
        sViewsWithIds.put(R.id.intercity_main_tip, 2);
        sViewsWithIds.put(R.id.intercity_main_start, 3);
        sViewsWithIds.put(R.id.intercity_main_change, 4);
        sViewsWithIds.put(R.id.intercity_main_end, 5);
        sViewsWithIds.put(R.id.intercity_main_date, 6);
        sViewsWithIds.put(R.id.intercity_main_search, 7);
        sViewsWithIds.put(R.id.intercity_history, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetCarIntercityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one root slot plus eight mapped ids. The array length has to cover the highest slot
        // number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetCarIntercityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. intercity_history is
        // slot 8 and goes first as a CarHistoryView, while intercity_notify is slot 1 and goes
        // last as a TextView. A view whose type does not match its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (CarHistoryView) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (SearchButton) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that mapping relied on, so the root can carry this binding's own
        // tag from setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so the first frame runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole binding. Any nonzero value makes hasPendingBindings
                // return true.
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
            // Accepts every id and stores nothing, because no variables exist to assign.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there is nothing to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
