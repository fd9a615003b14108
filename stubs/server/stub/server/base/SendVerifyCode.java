package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op sendVerifyCodeWithSlider (gateway/users): sends an SMS code for a phone and use (codeType):
 * registering, logging in, resetting a password, binding a phone, the privacy switch. A login or reset needs a
 * registered phone; binding needs a phone nobody uses. A solved slider (answer + imgId) must be right.
 * Answer RegisterStatus (registered/result "1").
 */
public class SendVerifyCode implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String phone = call.require("phone");
        String codeType = call.require("codeType");
        if (!Accounts.isMobile(phone)) {
            throw new ApiError("1016001", "请输入正确的手机号码");
        }
        String imgId = call.param("imgId");
        if (imgId != null && !imgId.isEmpty() && !Accounts.solves(imgId, call.param("answer") == null ? "" : call.param("answer"))) {
            throw new ApiError("1016003", "验证失败，请重试");
        }
        boolean registered = call.data.find("users", "phone", phone) != null;
        if (("DYNAMIC_LOGIN".equals(codeType) || "RESET_PASSWORD".equals(codeType)) && !registered) {
            throw new ApiError("1016001", "该手机号尚未注册");
        }
        if (("BINDING_PHONE".equals(codeType) || "CHANGE_BINDING_PHONE".equals(codeType)) && registered) {
            throw new ApiError("1016001", "该手机号已被其他用户占用");
        }
        Accounts.sendCode(phone, codeType);
        JsonObject status = new JsonObject();
        status.addProperty("registered", "1");
        status.addProperty("result", "1");
        return status;
    }
}
