package stub.server.old;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;

/**
 * common/ sendVerifyCode: no SMS here; the code a phone gets is VerifyCodes.codeOf(phone) (its last six
 * digits), which dynamicLogin checks.
 */
final class SendVerifyCode implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String phone = call.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("1002", "手机号码格式不正确");
        }
        return OldAnswer.ok(null);
    }

    static String codeOf(String phone) {
        return phone.substring(phone.length() - 6);
    }
}
