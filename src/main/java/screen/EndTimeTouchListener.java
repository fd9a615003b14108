package screen;

import android.view.View;

import com.caltevan.ticket.expand.train.widget.TrainScreenListPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a arrival time of TrainScreenListPopup's filter checks or unchecks it; the filter takes
 * effect on "确定".
 */
public final class EndTimeTouchListener extends OnItemClickListener {

    private final TrainScreenListPopup popup;

    public EndTimeTouchListener(TrainScreenListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (popup.endTimeList == null || position < 0 || position >= popup.endTimeList.size()) {
            return;
        }
        com.caltevan.ticket.data.entity.train.ScreenTime item = popup.endTimeList.get(position);
        item.setChecked(!item.isChecked());
        popup.endTimeAdapter.notifyDataSetChanged();
        popup.pendingChange = true;
    }
}
