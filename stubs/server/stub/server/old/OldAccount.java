package stub.server.old;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * The older account and rider operations (NetTicket, common/): register, codes, passwords, phone,
 * profile and the riders of getPassengerV2 (list "oldRiders"). Each changes the data file's users
 * in memory and answers what its caller reads (a userToken, or the bare success envelope).
 */
final class OldAccount {

    private OldAccount() {
    }

    /** register: phone + verifyCode of a phone not yet signed up -> a new user and its userToken. */
    static Object register(Call call) throws Exception {
        String phone = call.require("phone");
        SendVerifyCode.check(phone, call.require("verifyCode"));
        synchronized (call.data) {
            if (call.data.find("users", "phone", phone) != null) {
                throw new ApiError("1005", "该手机号已注册");
            }
            return token(call, newUser(call, phone, call.param("password")));
        }
    }

    /** A user signed up by phone (register, dynamicLogin of an unknown phone). */
    static JsonObject newUser(Call call, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userNo", "U" + phone);
        user.addProperty("phone", phone);
        user.addProperty("password", password == null ? "" : password);
        user.addProperty("nickName", phone);
        user.addProperty("realName", "");
        call.data.list("users").add(user);
        return user;
    }

    /** checkVerifyCode: phone + code. */
    static Object checkVerifyCode(Call call) throws Exception {
        SendVerifyCode.check(call.require("phone"), call.require("code"));
        return OldAnswer.ok(null);
    }

    /** resetPassword: phone + new password -> the user signed in. */
    static Object resetPassword(Call call) throws Exception {
        JsonObject user = byPhone(call, call.require("phone"));
        user.addProperty("password", password(call.require("password")));
        return token(call, user);
    }

    /** modifyPassword: the signed-in user's passwd must match; newPasswd replaces it. */
    static Object modifyPassword(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        String old = call.param("passwd");
        String stored = StandInData.text(user, "password");
        if (stored != null && !stored.isEmpty() && !stored.equals(old)) {
            throw new ApiError("1006", "原密码错误");
        }
        user.addProperty("password", password(call.require("newPasswd")));
        return OldAnswer.ok(null);
    }

    /** bindingPhone, changePhone: the signed-in user's phone becomes the checked one. */
    static Object changePhone(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        String phone = call.require("phone");
        SendVerifyCode.check(phone, call.require("verifyCode"));
        synchronized (call.data) {
            JsonObject other = call.data.find("users", "phone", phone);
            if (other != null && other != user) {
                throw new ApiError("1007", "该手机号已被其他账号使用");
            }
            user.addProperty("phone", phone);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userToken", call.userToken() != null ? call.userToken() : call.param("userToken"));
        answer.addProperty("isBindingPhone", "1");
        return OldAnswer.ok(answer);
    }

    /** sendResetPasswdEmail: only to an address a user has given. */
    static Object sendResetPasswdEmail(Call call) throws Exception {
        if (call.data.find("users", "email", call.require("email")) == null) {
            throw new ApiError("1008", "该邮箱未绑定账号");
        }
        return OldAnswer.ok(null);
    }

    /** updateUserInfo: real name, gender and (when given) the ID card of the signed-in user. */
    static Object updateUserInfo(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        set(user, "realName", call.param("name"));
        set(user, "idCardNo", call.param("idCard"));
        String gender = call.param("gender");
        if (gender != null && !gender.isEmpty()) {
            user.addProperty("sex", gender.startsWith("F") ? "FEMALE" : "MALE");
        }
        return OldAnswer.ok(null);
    }

    /** addPassenger: a rider of the signed-in user; a card already among the user's riders is refused. */
    static Object addPassenger(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        String userNo = StandInData.text(user, "userNo");
        String cardNo = call.require("cardNo");
        synchronized (call.data) {
            if (cardNo.equals(StandInData.text(user, "idCardNo")) || !call.data.filter("oldRiders",
                    r -> userNo.equals(StandInData.text(r, "userNo")) && cardNo.equals(StandInData.text(r, "cardNo"))).isEmpty()) {
                throw new ApiError("1009", "该乘车人已存在");
            }
            JsonObject rider = new JsonObject();
            rider.addProperty("riderNo", "R" + System.nanoTime());
            rider.addProperty("userNo", userNo);
            fill(call, rider, call.require("name"));
            call.data.list("oldRiders").add(rider);
        }
        return OldAnswer.ok(null);
    }

    /** updatePassenger(V2): the rider passengerNo of the user; the user's own entry (self) changes the profile. */
    static Object updatePassenger(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        String name = call.require("name");
        if ("1".equals(call.param("self")) || ("R" + StandInData.text(user, "userNo")).equals(call.param("passengerNo"))) {
            user.addProperty("realName", name);
            set(user, "idCardNo", call.param("cardNo"));
            return OldAnswer.ok(null);
        }
        synchronized (call.data) {
            fill(call, rider(call, user), name);
        }
        return OldAnswer.ok(null);
    }

    /** delPassenger(V2): removes the rider passengerNo of the user. */
    static Object delPassenger(Call call) throws Exception {
        JsonObject user = OldData.user(call);
        synchronized (call.data) {
            call.data.list("oldRiders").remove(rider(call, user));
        }
        return OldAnswer.ok(null);
    }

    private static JsonObject rider(Call call, JsonObject user) throws ApiError {
        String no = call.require("passengerNo");
        for (JsonElement e : call.data.list("oldRiders")) {
            JsonObject r = e.getAsJsonObject();
            if (no.equals(StandInData.text(r, "riderNo")) && StandInData.text(user, "userNo").equals(StandInData.text(r, "userNo"))) {
                return r;
            }
        }
        throw new ApiError("1010", "乘车人不存在");
    }

    private static void fill(Call call, JsonObject rider, String name) {
        rider.addProperty("userName", name);
        set(rider, "cardNo", call.param("cardNo"));
        set(rider, "cardType", call.param("cardType"));
        set(rider, "phone", call.param("phone"));
        set(rider, "birthday", call.param("birthday"));
        set(rider, "passengerType", call.param("passengerType"));
    }

    private static void set(JsonObject item, String field, String value) {
        if (value != null && !value.isEmpty()) {
            item.addProperty(field, value);
        }
    }

    private static JsonObject byPhone(Call call, String phone) throws ApiError {
        JsonObject user = call.data.find("users", "phone", phone);
        if (user == null) {
            throw new ApiError("1011", "该手机号未注册");
        }
        return user;
    }

    private static String password(String password) throws ApiError {
        if (password.length() < 6) {
            throw new ApiError("1012", "密码至少6位");
        }
        return password;
    }

    private static Object token(Call call, JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("userToken", call.data.login(user));
        answer.addProperty("isBindingPhone", "1");
        return OldAnswer.ok(answer);
    }
}
