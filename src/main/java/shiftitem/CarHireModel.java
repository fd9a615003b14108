/*
 * Binds one charter row from a CarBusHireInfo and runs onShift when the row's root view is tapped.
 */
package shiftitem;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusCarHireShiftBinding;
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An intercity charter product among the bus shifts (item_bus_car_hire_shift); a tap opens it.
 */
public abstract class CarHireModel extends DataBindingEpoxyModel {

    /**
     * Hashed by value, so a new info object that is not equal to the old one rebinds the row.
     */
    @EpoxyAttribute
    public CarBusHireInfo carBusHireInfo;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onShift;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusCarHireShiftBinding b = (ItemBusCarHireShiftBinding) binding;
        CarBusHireInfo info = carBusHireInfo;
        // Texts are set only when info is present, but the tap listener below is set in every
        // case.
        if (info != null) {
            b.itemHireShiftName.setText(ShiftTexts.text(info.getLineName()));
            b.itemHireShiftPrice.setText(ShiftTexts.text(info.getPrice()));
            b.itemHireShiftDesc.setText(ShiftTexts.text(info.getDesc()));
        }
        // Reads onShift at tap time; a null callback makes the tap do nothing.
        b.getRoot().setOnClickListener(v -> {
            if (onShift != null) {
                onShift.invoke();
            }
        });
    }
}
