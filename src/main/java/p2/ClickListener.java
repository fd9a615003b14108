package p2;

import com.caltevan.app.main.SetActivity;
import com.caltevan.lib.inter.OnCheckListener;

/**
 * Switch lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class ClickListener implements OnCheckListener {

    private final int index;
    private final Object owner;

    public ClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onCheck(boolean isCheck) {
        switch (index) {
            case 0:
                SetActivity.onPushSwitchChanged((SetActivity) owner, isCheck);
                break;
            default:
                break;
        }
    }
}
