/*
 * Applies a passenger type picked from AddPassengerActivity's list popup. Index 2 reads the picked
 * entry from the presenter's passengers list and switches the form to the PassengerType whose name
 * equals that entry.
 */
package listeners;

import android.view.View;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.presenter.AddPassengerPresenter;

import popup.ListPopup;

/**
 * List choices told apart by index: 2 = a passenger type picked in AddPassengerActivity rebuilds the form for it.
 */
public final class PlaceChoiceListener implements ListPopup.OnItemClickListener {

    private final int index;
    private final Object owner;

    public PlaceChoiceListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onItemClick(ListPopup popup, View view, int position) {
        switch (index) {
            case 2: {
                AddPassengerActivity activity = (AddPassengerActivity) owner;
                Object name = ((AddPassengerPresenter) activity.mPresenter).passengers.get(position);
                // The enum values are scanned in declaration order and the first equal name wins:
                // that type goes to changePassengerType and the method returns. An entry matching
                // no type's name falls through and changes nothing.
                for (PassengerType type : PassengerType.values()) {
                    if (type.getName().equals(name)) {
                        activity.changePassengerType(type);
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
