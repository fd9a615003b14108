/*
 * Rx click consumer that, for index 0, opens the protocol list through AboutActivity's static
 * helper; every other index is ignored.
 */
package listener;

import com.caltevan.app.main.AboutActivity;
import rx.functions.Action1;

/**
 * 关于：服务协议列表
 */
public final class AgreementsClickAction implements Action1<Void> {

    private final int index;
    private final Object owner;

    public AgreementsClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0:
                // The owner must be an AboutActivity here, or the cast throws ClassCastException.
                AboutActivity.openProtocolList((AboutActivity) owner);
                break;
            default:
                break;
        }
    }
}
