/*
 * Confirms a full-price purchase for one passenger of ContactActivity. The row index fixed at
 * construction is checked against the presenter's passengers list, then handed to updateSelection
 * together with that passenger's current selected flag.
 */
package listeners;

import android.view.View;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.ContactActivity;
import com.caltevan.base.passenger.presenter.ContactPresenter;

/**
 * "购买全价票" in ContactActivity's child notice: the child at position is chosen at the full price.
 */
public final class ChildFullPriceListener implements View.OnClickListener {

    private final ContactActivity activity;
    private final int position;

    public ChildFullPriceListener(ContactActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ContactPresenter presenter = (ContactPresenter) activity.mPresenter;
        // An index outside the list makes the click do nothing.
        if (position >= 0 && position < presenter.passengers.size()) {
            Passenger passenger = (Passenger) presenter.passengers.get(position);
            activity.updateSelection(position, passenger.isSelected());
        }
    }
}
