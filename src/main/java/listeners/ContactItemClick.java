package listeners;

import android.view.View;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.ContactActivity;
import com.caltevan.base.passenger.presenter.ContactPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped ContactActivity row is chosen or unchosen; a child where the shift sells no child ticket first asks to
 * buy a full-price ticket.
 */
public final class ContactItemClick extends OnItemClickListener {

    private final ContactActivity activity;

    public ContactItemClick(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContactPresenter presenter = (ContactPresenter) activity.mPresenter;
        if (position < 0 || position >= presenter.passengers.size()) {
            return;
        }
        Passenger passenger = (Passenger) presenter.passengers.get(position);
        if (!passenger.isSelected() && passenger.isChild() && !activity.canBuyChild) {
            ContactActivity.showChildPricePopup(activity, position);
        } else {
            activity.updateSelection(position, passenger.isSelected());
        }
    }
}
