package stub.server.app;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op sellerSignUp (gateway/base/merchant/audit): logs a merchant in (signing up a new phone)
 * with the SMS code it was sent. Answer SignUpResult (token = the merchant's license).
 */
public class SellerSignUp implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String license = Merchants.signUp(call.require("phone"), call.require("verifyCode"));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", license);
        return answer;
    }
}
