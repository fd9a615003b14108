package stub.server.app;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op sellerGetAudit (gateway/base/merchant/audit): the audit of the merchant of the request's
 * "license". Answer MerchantAudit (auditState NONE until the qualification is submitted, reason, auditTime).
 */
public class SellerGetAudit implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject merchant = Merchants.byLicense(call.require("license"));
        JsonObject answer = new JsonObject();
        synchronized (Merchants.class) {
            answer.add("auditState", merchant.get("auditState"));
            answer.add("reason", merchant.get("reason"));
            answer.add("auditTime", merchant.get("auditTime"));
        }
        return answer;
    }
}
