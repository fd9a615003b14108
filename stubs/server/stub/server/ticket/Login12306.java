package stub.server.ticket;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * train/ user.login12306: signs in to the 12306 account "username" with "password" (the stand-in plays the
 * account server) and links it to the app user; an unknown account or a wrong password -> the code's failure
 * answer with the message (Login12306Result otherwise).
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
