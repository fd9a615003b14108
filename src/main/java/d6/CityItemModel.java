/*
 * Epoxy data-binding model for one city row in the city picker's letter groups. The row shows the
 * city's display alias and an optional divider, and a tap passes the city to the onClick function.
 * The Epoxy attributes below are set through the model class generated from this one and then
 * written into the item_bus_city binding on each bind.
 */
package d6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusCityBinding;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One city of the city picker's letter groups (item_bus_city): its name, the divider below it, a
 * tap chooses it.
 */
public abstract class CityItemModel extends DataBindingEpoxyModel {

    /**
     * The city shown in the row; its equals and hashCode decide whether Epoxy treats two rows as
     * the same content.
     */
    @EpoxyAttribute
    public BusCityInfo city;

    /**
     * Shows the divider line under the row when true.
     */
    @EpoxyAttribute
    public boolean showDivider;

    /**
     * Takes part in the model's equality but is not written to any view in this bind.
     */
    @EpoxyAttribute
    public String headerText;

    /**
     * DoNotHash makes Epoxy compare only whether a handler is set, so a fresh lambda on each
     * rebuild does not count as a content change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function1<? super BusCityInfo, Unit> onClick;

    /**
     * Every view is set on every bind, because bound views are reused for other rows and would
     * otherwise keep the last row's state.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusCityBinding b = (ItemBusCityBinding) binding;
        // A null city or null alias shows empty text rather than keeping the previous row's name.
        b.itemCityName.setText(city == null || city.getDisplayAlias() == null ? "" : city.getDisplayAlias());
        // The mark and extra views are always hidden for these rows.
        b.itemCityMark.setVisibility(View.GONE);
        b.itemCityExtra.setVisibility(View.GONE);
        b.itemCityLine.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        // The listener reads onClick and city when the tap happens, not when the row is bound.
        b.itemCityLayout.setOnClickListener(v -> {
            // A tap with no handler or no city does nothing.
            if (onClick != null && city != null) {
                onClick.invoke(city);
            }
        });
    }
}
