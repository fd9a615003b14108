/*
 * Holds seven views of the train shift item layout as public final fields. Static bind and inflate
 * entry points all name item_bus_train_shift. Overloads without a component argument forward with
 * the default component, so every path ends in the base-class bind call or inflateInternal.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

/**
 * Abstract; a subclass locates the seven views and passes them to the constructor.
 */
public abstract class ItemBusTrainShiftBinding extends ViewDataBinding {
	@NonNull
	public final TextView itemBusTrainAmount;

	@NonNull
	public final TextView itemBusTrainEnd;

	@NonNull
	public final ImageView itemBusTrainIcon;

	@NonNull
	public final RelativeLayout itemBusTrainLayout;

	@NonNull
	public final TextView itemBusTrainName;

	@NonNull
	public final ImageView itemBusTrainNext;

	@NonNull
	public final TextView itemBusTrainStart;
	/**
	 * Parameters are in alphabetical field order: four TextViews, two ImageViews and one
	 * RelativeLayout. A swap between two views of the same type would still compile.
	 */
	public ItemBusTrainShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView itemBusTrainAmount, TextView itemBusTrainEnd, ImageView itemBusTrainIcon,
			RelativeLayout itemBusTrainLayout, TextView itemBusTrainName, ImageView itemBusTrainNext,
			TextView itemBusTrainStart) {
		// The base class is set up with the component, root and observable-field count before the
		// fields are assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.itemBusTrainAmount = itemBusTrainAmount;
		this.itemBusTrainEnd = itemBusTrainEnd;
		this.itemBusTrainIcon = itemBusTrainIcon;
		this.itemBusTrainLayout = itemBusTrainLayout;
		this.itemBusTrainName = itemBusTrainName;
		this.itemBusTrainNext = itemBusTrainNext;
		this.itemBusTrainStart = itemBusTrainStart;
	}

	public static ItemBusTrainShiftBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemBusTrainShiftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The result is cast to this type, so the view must have been inflated from
		// item_bus_train_shift.
		return (ItemBusTrainShiftBinding)bind(bindingComponent, view, R.layout.item_bus_train_shift);
	}

	@NonNull
	public static ItemBusTrainShiftBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemBusTrainShiftBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Detached inflation with no parent, so the root's XML layout parameters are not applied.
		return (ItemBusTrainShiftBinding)ViewDataBinding.inflateInternal
				(inflater, R.layout.item_bus_train_shift, null, false, bindingComponent);
	}

	/**
	 * Give the eventual parent so the root's layout parameters are resolved against it;
	 * attachToRoot true also adds the root.
	 */
	@NonNull
	public static ItemBusTrainShiftBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemBusTrainShiftBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Same layout resource as every other entry point here, with the caller's parent and
		// attach choice passed through unchanged.
		return (ItemBusTrainShiftBinding)ViewDataBinding.inflateInternal
				(inflater, R.layout.item_bus_train_shift, root, attachToRoot, bindingComponent);
	}

}
