/*
 * Toggles the checked flag of an arrival station in TrainScreenListPopup's list on each tap,
 * redraws that list and marks the popup as holding an unapplied change through its pendingChange
 * flag.
 */
package screen;

import android.view.View;

import com.caltevan.ticket.expand.train.widget.TrainScreenListPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a arrival station of TrainScreenListPopup's filter checks or unchecks it; the filter takes
 * effect on "确定".
 */
public final class EndStationTouchListener extends OnItemClickListener {

    private final TrainScreenListPopup popup;

    public EndStationTouchListener(TrainScreenListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null list or a position outside it is ignored, so get is only reached with a valid
        // index.
        if (popup.endStationList == null || position < 0 || position >= popup.endStationList.size()) {
            return;
        }
        com.caltevan.ticket.data.entity.train.TrainResult.StationItem item = popup.endStationList.get(position);
        item.setChecked(!item.isChecked());
        popup.endStationAdapter.notifyDataSetChanged();
        // Set on every toggle, even one that undoes an earlier tap, so it records that something
        // was tapped, not that the selection differs.
        popup.pendingChange = true;
    }
}
