/*
 * Reacts to each password text emitted by the login password screen: with index 2 it reads that
 * screen's binding and turns its Next button on or off depending on the text's length.
 */
package childlisteners;

import com.caltevan.base.R;
import com.caltevan.base.account.LoginPassword;
import com.caltevan.base.databinding.ActivityLibLoginPasswordBinding;

import rx.functions.Action1;

/**
 * Text consumers told apart by index: 2 = the password typed on LoginPassword switches its Next button (6 to 20
 * characters).
 */
public final class ChildClickListener implements Action1<String> {

    private final int index;
    private final Object owner;

    public ChildClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(String text) {
        switch (index) {
            case 2: {
                ActivityLibLoginPasswordBinding binding = (ActivityLibLoginPasswordBinding) ((LoginPassword) owner).mDataBinding;
                // Length counts chars, so 6 or 20 chars make the text valid while 5 or 21 do not;
                // a null text counts as invalid.
                boolean valid = text != null && text.length() >= 6 && text.length() <= 20;
                binding.loginLibPasswordNext.setBackgroundResource(valid ? R.drawable.shape_blue_gradient_4 : R.drawable.shape_blue_press_4);
                // Background and clickability are set together on every call, so the button's look
                // matches whether it takes taps.
                binding.loginLibPasswordNext.setClickable(valid);
                break;
            }
            default:
                break;
        }
    }
}
