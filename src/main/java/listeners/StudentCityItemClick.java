/*
 * Sends a city tapped in ChoiceStudentCity's main list back to the caller, the same way as the
 * search-list handler. It fetches the item from the adapter, hides the search field's keyboard,
 * returns the item as "city" with bizType as the result code, and finishes.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.data.global.StudentCity;
import com.caltevan.base.passenger.ChoiceStudentCity;
import com.caltevan.lib.util.SoftInput;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped entry of ChoiceStudentCity's list: the city goes back to the caller (result 4 start / 5 end, "city").
 */
public final class StudentCityItemClick extends OnItemClickListener {

    private final ChoiceStudentCity activity;

    public StudentCityItemClick(ChoiceStudentCity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        StudentCity.StudentCityItem item = (StudentCity.StudentCityItem) adapter.getItem(position);
        // A null item for the tapped position leaves the page open and sets no result.
        if (item == null) {
            return;
        }
        SoftInput.hideSoftInput(activity, ((ActivityLibChoiceProvoinceBinding) activity.mDataBinding).choiceProvinceSearch.getEditView());
        Intent intent = new Intent();
        intent.putExtra("city", item);
        activity.setResult(activity.bizType, intent);
        activity.finish();
    }
}
