package listener;

import android.view.View;

import com.caltevan.app.main.SplashActivity;
import com.caltevan.app.sellers.SellersBusinessActivity;

/**
 * Click lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class ChildBirthdayClickListener implements View.OnClickListener, rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ChildBirthdayClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                // 闪屏页广告点击
                SplashActivity.gotoMain((SplashActivity) owner);
                break;
            case 2:
                // 商家信息下一步
                SellersBusinessActivity.validateAndNext((SellersBusinessActivity) owner);
                break;
            case 18: {
                // ticket: "暂不需要" of GrabTrainTicketActivity's notice: go on with the one train
                ((com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner).startToGrabSubmit();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 19: {
                // ticket: TrainAddChildActivity's birthday row
                com.caltevan.ticket.expand.train.TrainAddChildActivity.showDatePicker((com.caltevan.ticket.expand.train.TrainAddChildActivity) owner);
                break;
            }
            default:
                break;
        }
    }
}
