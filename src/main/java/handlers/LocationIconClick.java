package handlers;

import com.caltevan.base.passenger.ContactActivity;
import com.caltevan.lib.widget.TitleView;

/**
 * Lambdas told apart by index: 3 = ContactActivity's back closes the picker without a choice.
 */
public final class LocationIconClick implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public LocationIconClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 3:
                ((ContactActivity) owner).finish();
                break;
            default:
                break;
        }
    }
}
