package stub.server.base;

import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op matchCouponByOrderConsumeItem (gateway/activity/coupon): the user's coupons usable /
 * unusable for an order of the trade type and amount with its consume items (bus ticket, intercity), see
 * {@link Coupons#match}.
 */
public class MatchCouponByOrderConsumeItem implements Handler {

    @Override
    public Object handle(Call call) throws Exception {
        return Coupons.match(call, true);
    }
}
