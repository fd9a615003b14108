package c6;

import androidx.activity.OnBackPressedCallback;

import com.caltevan.ticket.expand.bus.BusShiftListActivity;

/**
 * The back key on BusShiftListActivity goes through doBack (which may offer the intercity shifts
 * first).
 */
public final class BusBackCallback extends OnBackPressedCallback {

    private final BusShiftListActivity activity;

    public BusBackCallback(BusShiftListActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.doBack();
    }
}
