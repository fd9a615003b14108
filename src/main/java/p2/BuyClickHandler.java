package p2;

import com.caltevan.app.main.SecurityActivity;
import rx.functions.Action1;

/**
 * Click lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class BuyClickHandler implements Action1<Void> {

    private final int index;
    private final Object owner;

    public BuyClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1:
                SecurityActivity.openCancelAccount((SecurityActivity) owner);
                break;
            default:
                break;
        }
    }
}
