/*
 * Fills one row of the bus shift list from a BusShiftInfo and wires two taps on it. Epoxy calls
 * setDataBindingVariables on bind. The row texts come from the info, most of them through
 * ShiftTexts, and the seat label supplies both its text and its color. The pass tag shows only
 * when the extra tags are non-empty. The onPass and onShift callbacks are read when a tap happens,
 * so whatever value the field holds at that moment is what runs.
 */
package shiftitem;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusTicketShiftBinding;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A bus shift of the shift list (item_bus_ticket_shift): departure time, stations, type, price and
 * seats left; a tap opens the order fill, the pass tag explains the stop.
 */
public abstract class BusShiftItemModel extends DataBindingEpoxyModel {

    /**
     * Compared through BusShiftInfo.equals and hashed by value, so an unequal shift info makes
     * Epoxy rebind the row.
     */
    @EpoxyAttribute
    public BusShiftInfo busShiftInfo;

    /**
     * Only whether this is null takes part in the hash, so swapping one lambda for another does
     * not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onPass;

    /**
     * Runs on a tap anywhere on the row layout; it is hashed only by null-ness, like onPass.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onShift;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusTicketShiftBinding b = (ItemBusTicketShiftBinding) binding;
        BusShiftInfo info = busShiftInfo;
        // With no shift info the method returns at once, and no text or click listener is set.
        if (info == null) {
            return;
        }
        b.itemBusShiftTime.setText(ShiftTexts.time(info.getDrvTime()));
        b.itemBusShiftStart.setText(ShiftTexts.text(info.getStartStationName()));
        // The end station falls back to the stop name when no target station is given, so a null
        // target with stop name X shows X.
        b.itemBusShiftEnd.setText(ShiftTexts.text(info.getTargetStationName() == null ? info.getStopName() : info.getTargetStationName()));
        b.itemBusShiftType.setText(ShiftTexts.text(info.getBusTypeName()));
        b.itemBusShiftAmount.setText(info.getPriceSpannable());
        // The pair holds the seat text first and the text color second; the context is taken from
        // the row's root view.
        Pair<String, Integer> seat = info.getSeatLabel(b.getRoot().getContext());
        b.itemBusShiftCount.setText(seat.getFirst());
        b.itemBusShiftCount.setTextColor(seat.getSecond());
        String tags = info.getExtraTags();
        b.itemBusShiftPass.setText(tags);
        // An empty tag string hides the pass tag with GONE, so it takes no space in the row.
        b.itemBusShiftPass.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        // The listener reads onPass when tapped, not when bound, and does nothing if it is null.
        b.itemBusShiftPass.setOnClickListener(v -> {
            if (onPass != null) {
                onPass.invoke();
            }
        });
        b.itemBusShiftLayout.setOnClickListener(v -> {
            if (onShift != null) {
                onShift.invoke();
            }
        });
    }
}
