package stub.server.base;

import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op getAllGlobalRule (gateway/activity/coupon): the coupon rules of the data file
 * ("couponRules": title, content).
 */
public class GetAllGlobalRule implements Handler {

    @Override
    public Object handle(Call call) {
        return call.data.list("couponRules").deepCopy();
    }
}
