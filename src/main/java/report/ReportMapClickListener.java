package report;

import com.caltevan.base.R;
import com.caltevan.base.account.SetPassword;

import rx.functions.Action1;

/**
 * Consumers told apart by index: 1 = the password typed on SetPassword switches its submit button (6 to 20
 * characters). (car's OnlineRunActivity uses index 8 of this class, an activity result callback: its owner adds that case.)
 */
public final class ReportMapClickListener implements Action1<String> {

    private final int index;
    private final Object owner;

    public ReportMapClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(String text) {
        switch (index) {
            case 1:
                if (owner instanceof SetPassword) {
                    SetPassword activity = (SetPassword) owner;
                    boolean valid = text != null && text.length() >= 6 && text.length() <= 20;
                    activity.mDataBinding.loginLibSetPasswordNext.setBackgroundResource(valid ? R.drawable.shape_blue_gradient_4 : R.drawable.shape_blue_press_4);
                    activity.mDataBinding.loginLibSetPasswordNext.setClickable(valid);
                }
                break;
            default:
                break;
        }
    }
}
