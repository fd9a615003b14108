/*
 * Binds a city-group heading row: it sets the title text and shows a clear button, only for the
 * history group, that forwards taps to onClearClick.
 */
package d6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.caltevan.ticket.client.databinding.HeadBusCitySpecialBinding;

import enums.BusCityGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The heading of a special city group (location, history, hot); the history group has "清除".
 */
public abstract class SpecialHeaderModel extends DataBindingEpoxyModel {

    @EpoxyAttribute
    public BusCityGroup type;

    @EpoxyAttribute
    public String headerText;

    /**
     * The generated equals compares this callback only by whether it is set, so replacing one set
     * callback with another does not count as a change to the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    public Function0<Unit> onClearClick;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        HeadBusCitySpecialBinding b = (HeadBusCitySpecialBinding) binding;
        b.headCitySpecialTitle.setText(headerText);
        // A null type, like any group other than HISTORY, hides the button with GONE.
        b.headCitySpecialClear.setVisibility(type == BusCityGroup.HISTORY ? View.VISIBLE : View.GONE);
        b.headCitySpecialClear.setOnClickListener(v -> {
            // The field is read at tap time, so the callback set at that moment runs, and a null
            // one makes the tap do nothing.
            if (onClearClick != null) {
                onClearClick.invoke();
            }
        });
    }
}
