package listeners;

import com.caltevan.base.coupon.CouponActivity;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 1 = CouponActivity: the member card panel opens the card page.
 */
public final class ShareClickListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public ShareClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 1:
                ((CouponActivity) owner).openMemberCardPage();
                break;
            default:
                break;
        }
    }
}
