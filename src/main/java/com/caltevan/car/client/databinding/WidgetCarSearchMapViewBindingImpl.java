/*
 * Concrete binding for the map-point search layout: mapBindings walks the RelativeLayout root and
 * collects it plus ten id-tagged views into an eleven-slot array, and the private constructor
 * casts each slot into the matching superclass field. It then registers itself on the root and
 * calls invalidateAll, whose requestRebind leads to executeBindings. The layout binds no
 * expressions, so the only state is mDirtyFlags, read and written under this lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.AddressGuideMarkView;
import com.caltevan.client.widget.MaxHeightRecyclerView;
import com.caltevan.lib.layout.ShadowLayout;

public class WidgetCarSearchMapViewBindingImpl extends WidgetCarSearchMapViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its array slot; the constructor reads slot 1 as PercentFrameLayout, slot
        // 2 as ImageView and so on, so a changed number here must match the cast list below.
        sViewsWithIds.put(R.id.search_map_middle_icon_layout, 1);
        sViewsWithIds.put(R.id.online_map_address_middle_line, 2);
        sViewsWithIds.put(R.id.search_map_middle_text_layout, 3);
        sViewsWithIds.put(R.id.car_map_guide_view, 4);
        sViewsWithIds.put(R.id.search_map_point_location, 5);
        sViewsWithIds.put(R.id.search_map_point_layout, 6);
        sViewsWithIds.put(R.id.search_map_point_name, 7);
        sViewsWithIds.put(R.id.search_map_point_dec, 8);
        sViewsWithIds.put(R.id.search_map_point_recycler, 9);
        sViewsWithIds.put(R.id.search_map_point_button, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public WidgetCarSearchMapViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the RelativeLayout root in slot 0 plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetCarSearchMapViewBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, taking slots 4, 2, 1, 3,
        // 10, 8, 6, 5, 7, 9; a view whose class does not match its cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AddressGuideMarkView) bindings[4]
            , (ImageView) bindings[2]
            , (PercentFrameLayout) bindings[1]
            , (ShadowLayout) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (ShadowLayout) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[7]
            , (MaxHeightRecyclerView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root so mapBindings could find it.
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
            // Only resets the flags; no view is touched because there are no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
