package rxfunc;

import com.caltevan.base.R;
import com.caltevan.base.passenger.widget.SecretPhonePopup;

import androidx.core.content.ContextCompat;

import rx.functions.Action1;

/**
 * Text consumers told apart by index: 3 = the code typed in SecretPhonePopup switches its ensure button on (blue)
 * once there is a code.
 */
public final class LoginCodeTimeClickConsumer implements Action1<String> {

    private final int index;
    private final Object owner;

    public LoginCodeTimeClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(String text) {
        switch (index) {
            case 3: {
                SecretPhonePopup popup = (SecretPhonePopup) owner;
                boolean filled = text != null && !text.isEmpty();
                popup.ensureView.setTextColor(ContextCompat.getColor(popup.activity, filled ? R.color.blue_3 : R.color.grey));
                break;
            }
            default:
                break;
        }
    }
}
