package listeners;

import com.caltevan.base.coupon.CouponActivity;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 1 = CouponActivity: the rule entry opens the coupon rules.
 */
public final class ButtonClickListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public ButtonClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1:
                CouponActivity.openCouponRule((CouponActivity) owner);
                break;
            default:
                break;
        }
    }
}
