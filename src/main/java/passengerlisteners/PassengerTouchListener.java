package passengerlisteners;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.passenger.PassengerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Taps in PassengerActivity's list: a row or its edit button opens the passenger for editing, the delete button
 * asks to delete it.
 */
public final class PassengerTouchListener extends OnItemClickListener {

    private final PassengerActivity activity;

    public PassengerTouchListener(PassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        PassengerActivity.startEditPassenger(activity, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_passenger_delete) {
            PassengerActivity.showDeletePassengerPopup(activity, position);
        } else if (view.getId() == R.id.item_passenger_edit) {
            PassengerActivity.startEditPassenger(activity, position);
        }
    }
}
