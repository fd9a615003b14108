/*
 * Epoxy data-binding model for one city row: the name comes from the display alias, the site type
 * label appears only when present, the extra text is always hidden and the divider always shown,
 * and a tap on the row passes the city to onClick. The generated subclass supplies the setters and
 * the layout.
 */
package searchitem;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusCityBinding;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A city found by the city picker's search (item_bus_city); a tap chooses it.
 */
public abstract class SearchCityItemModel extends DataBindingEpoxyModel {

    @EpoxyAttribute
    public BusCityInfo city;

    /**
     * DoNotHash keeps the callback out of the value comparison, so a fresh lambda on each build
     * does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function1<? super BusCityInfo, Unit> onClick;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ItemBusCityBinding b = (ItemBusCityBinding) binding;
        // A null city or alias gives an empty name.
        b.itemCityName.setText(city == null || city.getDisplayAlias() == null ? "" : city.getDisplayAlias());
        String label = city == null ? null : city.getSiteTypeName();
        b.itemCityMark.setText(label);
        // GONE rather than INVISIBLE, so a row without a label leaves no gap for it.
        b.itemCityMark.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        b.itemCityExtra.setVisibility(View.GONE);
        b.itemCityLine.setVisibility(View.VISIBLE);
        // The fields are read at tap time, not bind time; a missing callback or city makes the tap
        // do nothing.
        b.itemCityLayout.setOnClickListener(v -> {
            if (onClick != null && city != null) {
                onClick.invoke(city);
            }
        });
    }
}
