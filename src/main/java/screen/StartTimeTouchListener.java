/*
 * Toggles the checked flag of a departure time entry in TrainScreenListPopup when tapped,
 * refreshes the time list and sets the popup's pendingChange flag to mark an unapplied change.
 */
package screen;

import android.view.View;

import com.caltevan.ticket.expand.train.widget.TrainScreenListPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a departure time of TrainScreenListPopup's filter checks or unchecks it; the filter takes
 * effect on "确定".
 */
public final class StartTimeTouchListener extends OnItemClickListener {

    private final TrainScreenListPopup popup;

    public StartTimeTouchListener(TrainScreenListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards the get below: a null list or an out-of-range position returns without change.
        if (popup.startTimeList == null || position < 0 || position >= popup.startTimeList.size()) {
            return;
        }
        com.caltevan.ticket.data.entity.train.ScreenTime item = popup.startTimeList.get(position);
        item.setChecked(!item.isChecked());
        popup.startTimeAdapter.notifyDataSetChanged();
        // Set whether the tap checks or unchecks the item, so two taps on one entry still leave it
        // true.
        popup.pendingChange = true;
    }
}
