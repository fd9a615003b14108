package stub.server.old;

import com.google.gson.JsonObject;

import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/** common/ getUserInfo: the profile of the userToken's user (UserInfoResult's fields). */
final class GetUserInfo implements Handler {
    @Override
    public Object handle(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("userName", StandInData.text(user, "nickName"));
        answer.addProperty("phone", StandInData.text(user, "phone"));
        answer.addProperty("phoneVerify", "1");
        answer.addProperty("name", StandInData.text(user, "realName"));
        String sex = StandInData.text(user, "sex");
        if (sex != null) {
            answer.addProperty("gender", sex.startsWith("F") ? "F" : "M");
        }
        if (StandInData.text(user, "idCardNo") != null) {
            answer.addProperty("idType", "01");
            answer.addProperty("idCard", StandInData.text(user, "idCardNo"));
        }
        String password = StandInData.text(user, "password");
        answer.addProperty("isPassword", password == null || password.isEmpty() ? "0" : "1");
        return OldAnswer.ok(answer);
    }
}
