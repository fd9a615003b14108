package listeners;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.passenger.BaseContactPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item-child lambdas told apart by index: 2 = the edit button of a BaseContactPopup row hands that passenger to the
 * popup's listener for editing.
 */
public final class BackListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final int index;
    private final Object owner;

    public BackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (index) {
            case 2: {
                BaseContactPopup popup = (BaseContactPopup) owner;
                if (view.getId() == R.id.item_cc_edit && popup.contactListener != null
                        && position >= 0 && position < popup.contacts.size()) {
                    popup.contactListener.onEdit(popup.contacts.get(position));
                }
                break;
            }
            default:
                break;
        }
    }
}
