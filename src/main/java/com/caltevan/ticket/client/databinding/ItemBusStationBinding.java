/*
 * Exposes four views of the station item layout as public final fields. Static entry points either
 * inflate item_bus_station or attach to a view already inflated from it. Each overload without a
 * component argument forwards with the default component, so every path ends in the base-class
 * bind call or inflateInternal.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

public abstract class ItemBusStationBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout itemStationLayout;

	@NonNull
	public final View itemStationLine;

	@NonNull
	public final TextView itemStationMark;

	@NonNull
	public final TextView itemStationName;
	/**
	 * Stores views already located by a subclass; _localFieldCount tells the base class how many
	 * observable fields to track.
	 */
	public ItemBusStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout itemStationLayout, View itemStationLine, TextView itemStationMark,
			TextView itemStationName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.itemStationLayout = itemStationLayout;
		this.itemStationLine = itemStationLine;
		this.itemStationMark = itemStationMark;
		this.itemStationName = itemStationName;
	}

	public static ItemBusStationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemBusStationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The result is cast to this type, so the view must have been inflated from
		// item_bus_station.
		return (ItemBusStationBinding)bind(bindingComponent, view, R.layout.item_bus_station);
	}

	@NonNull
	public static ItemBusStationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemBusStationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// With a null parent and attachToRoot false, the root comes back detached, and its XML
		// layout parameters are not applied against any parent.
		return (ItemBusStationBinding)ViewDataBinding.inflateInternal
				(inflater, R.layout.item_bus_station, null, false, bindingComponent);
	}

	/**
	 * Pass the eventual parent so the root's layout parameters are resolved against it;
	 * attachToRoot true also adds the root to that parent.
	 */
	@NonNull
	public static ItemBusStationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemBusStationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ItemBusStationBinding)ViewDataBinding.inflateInternal
				(inflater, R.layout.item_bus_station, root, attachToRoot, bindingComponent);
	}

}
