/*
 * RxJava click action picked by index: index 0 casts the owner to AboutActivity and hands it to
 * the static openPersonalInfoList, and other indexes do nothing.
 */
package listener;

import com.caltevan.app.main.AboutActivity;
import rx.functions.Action1;

/**
 * 关于：个人信息收集清单
 */
public final class PersonalInfoClickAction implements Action1<Void> {

    private final int index;
    private final Object owner;

    public PersonalInfoClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0:
                // The cast happens at call time, so an owner that is not an AboutActivity throws
                // ClassCastException here.
                AboutActivity.openPersonalInfoList((AboutActivity) owner);
                break;
            default:
                break;
        }
    }
}
