package d6;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.HeadBusCityLetterBinding;

/**
 * The letter heading of a city group in the city picker (head_bus_city_letter).
 */
public abstract class LetterHeaderModel extends DataBindingEpoxyModel {

    @EpoxyAttribute
    public String letter;

    @EpoxyAttribute
    public String headerText;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        ((HeadBusCityLetterBinding) binding).headCityLetter.setText(letter);
    }
}
