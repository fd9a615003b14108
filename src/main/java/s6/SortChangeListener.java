package s6;

import com.caltevan.ticket.expand.train.TrainShiftListActivity;
import com.caltevan.ticket.expand.train.widget.TrainSort;

/**
 * TrainShiftListActivity's sort bar: a new sort (departure time, travel time, tickets first)
 * reloads the trains; the filter tab opens the filter popup.
 */
public final class SortChangeListener implements TrainSort.OnChangeListener {

    private final TrainShiftListActivity activity;

    public SortChangeListener(TrainShiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(int field, int order, boolean change) {
        activity.pageIndex = field;
        activity.pageSize = order;
        activity.isRoundTrip = change;
        activity.loadShifts();
    }

    @Override
    public void onScreen() {
        activity.showScreenPopup();
    }
}
