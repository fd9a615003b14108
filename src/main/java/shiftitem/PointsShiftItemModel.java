/*
 * Fills one row of the shift list from a BusShiftInfo through data binding. Epoxy sets the shift
 * and three tap callbacks on the model and then calls setDataBindingVariables. That method copies
 * time, places, seat type, price, seat label and tags into the views, and it wires the tag text,
 * the points link and the whole row to onPass, onPoints and onShift.
 */
package shiftitem;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusPointShiftBinding;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A custom (scheduled, with boarding points) shift of the shift list (item_bus_point_shift); the
 * points link opens the boarding-point map.
 */
public abstract class PointsShiftItemModel extends DataBindingEpoxyModel {

    /**
     * Source of every text in the row; it counts fully in equals and hashCode, so a different
     * shift makes Epoxy see a different row.
     */
    @EpoxyAttribute
    public BusShiftInfo busShiftInfo;

    /**
     * Callbacks marked DoNotHash count toward equality only by being null or not, so a new lambda
     * alone does not make the row differ.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onPass;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onPoints;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onShift;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusPointShiftBinding b = (ItemBusPointShiftBinding) binding;
        BusShiftInfo info = busShiftInfo;
        // With no shift the method returns before any text or click listener is set.
        if (info == null) {
            return;
        }
        b.itemPointShiftStartTime.setText(ShiftTexts.time(info.getDrvTime()));
        // The boarding region is shown when present, else the start city name; the next line does
        // the same with stop region and target city, and ShiftTexts turns a null into "".
        b.itemPointShiftStart.setText(ShiftTexts.text(info.getBoardingRegion() == null ? info.getStartCityName() : info.getBoardingRegion()));
        b.itemPointShiftEnd.setText(ShiftTexts.text(info.getStopRegion() == null ? info.getTargetCityName() : info.getStopRegion()));
        b.itemPointShiftType.setText(ShiftTexts.text(info.getSeatTypeName()));
        b.itemPointShiftAmount.setText(info.getPriceSpannable());
        // The seat label comes as a pair: the text first and a color int second, used for the
        // count view's text and color.
        Pair<String, Integer> seat = info.getSeatLabel(b.getRoot().getContext());
        b.itemPointShiftCount.setText(seat.getFirst());
        b.itemPointShiftCount.setTextColor(seat.getSecond());
        String tags = info.getExtraTags();
        b.itemPointShiftPass.setText(tags);
        // The tag view collapses to GONE when the tag string is empty and shows otherwise.
        b.itemPointShiftPass.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        // Each listener reads its callback only when tapped, so a null callback makes the tap do
        // nothing.
        b.itemPointShiftPass.setOnClickListener(v -> {
            if (onPass != null) {
                onPass.invoke();
            }
        });
        b.itemPointShiftPoints.setOnClickListener(v -> {
            if (onPoints != null) {
                onPoints.invoke();
            }
        });
        b.itemPointShiftLayout.setOnClickListener(v -> {
            if (onShift != null) {
                onShift.invoke();
            }
        });
    }
}
