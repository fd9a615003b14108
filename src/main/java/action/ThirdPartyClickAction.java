/*
 * RxJava click consumer that, built with index 1, passes its owner, cast to AboutActivity, to that
 * activity's static openThirdPartyInfo. Other indexes do nothing.
 */
package action;

import com.caltevan.app.main.AboutActivity;
import rx.functions.Action1;

/**
 * 关于：第三方信息共享清单
 */
public final class ThirdPartyClickAction implements Action1<Void> {

    private final int index;
    private final Object owner;

    public ThirdPartyClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1:
                AboutActivity.openThirdPartyInfo((AboutActivity) owner);
                break;
            default:
                break;
        }
    }
}
