/*
 * Gives typed access to 28 views of the bus ticket shift item layout as public final fields, each
 * set once in the constructor. A subclass supplies the views. Callers get an instance through the
 * static bind and inflate methods, all of which name item_bus_ticket_shift. Overloads without a
 * component argument forward with the default component, so every path ends in the base-class bind
 * call or inflateInternal.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.client.R;

/**
 * Abstract; a concrete subclass locates the views and passes them to the constructor.
 */
public abstract class ItemBusTicketShiftBinding extends ViewDataBinding {

	/**
	 * itemBusChild lacks the itemBusShift prefix but belongs to the same layout. It comes first
	 * because parameters follow field-name order.
	 */
	@NonNull
	public final TextView itemBusChild;

	@NonNull
	public final ConstraintLayout itemBusShiftAddress;

	@NonNull
	public final TextView itemBusShiftAmount;

	@NonNull
	public final TextView itemBusShiftCount;

	@NonNull
	public final LinearLayout itemBusShiftDec;

	@NonNull
	public final ConstraintLayout itemBusShiftDrvLayout;

	@NonNull
	public final TextView itemBusShiftDrvTime;

	@NonNull
	public final TextView itemBusShiftDrvTimeBefore;

	@NonNull
	public final TextView itemBusShiftEnd;

	/**
	 * Typed as ImageView, while the start icon and itemBusShiftIcon are AppCompatImageView, so the
	 * icons expose different APIs.
	 */
	@NonNull
	public final ImageView itemBusShiftEndIcon;

	@NonNull
	public final TextView itemBusShiftEndTime;

	@NonNull
	public final TextView itemBusShiftGuide;

	@NonNull
	public final AppCompatImageView itemBusShiftIcon;

	/**
	 * The layout root: the subclass passes the slot-0 view here and resets its tag.
	 */
	@NonNull
	public final ConstraintLayout itemBusShiftLayout;

	/**
	 * A plain View, so only generic View operations are available on it.
	 */
	@NonNull
	public final View itemBusShiftLine;

	@NonNull
	public final TextView itemBusShiftPass;

	@NonNull
	public final LinearLayout itemBusShiftPriceLayout;

	@NonNull
	public final LinearLayout itemBusShiftRollLayout;

	@NonNull
	public final TextView itemBusShiftStart;

	@NonNull
	public final AppCompatImageView itemBusShiftStartIcon;

	@NonNull
	public final TextView itemBusShiftStartTime;

	@NonNull
	public final TextView itemBusShiftTag;

	@NonNull
	public final TextView itemBusShiftTime;

	@NonNull
	public final LinearLayout itemBusShiftTimeLayout;

	@NonNull
	public final TextView itemBusShiftTimeRoll;

	@NonNull
	public final TextView itemBusShiftTop;

	@NonNull
	public final TextView itemBusShiftType;

	@NonNull
	public final TextView itemBusShiftUseTime;
	/**
	 * Parameters are in alphabetical field order, and a subclass must pass views in exactly this
	 * order. Most are TextViews, so a swap between two of them would still compile.
	 */
	public ItemBusTicketShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView itemBusChild, androidx.constraintlayout.widget.ConstraintLayout itemBusShiftAddress,
			TextView itemBusShiftAmount, TextView itemBusShiftCount,
			LinearLayout itemBusShiftDec, androidx.constraintlayout.widget.ConstraintLayout itemBusShiftDrvLayout,
			TextView itemBusShiftDrvTime, TextView itemBusShiftDrvTimeBefore,
			TextView itemBusShiftEnd, ImageView itemBusShiftEndIcon, TextView itemBusShiftEndTime,
			TextView itemBusShiftGuide, AppCompatImageView itemBusShiftIcon,
			androidx.constraintlayout.widget.ConstraintLayout itemBusShiftLayout, View itemBusShiftLine,
			TextView itemBusShiftPass, LinearLayout itemBusShiftPriceLayout,
			LinearLayout itemBusShiftRollLayout, TextView itemBusShiftStart,
			AppCompatImageView itemBusShiftStartIcon, TextView itemBusShiftStartTime,
			TextView itemBusShiftTag, TextView itemBusShiftTime,
			LinearLayout itemBusShiftTimeLayout, TextView itemBusShiftTimeRoll,
			TextView itemBusShiftTop, TextView itemBusShiftType, TextView itemBusShiftUseTime) {
		// The base class gets the component, root and observable-field count before any field is
		// assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.itemBusChild = itemBusChild;
		this.itemBusShiftAddress = itemBusShiftAddress;
		this.itemBusShiftAmount = itemBusShiftAmount;
		this.itemBusShiftCount = itemBusShiftCount;
		this.itemBusShiftDec = itemBusShiftDec;
		this.itemBusShiftDrvLayout = itemBusShiftDrvLayout;
		this.itemBusShiftDrvTime = itemBusShiftDrvTime;
		this.itemBusShiftDrvTimeBefore = itemBusShiftDrvTimeBefore;
		this.itemBusShiftEnd = itemBusShiftEnd;
		this.itemBusShiftEndIcon = itemBusShiftEndIcon;
		this.itemBusShiftEndTime = itemBusShiftEndTime;
		this.itemBusShiftGuide = itemBusShiftGuide;
		this.itemBusShiftIcon = itemBusShiftIcon;
		this.itemBusShiftLayout = itemBusShiftLayout;
		this.itemBusShiftLine = itemBusShiftLine;
		this.itemBusShiftPass = itemBusShiftPass;
		this.itemBusShiftPriceLayout = itemBusShiftPriceLayout;
		this.itemBusShiftRollLayout = itemBusShiftRollLayout;
		this.itemBusShiftStart = itemBusShiftStart;
		this.itemBusShiftStartIcon = itemBusShiftStartIcon;
		this.itemBusShiftStartTime = itemBusShiftStartTime;
		this.itemBusShiftTag = itemBusShiftTag;
		this.itemBusShiftTime = itemBusShiftTime;
		this.itemBusShiftTimeLayout = itemBusShiftTimeLayout;
		this.itemBusShiftTimeRoll = itemBusShiftTimeRoll;
		this.itemBusShiftTop = itemBusShiftTop;
		this.itemBusShiftType = itemBusShiftType;
		this.itemBusShiftUseTime = itemBusShiftUseTime;
	}

	/**
	 * For a view already inflated from item_bus_ticket_shift; uses the default component.
	 */
	public static ItemBusTicketShiftBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemBusTicketShiftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The result is cast to this type, so the view must come from this layout.
		return (ItemBusTicketShiftBinding)bind(bindingComponent, view, R.layout.item_bus_ticket_shift);
	}

	@NonNull
	public static ItemBusTicketShiftBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemBusTicketShiftBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Inflates detached from any parent, so the root's XML layout parameters are not applied.
		return (ItemBusTicketShiftBinding)ViewDataBinding.inflateInternal
				(inflater, R.layout.item_bus_ticket_shift, null, false, bindingComponent);
	}

	/**
	 * Passing the eventual parent lets the root's layout parameters be resolved; attachToRoot true
	 * also adds the root to that parent.
	 */
	@NonNull
	public static ItemBusTicketShiftBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemBusTicketShiftBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Every inflate overload ends here or in the detached variant above, each naming the same
		// layout resource.
		return (ItemBusTicketShiftBinding)ViewDataBinding.inflateInternal
				(inflater, R.layout.item_bus_ticket_shift, root, attachToRoot, bindingComponent);
	}

}
