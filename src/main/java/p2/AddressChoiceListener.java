package p2;

import com.caltevan.app.main.SetActivity;
import rx.functions.Action1;

/**
 * Click lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class AddressChoiceListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public AddressChoiceListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1:
                {
                    // 清除缓存（清除中不重复执行）
                    SetActivity activity = (SetActivity) owner;
                    if (!activity.isClearing) {
                        activity.isClearing = true;
                        activity.loading();
                        SetActivity.clearCache(activity);
                    }
                }
                break;
            default:
                break;
        }
    }
}
