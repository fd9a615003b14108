package screen;

import android.view.View;

import com.caltevan.ticket.expand.train.widget.TrainScreenListPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a train type of TrainScreenListPopup's filter checks or unchecks it; the filter takes
 * effect on "确定".
 */
public final class ShiftTouchListener extends OnItemClickListener {

    private final TrainScreenListPopup popup;

    public ShiftTouchListener(TrainScreenListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (popup.shiftList == null || position < 0 || position >= popup.shiftList.size()) {
            return;
        }
        com.caltevan.ticket.data.entity.train.ScreenShift item = popup.shiftList.get(position);
        item.setChecked(!item.isChecked());
        popup.shiftAdapter.notifyDataSetChanged();
        popup.pendingChange = true;
    }
}
