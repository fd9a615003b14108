/*
 * Fills the row that offers trains on the same line from a TrainBusInfo: start and end station,
 * train count and lowest price. The whole row forwards taps to onShift.
 */
package shiftitem;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusTrainShiftBinding;
import com.caltevan.ticket.data.entity.bus.TrainBusInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The row that offers the trains of the same line (item_bus_train_shift); a tap opens the train
 * list.
 */
public abstract class TrainModel2 extends DataBindingEpoxyModel {

    @EpoxyAttribute
    public TrainBusInfo trainBusInfo;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onShift;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusTrainShiftBinding b = (ItemBusTrainShiftBinding) binding;
        TrainBusInfo info = trainBusInfo;
        // Texts are written only when info is present, but the tap listener is set either way.
        if (info != null) {
            b.itemBusTrainStart.setText(ShiftTexts.text(info.getStartStationName()));
            b.itemBusTrainEnd.setText(ShiftTexts.text(info.getEndStationName()));
            // The count is followed by a fixed label; a null count shows the label alone.
            b.itemBusTrainName.setText(ShiftTexts.text(info.getTrainCount()) + "趟火车");
            b.itemBusTrainAmount.setText(ShiftTexts.text(info.getMinPrice()));
        }
        b.itemBusTrainLayout.setOnClickListener(v -> {
            if (onShift != null) {
                onShift.invoke();
            }
        });
    }
}
