package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op loginSliderByPhoneAndPwd (gateway/users): logs in with phone and password. After
 * {@value Accounts#CAPTCHA_AFTER} wrong passwords a solved slider (answer + imgId) must come with the password
 * (missing: 1016002 asks for a new one; wrong: 1016003); after {@value Accounts#LOCK_AFTER} the account is locked
 * (1016005, message for the risk popup). A wrong password is refused (1016006). Answer LoginResultG.
 */
public class LoginByPassword implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        String phone = call.require("phone");
        String password = call.param("password");
        JsonObject user = call.data.find("users", "phone", phone);
        if (user == null) {
            throw new ApiError("1016001", "该手机号尚未注册");
        }
        int failures = Accounts.failures(phone);
        if (failures >= Accounts.LOCK_AFTER) {
            throw new ApiError("1016005", "您的账号密码错误次数过多，已被锁定，请使用验证码登录或联系客服");
        }
        if (failures >= Accounts.CAPTCHA_AFTER) {
            String imgId = call.param("imgId");
            if (imgId == null || imgId.isEmpty()) {
                throw new ApiError("1016002", "请先完成滑块验证");
            }
            if (!Accounts.solves(imgId, call.param("answer") == null ? "" : call.param("answer"))) {
                throw new ApiError("1016003", "验证失败，请重试");
            }
        }
        String stored = StandInData.text(user, "password");
        if (stored == null || stored.isEmpty() || !stored.equals(password)) {
            Accounts.failed(phone);
            throw new ApiError("1016006", "手机号或密码错误");
        }
        Accounts.resetFailures(phone);
        return Accounts.loginResult(user, call.data.login(user));
    }
}
