package agreement;

import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.lib.popup.TextPopup;

/**
 * Right-button lambdas told apart by index: 3 = the confirmation of PassengerActivity's privacy mode switches it.
 */
public final class AgreementToggleListener implements TextPopup.OnButtonListener {

    private final int index;
    private final Object owner;

    public AgreementToggleListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onButton() {
        switch (index) {
            case 3:
                PassengerActivity.toggleSecretMode((PassengerActivity) owner);
                break;
            default:
                break;
        }
    }
}
