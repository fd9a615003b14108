/*
 * Handles a tap on a row of ChoiceProvince's search results the same way the main list does. The
 * tapped Province is sent back to the caller and the activity closes, with the search field's
 * keyboard hidden first.
 */
package choice;

import android.content.Intent;
import android.view.View;

import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.data.global.Province;
import com.caltevan.base.passenger.ChoiceProvince;
import com.caltevan.lib.util.SoftInput;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped entry of ChoiceProvince's search list: the province goes back to the caller (result 2, "province").
 */
public final class ProvinceSearchItemTouchListener extends OnItemClickListener {

    private final ChoiceProvince activity;

    public ProvinceSearchItemTouchListener(ChoiceProvince activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Province item = (Province) adapter.getItem(position);
        // getItem gives null when the position holds no row, so the tap is dropped and no empty
        // result is set.
        if (item == null) {
            return;
        }
        SoftInput.hideSoftInput(activity, ((ActivityLibChoiceProvoinceBinding) activity.mDataBinding).choiceProvinceSearch.getEditView());
        Intent intent = new Intent();
        intent.putExtra("province", item);
        activity.setResult(2, intent);
        activity.finish();
    }
}
