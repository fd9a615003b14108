/*
 * An RxJava Action1 that runs with no payload. For index 0 it passes the owner to AboutActivity's
 * static loadAboutPage; any other index does nothing.
 */
package listener;

import com.caltevan.app.main.AboutActivity;
import rx.functions.Action1;

/**
 * 关于：关于我们
 */
public final class AboutClickAction implements Action1<Void> {

    private final int index;
    private final Object owner;

    public AboutClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0:
                AboutActivity.loadAboutPage((AboutActivity) owner);
                break;
            default:
                break;
        }
    }
}
