package stub.server.app;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op sellerSendVerifyCodeWithSlider (gateway/authority/verifyCode): sends the merchant login
 * code to the request's "phone". Answer RegisterStatus (result "1").
 */
public class SellerSendVerifyCode implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("1016001", "请输入正确的手机号码");
        }
        Merchants.sendCode(phone);
        JsonObject status = new JsonObject();
        status.addProperty("result", "1");
        return status;
    }
}
