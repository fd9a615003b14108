package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ user.login12306: signs in to the 12306 account "username" with "password" (the stand-in plays the
 * account server) and links it to the app user; an unknown account or a wrong password -> the code's failure
 * answer with the message (Login12306Result otherwise). An account with an "smsCode" must first be checked by
 * phone: until a login carries that code as "captchaCode" the answer is code "472" with the message to send; a
 * login with another "captchaCode" -> the code's failure answer with its message.
 */
final class Login12306 implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        String username = call.require("username");
        String password = call.require("password");
        JsonObject account = call.data.find("ticketTrainAccounts", "account", username);
        if (account == null || !password.equals(StandInData.text(account, "password"))) {
            throw new ApiError("2020001", "12306账号或密码错误");
        }
        String smsCode = StandInData.text(account, "smsCode");
        if (smsCode != null && !account.has("smsChecked")) {
            String captchaCode = call.param("captchaCode");
            if (captchaCode != null && !smsCode.equals(captchaCode)) {
                throw new ApiError("2020005", "验证码错误，请重新输入12306发来的验证码");
            }
            if (captchaCode == null) {
                JsonObject check = new JsonObject();
                check.addProperty("code", "472");
                check.addProperty("msg", "为了保障您的账号安全，请使用手机" + StandInData.text(account, "mobile") + "发送短信"
                        + smsCode + "到12306完成核验，再输入收到的验证码");
                check.addProperty("login", false);
                check.addProperty("loginSuccess", false);
                return check;
            }
            account.addProperty("smsChecked", true);
        }
        JsonObject user = TicketData.userOrNull(call);
        if (user != null) {
            synchronized (call.data) {
                for (JsonObject other : call.data.filter("ticketTrainAccounts", a -> StandInData.text(user, "userNo")
                        .equals(StandInData.text(a, "linkedUserNo")))) {
                    other.remove("linkedUserNo");
                }
                account.addProperty("linkedUserNo", StandInData.text(user, "userNo"));
            }
        }
        JsonObject answer = TrainAccounts.info(account);
        answer.addProperty("code", "0");
        answer.addProperty("msg", "登录成功");
        answer.addProperty("login", true);
        answer.addProperty("loginSuccess", true);
        return answer;
    }
}
