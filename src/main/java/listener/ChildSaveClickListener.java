package listener;

import android.content.Intent;

import com.caltevan.base.coupon.CouponChoice;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 3 = "不使用优惠券" in CouponChoice's header hands back "notUsed".
 * (ticket's TrainAddChildActivity uses index 17 of this class: its owner adds that case.)
 */
public final class ChildSaveClickListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public ChildSaveClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 3: {
                CouponChoice activity = (CouponChoice) owner;
                Intent intent = new Intent();
                intent.putExtra("notUsed", true);
                activity.setResult(activity.mPageType, intent);
                activity.finish();
                break;
            }
            case 17: {
                // ticket: TrainAddChildActivity's save button
                com.caltevan.ticket.expand.train.TrainAddChildActivity.submitChild((com.caltevan.ticket.expand.train.TrainAddChildActivity) owner);
                break;
            }
            default:
                break;
        }
    }
}
