/*
 * Action that opens the permission screen through SetActivity.openPermissions on the owner for
 * index 0 only; any other index does nothing.
 */
package p2;

import com.caltevan.app.main.SetActivity;
import rx.functions.Action1;

/**
 * 设置：系统权限
 */
public final class StartClickListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public StartClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0:
                SetActivity.openPermissions((SetActivity) owner);
                break;
            default:
                break;
        }
    }
}
