/*
 * Concrete binding for the carpool price layout. It gives each view id a slot in an array, lets
 * mapBindings pull those views out of the inflated tree, and passes them to the parent
 * constructor. The layout has no variables or expressions, so the dirty flag only records that a
 * pass is pending. invalidateAll sets the flag and requests a rebind, and executeBindings clears
 * it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class FragmentCarOnlinePriceCarpoolBindingImpl extends FragmentCarOnlinePriceCarpoolBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Each id maps to the index its view takes in the bindings array, and index 0 is kept for
		// the root. For example, price_carpool_amount is put at 5, so the constructor reads
		// bindings[5] as priceCarpoolAmount.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.price_carpool_layout, 1);
		sViewsWithIds.put(R.id.price_carpool_reserved, 2);
		sViewsWithIds.put(R.id.price_carpool_recycler, 3);
		sViewsWithIds.put(R.id.price_carpool_amount_title, 4);
		sViewsWithIds.put(R.id.price_carpool_amount, 5);
		sViewsWithIds.put(R.id.price_carpool_dis_layout, 6);
		sViewsWithIds.put(R.id.price_carpool_dis_name, 7);
		sViewsWithIds.put(R.id.price_carpool_dis_price, 8);
		sViewsWithIds.put(R.id.price_carpool_amount_real, 9);
		sViewsWithIds.put(R.id.price_carpool_tip, 10);
		sViewsWithIds.put(R.id.price_carpool_rule, 11);
		sViewsWithIds.put(R.id.price_carpool_no, 12);
	}

	/**
	 * Starts at -1, so hasPendingBindings reports pending work from the moment the object exists.
	 * invalidateAll then narrows it to the single bit 0x1.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final android.widget.FrameLayout rootView;

	public FragmentCarOnlinePriceCarpoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 13 slots cover the root at 0 plus the twelve ids above. The count must reach past the
		// largest index, 12.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private FragmentCarOnlinePriceCarpoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent constructor's order, not the slot order, so each cast must
		// match the view type stored at its index.
		super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[12], (com.caltevan.lib.layout.MostRecyclerView) bindings[3], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10]);
		this.rootView = (android.widget.FrameLayout) bindings[0];
		// Clearing the root's tag and then calling setRootTag leaves this binding stored on the
		// root view. That is how a later lookup from the same view finds it.
		this.rootView.setTag(null);
		setRootTag(root);
		// Schedules the first pass, so hasPendingBindings stays true until executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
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
		synchronized (this) {
			// There are no expressions to evaluate, so clearing the flags is the whole pass.
			// Afterwards hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
}
