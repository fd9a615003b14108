/*
 * Closes EmergencyContactList on a title bar back press when built with index 2, returning
 * mPageType as the result code only if contacts changed; any other index ignores the press.
 */
package consumers;

import com.caltevan.base.passenger.EmergencyContactList;
import com.caltevan.lib.widget.TitleView;

/**
 * Title back lambdas told apart by index: 2 = EmergencyContactList closes, telling the caller when contacts changed.
 */
public final class LoginCodeTimeClickConsumer implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public LoginCodeTimeClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 2: {
                EmergencyContactList activity = (EmergencyContactList) owner;
                // With no change, no result is set, so the caller gets Android's default
                // RESULT_CANCELED.
                if (activity.contactChanged) {
                    activity.setResult(activity.mPageType);
                }
                // Finishing after setResult is what delivers the result to the caller.
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
