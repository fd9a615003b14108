/*
 * Concrete binding for the web layout, where the root view is itself the BstWebWidget. No id table
 * is needed, and the single view is taken from slot 0. The dirty flag works as in the other
 * bindings: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.caltevan.car.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCarWebBindingImpl extends FragmentCarWebBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	private long mDirtyFlags = -1;

	public FragmentCarWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private FragmentCarWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (com.caltevan.base.web.bridge.BstWebWidget) bindings[0]);
		// vWebView is the root, so its tag is cleared here directly before setRootTag records this
		// binding on it.
		this.vWebView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings; until it runs, hasPendingBindings returns true.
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
			mDirtyFlags = 0;
		}
	}
}
