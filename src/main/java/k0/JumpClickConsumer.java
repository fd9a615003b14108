/*
 * Rx Action1 for click events, dispatched on index. Case 1 treats the owner as NavigationActivity
 * and moves on to MainActivity.
 */
package k0;

import android.content.Intent;

import com.caltevan.app.main.MainActivity;
import com.caltevan.app.main.NavigationActivity;

import rx.functions.Action1;

public final class JumpClickConsumer implements Action1<Void> {

    private final int index;
    private final Object owner;

    public JumpClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1: {
                // 引导页"跳过"：进入首页
                NavigationActivity activity = (NavigationActivity) owner;
                activity.customStartActivity(new Intent(activity, MainActivity.class));
                // Finishing after starting MainActivity removes the guide screen from the back
                // stack, so pressing back does not return to it.
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
