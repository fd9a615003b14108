package listeners;

import com.caltevan.base.coupon.CouponActivity;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 2 = CouponActivity: the card offer (with coupons) opens the card page.
 */
public final class AddressItemClickListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public AddressItemClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 2:
                ((CouponActivity) owner).openMemberCardPage();
                break;
            default:
                break;
        }
    }
}
