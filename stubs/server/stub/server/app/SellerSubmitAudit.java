package stub.server.app;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op sellerSubmitAudit (gateway/base/merchant/audit): takes the merchant's information and
 * qualification (the two pictures must have been uploaded) and puts the audit into AUDITING.
 */
public class SellerSubmitAudit implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject merchant = Merchants.byLicense(call.require("license"));
        if (!Merchants.uploaded(call.param("businessLicense"))) {
            throw new ApiError("1017002", "请上传营业执照");
        }
        if (!Merchants.uploaded(call.param("logo"))) {
            throw new ApiError("1017003", "请上传店铺LOGO");
        }
        call.require("managerName");
        call.require("city");
        call.require("creditCode");
        synchronized (Merchants.class) {
            for (Map.Entry<String, JsonElement> field : call.bodyObject().entrySet()) {
                if (!"license".equals(field.getKey())) {
                    merchant.add(field.getKey(), field.getValue());
                }
            }
            merchant.addProperty("auditState", "AUDITING");
            merchant.addProperty("reason", "");
            merchant.addProperty("auditTime", Merchants.now());
        }
        return null;
    }
}
