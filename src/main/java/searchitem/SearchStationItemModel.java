/*
 * Binds one StationInfo into the item_bus_station row: its alias becomes the name, its site type
 * name becomes a mark, and a tap hands the station to onClick. Epoxy sets both attributes first
 * and then calls setDataBindingVariables on every bind.
 */
package searchitem;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusStationBinding;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A station found by the city picker's search (item_bus_station); a tap chooses it.
 */
public abstract class SearchStationItemModel extends DataBindingEpoxyModel {

    @EpoxyAttribute
    public StationInfo station;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function1<? super StationInfo, Unit> onClick;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusStationBinding b = (ItemBusStationBinding) binding;
        // A null station or a null alias both give an empty name, so a recycled row never keeps
        // the previous station's text.
        b.itemStationName.setText(station == null || station.getAlias() == null ? "" : station.getAlias());
        String label = station == null ? null : station.getSiteTypeName();
        b.itemStationMark.setText(label);
        // Null and empty labels both hide the mark, so a station without a type name leaves no
        // gap.
        b.itemStationMark.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        b.itemStationLine.setVisibility(View.VISIBLE);
        b.itemStationLayout.setOnClickListener(v -> {
            // The fields are read at tap time, not bind time, and the tap does nothing while
            // either one is null.
            if (onClick != null && station != null) {
                onClick.invoke(station);
            }
        });
    }
}
