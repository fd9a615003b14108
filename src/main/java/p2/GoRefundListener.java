package p2;

import com.caltevan.app.main.SetActivity;
import rx.functions.Action1;

/**
 * Click lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class GoRefundListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public GoRefundListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0:
                SetActivity.openSecurity((SetActivity) owner);
                break;
            default:
                break;
        }
    }
}
