package choice;

import android.view.View;

import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.util.SoftInput;

/**
 * Cancel of the pickers' search bar told apart by index (0 = ChoiceSchool): the keyboard closes and the picker
 * ends without a choice.
 */
public final class ApplyRefundListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public ApplyRefundListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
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
