/*
 * Binds one intercity car row from a CarBusQuiteInfo and wires three taps: the row runs onShift,
 * the start text runs onStation and the mark runs onMark. The start and end texts each join a city
 * name with an area name. The mark shows only for a non-empty label.
 */
package shiftitem;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusCarQuickShiftBinding;
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An intercity car shift among the bus shifts (item_bus_car_quick_shift); the mark explains the
 * shift, the start opens the pick-up area.
 */
public abstract class CarIntercityModel extends DataBindingEpoxyModel {

    /**
     * Compared by value in equals and hashCode, unlike the three callbacks, which count only by
     * null-ness.
     */
    @EpoxyAttribute
    public CarBusQuiteInfo carBusQuiteInfo;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onShift;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onMark;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onStation;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusCarQuickShiftBinding b = (ItemBusCarQuickShiftBinding) binding;
        CarBusQuiteInfo info = carBusQuiteInfo;
        // With no info the method returns before any text or tap listener is set.
        if (info == null) {
            return;
        }
        b.itemBusQuickTimeDriver.setText(ShiftTexts.text(info.getDepartureTime()));
        // City and area are joined with no separator, each passed through ShiftTexts.text first;
        // the end text is built the same way.
        b.itemBusQuickStart.setText(ShiftTexts.text(info.getDepartureCityName()) + ShiftTexts.text(info.getDepartureAreaName()));
        b.itemBusQuickEnd.setText(ShiftTexts.text(info.getArrivalCityName()) + ShiftTexts.text(info.getArrivalAreaName()));
        b.itemBusQuickTripTime.setText(ShiftTexts.text(info.getTripTime()));
        b.itemBusQuickAmount.setText(info.getPriceSpannable());
        b.itemBusQuickCount.setText(ShiftTexts.text(info.getSeat()));
        String label = info.getSchLabel();
        b.itemBusQuickMark.setText(label);
        // A null or empty label hides the mark with GONE; any other label shows it.
        b.itemBusQuickMark.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        b.itemBusQuickMark.setOnClickListener(v -> {
            if (onMark != null) {
                onMark.invoke();
            }
        });
        // The start text has its own tap, separate from the whole-row tap set below; each listener
        // reads its callback at tap time and skips a null one.
        b.itemBusQuickStart.setOnClickListener(v -> {
            if (onStation != null) {
                onStation.invoke();
            }
        });
        b.itemBusQuickLayout.setOnClickListener(v -> {
            if (onShift != null) {
                onShift.invoke();
            }
        });
    }
}
