/*
 * Handles a tap on a ChoiceSchool list row: the tapped School is handed to
 * ChoiceSchool.finishWithSchool once the keyboard of the search field is hidden.
 */
package choice;

import android.view.View;

import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.data.global.School;
import com.caltevan.base.passenger.ChoiceSchool;
import com.caltevan.lib.util.SoftInput;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped entry of ChoiceSchool's list: the school goes back to the caller.
 */
public final class SchoolItemTouchListener extends OnItemClickListener {

    private final ChoiceSchool activity;

    public SchoolItemTouchListener(ChoiceSchool activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        School item = (School) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // The binding is cast to the province layout's binding type, so ChoiceSchool's
        // mDataBinding must be of that type or the cast throws.
        SoftInput.hideSoftInput(activity, ((ActivityLibChoiceProvoinceBinding) activity.mDataBinding).choiceProvinceSearch.getEditView());
        ChoiceSchool.finishWithSchool(activity, item);
    }
}
