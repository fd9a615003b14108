/*
 * Click action for AboutActivity: with index 0 it calls openMinorPrivacyRules on the owner, which
 * must be an AboutActivity. Other indexes do nothing.
 */
package listener;

import com.caltevan.app.main.AboutActivity;
import rx.functions.Action1;

/**
 * 关于：未成年人隐私政策
 */
public final class MinorPrivacyClickAction implements Action1<Void> {

    private final int index;
    private final Object owner;

    public MinorPrivacyClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0:
                AboutActivity.openMinorPrivacyRules((AboutActivity) owner);
                break;
            default:
                break;
        }
    }
}
