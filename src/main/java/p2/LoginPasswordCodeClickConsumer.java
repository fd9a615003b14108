package p2;

import android.content.Intent;

import com.caltevan.app.main.MainActivity;
import com.caltevan.app.main.NavigationActivity;

import rx.functions.Action1;

/**
 * Click lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class LoginPasswordCodeClickConsumer implements Action1<Void>, android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public LoginPasswordCodeClickConsumer(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0: {
                // 引导页"立即体验"：进入首页
                NavigationActivity activity = (NavigationActivity) owner;
                activity.customStartActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(android.view.View v) {
        switch (index) {
            case 8: {
                // 修改订单后乘车时间已变更的提示框：关闭修改页，回到订单详情查看（car）
                ((com.caltevan.client.car.intercity.IntercityEditActivity) owner).finish();
                break;
            }
            default:
                break;
        }
    }
}
