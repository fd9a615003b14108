/*
 * Toggles the checked flag of a departure station in TrainScreenListPopup's list when tapped,
 * redraws the station list and raises the popup's pendingChange flag so the change is known to be
 * unapplied.
 */
package screen;

import android.view.View;

import com.caltevan.ticket.expand.train.widget.TrainScreenListPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a departure station of TrainScreenListPopup's filter checks or unchecks it; the filter takes
 * effect on "确定".
 */
public final class StartStationTouchListener extends OnItemClickListener {

    private final TrainScreenListPopup popup;

    public StartStationTouchListener(TrainScreenListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Nothing happens for a null list or an index below 0 or at or past its size.
        if (popup.startStationList == null || position < 0 || position >= popup.startStationList.size()) {
            return;
        }
        com.caltevan.ticket.data.entity.train.TrainResult.StationItem item = popup.startStationList.get(position);
        item.setChecked(!item.isChecked());
        popup.startStationAdapter.notifyDataSetChanged();
        // Raised on each toggle, including one that reverts an earlier tap; the flag is never
        // lowered here.
        popup.pendingChange = true;
    }
}
