package stub.server.old;

import java.util.HashMap;
import java.util.Map;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.base.Accounts;

/**
 * common/ sendVerifyCode: a random code for the phone, put in the stand-in's outbox (Accounts.sentCode);
 * dynamicLogin, register, checkVerifyCode, bindingPhone and changePhone check it.
 */
final class SendVerifyCode implements Handler {

    private static final Map<String, String> CODES = new HashMap<>();

    @Override
    public Object handle(Call call) throws Exception {
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("1002", "手机号码格式不正确");
        }
        synchronized (CODES) {
            CODES.put(phone, Accounts.sendCode(phone, call.param("type")));
        }
        return OldAnswer.ok(null);
    }

    /** Checks the code last sent to the phone; a right code stays valid (checkVerifyCode precedes resetPassword). */
    static void check(String phone, String code) throws ApiError {
        synchronized (CODES) {
            if (phone == null || code == null || !code.equals(CODES.get(phone))) {
                throw new ApiError("1003", "验证码错误");
            }
        }
    }
}
