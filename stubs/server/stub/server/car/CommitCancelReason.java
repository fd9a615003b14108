package stub.server.car;

import stub.server.ApiError;
import stub.server.Call;

/**
 * Stand-in backend, car hailing: the reason the passenger gives for a cancelled order (commitCancelReason,
 * "orderNo", reason code and text): kept on the order.
 */
final class CommitCancelReason implements stub.server.Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        com.google.gson.JsonObject order = CarStore.requireOrder(call);
        synchronized (order) {
            order.add("cancelReason", call.bodyObject().deepCopy());
        }
        return null;
    }
}
