package stub.server.base;

import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.Handler;
import stub.server.StandInData;

/**
 * Stand-in backend, op getByCondition (gateway/users): the logged-in user's profile (UserInfoResultG).
 */
public class GetUserByCondition implements Handler {

    @Override
    public Object handle(Call call) throws ApiError {
        JsonObject user = Accounts.user(call);
        JsonObject info = new JsonObject();
        info.addProperty("userNo", StandInData.text(user, "userNo"));
        info.addProperty("phone", StandInData.text(user, "phone"));
        info.addProperty("userName", StandInData.text(user, "nickName"));
        info.addProperty("name", StandInData.text(user, "realName"));
        info.addProperty("idCard", StandInData.text(user, "idCardNo"));
        String sex = StandInData.text(user, "sex");
        info.addProperty("gender", "MALE".equals(sex) ? "M" : "FEMALE".equals(sex) ? "F" : "S");
        return info;
    }
}
