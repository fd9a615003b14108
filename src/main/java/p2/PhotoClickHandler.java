/*
 * Action that calls SecurityActivity.openChangePhone, with the owner cast to SecurityActivity, for
 * index 1 only; any other index does nothing.
 */
package p2;

import com.caltevan.app.main.SecurityActivity;
import rx.functions.Action1;

/**
 * 账户安全：修改手机号
 */
public final class PhotoClickHandler implements Action1<Void> {

    private final int index;
    private final Object owner;

    public PhotoClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1:
                SecurityActivity.openChangePhone((SecurityActivity) owner);
                break;
            default:
                break;
        }
    }
}
