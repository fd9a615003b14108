/*
 * Routes a click to the About page's update check: index 0 calls AboutActivity.checkUpdate with
 * the owner, which must then be an AboutActivity, and any other index does nothing.
 */
package listener;

import com.caltevan.app.main.AboutActivity;
import rx.functions.Action1;

/**
 * 关于：检查升级
 */
public final class UpdateClickAction implements Action1<Void> {

    private final int index;
    private final Object owner;

    public UpdateClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0:
                AboutActivity.checkUpdate((AboutActivity) owner);
                break;
            default:
                break;
        }
    }
}
