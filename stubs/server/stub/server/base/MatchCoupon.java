package stub.server.base;

import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op matchCoupon (gateway/activity/coupon): the user's coupons usable / unusable for an order of
 * the trade type and amount (car hire, train), see {@link Coupons#match}.
 */
public class MatchCoupon implements Handler {

    @Override
    public Object handle(Call call) throws Exception {
        return Coupons.match(call, false);
    }
}
