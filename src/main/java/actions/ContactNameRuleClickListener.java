package actions;

import android.view.View;

import com.caltevan.base.passenger.ContactActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item-child lambdas told apart by index: 4 = the edit button of a ContactActivity row opens that passenger.
 */
public final class ContactNameRuleClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final int index;
    private final Object owner;

    public ContactNameRuleClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (index) {
            case 4:
                ContactActivity.editPassenger((ContactActivity) owner, view, position);
                break;
            default:
                break;
        }
    }
}
