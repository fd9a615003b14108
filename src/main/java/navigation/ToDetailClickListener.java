/*
 * Click handler chosen by index. Index 6 resets the train filter popup: it unchecks every item in
 * its five lists, refreshes the five adapters and marks the popup as changed, then tells its clear
 * listener. Other indexes do nothing.
 */
package navigation;

import android.view.View;

import com.caltevan.ticket.data.entity.train.ScreenShift;
import com.caltevan.ticket.data.entity.train.ScreenTime;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.expand.train.widget.TrainScreenListPopup;

/**
 * Click lambdas by index. 6: TrainScreenListPopup's "清空" unchecks every filter item.
 */
public final class ToDetailClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public ToDetailClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 6: {
                TrainScreenListPopup o = (TrainScreenListPopup) owner;
                // Each list is null-checked on its own, so a popup with only some filter lists
                // filled still resets the others.
                if (o.shiftList != null) {
                    for (ScreenShift item : o.shiftList) {
                        item.setChecked(false);
                    }
                }
                if (o.startTimeList != null) {
                    for (ScreenTime item : o.startTimeList) {
                        item.setChecked(false);
                    }
                }
                if (o.endTimeList != null) {
                    for (ScreenTime item : o.endTimeList) {
                        item.setChecked(false);
                    }
                }
                if (o.startStationList != null) {
                    for (TrainResult.StationItem item : o.startStationList) {
                        item.setChecked(false);
                    }
                }
                if (o.endStationList != null) {
                    for (TrainResult.StationItem item : o.endStationList) {
                        item.setChecked(false);
                    }
                }
                // The adapters are not null-checked, so all five must exist by the time clear is
                // pressed.
                o.shiftAdapter.notifyDataSetChanged();
                o.startTimeAdapter.notifyDataSetChanged();
                o.endTimeAdapter.notifyDataSetChanged();
                o.startStationAdapter.notifyDataSetChanged();
                o.endStationAdapter.notifyDataSetChanged();
                // Marks the popup as changed even if nothing was checked before the clear.
                o.pendingChange = true;
                // Called last, after the items and adapters are already reset.
                if (o.clearListener != null) {
                    o.clearListener.onClear();
                }
                break;
            }
            default:
                break;
        }
    }
}
