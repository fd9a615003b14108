package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;

/**
 * Stand-in backend, op getSliderVerifyCode (gateway/safe): whether the account must solve a slider captcha first
 * (CaptchaData code "210" with the captcha: token, length 100, tip naming the position to reach) — after
 * {@value Accounts#CAPTCHA_AFTER} wrong passwords — or may go on at once (code "211").
 */
public class GetSliderVerifyCode implements Handler {

    @Override
    public Object handle(Call call) {
        String account = call.param("account");
        JsonObject answer = new JsonObject();
        if (account != null && Accounts.failures(account) >= Accounts.CAPTCHA_AFTER) {
            int[] target = new int[1];
            String token = Accounts.newCaptcha(target);
            answer.addProperty("code", "210");
            answer.addProperty("type", "1");
            answer.addProperty("token", token);
            answer.addProperty("length", "100");
            answer.addProperty("tip", "请将滑块拖动到 " + target[0] + " 处");
            answer.addProperty("image", "");
        } else {
            answer.addProperty("code", "211");
        }
        return answer;
    }
}
