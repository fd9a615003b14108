package shiftitem;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusQuickBottomBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The row that leads from the bus shifts to the intercity ("快车") shifts of the same line
 * (item_bus_quick_bottom); top marks that it stands above the shifts.
 */
public abstract class BottomQuickModel extends DataBindingEpoxyModel {

    @EpoxyAttribute
    public String quickBizName;

    @EpoxyAttribute
    public boolean top;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onShift;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusQuickBottomBinding b = (ItemBusQuickBottomBinding) binding;
        b.busQuickBottomHaveText.setText("查看" + (quickBizName == null ? "" : quickBizName) + "班次");
        b.busQuickBottomHaveShift.setVisibility(top ? View.GONE : View.VISIBLE);
        b.busQuickBottomLayout.setOnClickListener(v -> {
            if (onShift != null) {
                onShift.invoke();
            }
        });
    }
}
