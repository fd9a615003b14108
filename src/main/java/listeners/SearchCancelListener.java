package listeners;

import android.view.View;

import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.util.SoftInput;

/**
 * Cancel of the pickers' search bar told apart by index (1 = ChoiceProvince, 0 = ChoiceStudentCity): the keyboard closes and the picker
 * ends without a choice.
 */
public final class SearchCancelListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public SearchCancelListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
            case 0:
            {
                BaseLibActivity activity = (BaseLibActivity) owner;
                SoftInput.hideSoftInput(activity, ((ActivityLibChoiceProvoinceBinding) activity.mDataBinding).choiceProvinceSearch.getEditView());
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
