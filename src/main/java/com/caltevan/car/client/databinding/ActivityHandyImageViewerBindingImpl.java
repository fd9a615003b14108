/*
 * Builds the concrete binding for the image viewer layout. The library maps the root and three
 * id-tagged views into an array, and the constructor casts those slots into the parent's fields.
 * No variables or observed fields exist, so the single dirty bit only tracks whether a rebind was
 * requested. executeBindings merely clears it, and construction ends with a rebind pending.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;
import com.caltevan.client.car.handy.widget.ZoomableImageView;
import com.caltevan.lib.widget.TitleView;

public class ActivityHandyImageViewerBindingImpl extends ActivityHandyImageViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so ids take slots 1 to 3. The array size of 4 passed to mapBindings
        // is therefore one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_site_image_title, 1);
        sViewsWithIds.put(R.id.v_zoomable_image_view, 2);
        sViewsWithIds.put(R.id.v_progress_bar, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The flag starts at -1 so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityHandyImageViewerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityHandyImageViewerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 goes to the first parameter, vProgressBar. The slot order and the parent's
        // parameter order differ, so both must change together.
        super(component, root, 0, (ProgressBar) bindings[3], (TitleView) bindings[1], (ZoomableImageView) bindings[2]);
        // The cast requires the layout's top element to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and reported as set, and its value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, since no view depends on data.
            mDirtyFlags = 0;
            return;
        }
    }
}
