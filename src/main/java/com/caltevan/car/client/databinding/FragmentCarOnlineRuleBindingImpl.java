/*
 * Concrete binding for the rule layout. It gives each view id a slot index, lets mapBindings
 * collect those views from the inflated tree into an array, and passes them to the parent
 * constructor. With no variables or observable fields, the only binding work is a dirty flag.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.car.client.R;

public class FragmentCarOnlineRuleBindingImpl extends FragmentCarOnlineRuleBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots run from 1 to 14 in the order they are registered here, and slot 0 holds the root.
		// For example, onlineRuleWaitTime is read from bindings[7] because online_rule_wait_time
		// is put at 7.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.online_rule_base_title, 1);
		sViewsWithIds.put(R.id.online_rule_base_recycler, 2);
		sViewsWithIds.put(R.id.online_rule_mile_recycler, 3);
		sViewsWithIds.put(R.id.online_rule_time_recycler, 4);
		sViewsWithIds.put(R.id.online_rule_extra_recycler, 5);
		sViewsWithIds.put(R.id.online_rule_long_recycler, 6);
		sViewsWithIds.put(R.id.online_rule_wait_time, 7);
		sViewsWithIds.put(R.id.online_rule_wait_recycler, 8);
		sViewsWithIds.put(R.id.online_rule_outside_recycler, 9);
		sViewsWithIds.put(R.id.online_rule_other_recycler, 10);
		sViewsWithIds.put(R.id.online_rule_cancel_layout, 11);
		sViewsWithIds.put(R.id.online_rule_cancel_online, 12);
		sViewsWithIds.put(R.id.online_rule_cancel_recycler, 13);
		sViewsWithIds.put(R.id.online_rule_remark, 14);
	}

	/**
	 * -1 has every bit set, and any non-zero value counts as pending.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final android.widget.LinearLayout rootView;

	public FragmentCarOnlineRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 15 covers slot 0 for the root plus slots 1 to 14.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private FragmentCarOnlineRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match both the view type at its slot and the parent's alphabetical
		// parameter order. Swapping two slots that hold the same type would bind the wrong view
		// and raise no error.
		super(bindingComponent, root, 0, (com.caltevan.lib.layout.MostRecyclerView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[11], (android.widget.TextView) bindings[12], (com.caltevan.lib.layout.MostRecyclerView) bindings[13], (com.caltevan.lib.layout.MostRecyclerView) bindings[5], (com.caltevan.lib.layout.MostRecyclerView) bindings[6], (com.caltevan.lib.layout.MostRecyclerView) bindings[3], (com.caltevan.lib.layout.MostRecyclerView) bindings[10], (com.caltevan.lib.layout.MostRecyclerView) bindings[9], (android.widget.TextView) bindings[14], (com.caltevan.lib.layout.MostRecyclerView) bindings[4], (com.caltevan.lib.layout.MostRecyclerView) bindings[8], (android.widget.TextView) bindings[7]);
		// The root is a LinearLayout here, so this cast must change if the layout's root type
		// changes.
		this.rootView = (android.widget.LinearLayout) bindings[0];
		this.rootView.setTag(null);
		// After the tag is cleared, setRootTag stores this binding on the root, so a later lookup
		// from the same view returns it.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		// requestRebind asks ViewDataBinding to schedule executeBindings instead of running it
		// right away.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				// Reading under the same lock as the writers keeps this check consistent with
				// invalidateAll and executeBindings.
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
			mDirtyFlags = 0;
		}
	}
}
