/*
 * Epoxy data-binding model for a grid of special cities (such as location, history or hot) in the
 * city picker. It hands its city list to the binding's citySpecialView and passes a chosen city on
 * to the onClick function.
 */
package d6;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.ItemBusCitySpecialBinding;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A grid of special cities (location, history, hot) in the city picker (item_bus_city_special).
 */
public abstract class SpecialCitiesModel extends DataBindingEpoxyModel {

    /**
     * The cities shown in the grid, passed to the view exactly as set.
     */
    @EpoxyAttribute
    public List<BusCityInfo> cities;

    @EpoxyAttribute
    public String headerText;

    /**
     * Compared only by whether it is set, so a new lambda on each rebuild does not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function1<? super BusCityInfo, Unit> onClick;

    /**
     * The list and a new selection callback are given to the view on every bind.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ((ItemBusCitySpecialBinding) binding).citySpecialView.setFixList(cities, choice -> {
            // onClick is read when a city is chosen, so a choice with no handler set does nothing.
            if (onClick != null) {
                onClick.invoke(choice);
            }
        });
    }
}
