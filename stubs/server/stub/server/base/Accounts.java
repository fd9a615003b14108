package stub.server.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import stub.server.ApiError;
import stub.server.Call;
import stub.server.StandInData;

/**
 * Stand-in backend, shared state of the account operations (users, codes, slider captchas), kept in memory:
 * the users are the data file's "users" (new ones are added to it); each user's passengers ("riders") and emergency
 * contacts ("emergencyContacts") live in the user's entry. SMS codes are random; {@link #sentCode} is the stand-in's
 * outbox, what the phone would have received.
 */
public final class Accounts {

    /** Wrong passwords before the slider captcha is asked for, and before the account is locked. */
    static final int CAPTCHA_AFTER = 3;
    static final int LOCK_AFTER = 6;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, String> LAST_CODE = new HashMap<>();
    private static final Map<String, Integer> FAILURES = new HashMap<>();
    private static final Map<String, Integer> CAPTCHAS = new HashMap<>();
    private static int nextUser = 20001;
    private static int nextRider = 1;

    private Accounts() {
    }

    /** The last SMS code sent to a phone (the stand-in's outbox), or null. */
    public static synchronized String sentCode(String phone) {
        return LAST_CODE.get(phone);
    }

    public static synchronized String sendCode(String phone, String codeType) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        CODES.put(phone + "|" + codeType, code);
        LAST_CODE.put(phone, code);
        return code;
    }

    /** Checks a code sent for phone and use; a right code is used up. */
    static synchronized void checkCode(String phone, String codeType, String code) throws ApiError {
        String key = phone + "|" + (codeType == null ? "" : codeType);
        String sent = CODES.get(key);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError("1016004", "验证码错误，请重新输入");
        }
        CODES.remove(key);
    }

    static synchronized int failures(String phone) {
        return FAILURES.getOrDefault(phone, 0);
    }

    static synchronized void failed(String phone) {
        FAILURES.put(phone, failures(phone) + 1);
    }

    static synchronized void resetFailures(String phone) {
        FAILURES.remove(phone);
    }

    /** A new slider captcha: its token (imgId) and the slider position (0..100) that solves it. */
    static synchronized String newCaptcha(int[] target) {
        String token = "cap" + RANDOM.nextInt(1_000_000_000);
        target[0] = 20 + RANDOM.nextInt(61);
        CAPTCHAS.put(token, target[0]);
        return token;
    }

    /** Whether a slider answer solves the captcha of the token (within 5); a captcha is answered once. */
    static synchronized boolean solves(String token, String answer) {
        Integer target = CAPTCHAS.remove(token);
        if (target == null) {
            return false;
        }
        try {
            return Math.abs(Integer.parseInt(answer.trim()) - target) <= 5;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The logged-in user of the call: the body's userToken, else its userNo (the app sends the token), else the head's. */
    static JsonObject user(Call call) throws ApiError {
        String token = call.param("userToken");
        if (token == null || token.isEmpty()) {
            token = call.param("userNo");
        }
        if (token == null || token.isEmpty()) {
            token = call.userToken();
        }
        JsonObject user = call.data.userByToken(token);
        if (user == null) {
            throw new ApiError("S005", "登录已失效，请重新登录");
        }
        return user;
    }

    static synchronized JsonObject newUser(StandInData data, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("userNo", "U" + (nextUser++));
        user.addProperty("phone", phone);
        user.addProperty("password", "");
        data.list("users").add(user);
        riders(user);
        return user;
    }

    /** The login answer (LoginResultG) of a user and session token. */
    static JsonObject loginResult(JsonObject user, String token) {
        JsonObject login = new JsonObject();
        login.addProperty("userNo", StandInData.text(user, "userNo"));
        login.addProperty("userToken", token);
        login.addProperty("phone", StandInData.text(user, "phone"));
        String name = StandInData.text(user, "nickName");
        login.addProperty("userName", name == null ? StandInData.text(user, "phone") : name);
        String password = StandInData.text(user, "password");
        login.addProperty("newUser", password == null || password.isEmpty() ? "1" : "0");
        boolean selfIncomplete = selfIncomplete(user);
        login.addProperty("needUpdateSelf", selfIncomplete ? "1" : "0");
        login.addProperty("selfUpdateToken", selfIncomplete ? "self-" + StandInData.text(user, "userNo") : "");
        return login;
    }

    /** The user's passengers; the first time, the user's own passenger (from the user's name and ID card, if any). */
    static synchronized JsonArray riders(JsonObject user) {
        JsonElement riders = user.get("riders");
        if (riders == null || !riders.isJsonArray()) {
            JsonArray list = new JsonArray();
            JsonObject self = new JsonObject();
            self.addProperty("riderNo", newRiderNo());
            self.addProperty("isSelf", "1");
            self.addProperty("passengerType", "ADULT");
            self.addProperty("name", StandInData.text(user, "realName") == null ? "" : StandInData.text(user, "realName"));
            self.addProperty("phone", StandInData.text(user, "phone"));
            JsonArray cards = new JsonArray();
            String idCard = StandInData.text(user, "idCardNo");
            if (idCard != null && !idCard.isEmpty()) {
                JsonObject card = new JsonObject();
                card.addProperty("cardType", "ID_CARD");
                card.addProperty("cardNo", idCard);
                cards.add(card);
            }
            self.add("certificates", cards);
            list.add(self);
            user.add("riders", list);
            riders = list;
        }
        return riders.getAsJsonArray();
    }

    static synchronized String newRiderNo() {
        return "R" + String.format("%05d", nextRider++);
    }

    static JsonObject self(JsonObject user) {
        for (JsonElement rider : riders(user)) {
            if ("1".equals(StandInData.text(rider.getAsJsonObject(), "isSelf"))) {
                return rider.getAsJsonObject();
            }
        }
        return null;
    }

    /** The own passenger lacks a name or a certificate. */
    static boolean selfIncomplete(JsonObject user) {
        JsonObject self = self(user);
        if (self == null) {
            return false;
        }
        String name = StandInData.text(self, "name");
        JsonElement cards = self.get("certificates");
        return name == null || name.isEmpty() || cards == null || !cards.isJsonArray() || cards.getAsJsonArray().size() == 0;
    }

    /**
     * A passenger as the app reads it (Passenger): both name fields, the first certificate and the type fields;
     * each certificate is verified when it is an ID card whose number is one of the user's "verifiedIdCards".
     */
    static JsonObject passengerView(JsonObject user, JsonObject rider) {
        JsonObject p = rider.deepCopy();
        JsonElement cards = p.get("certificates");
        if (cards != null && cards.isJsonArray()) {
            for (JsonElement card : cards.getAsJsonArray()) {
                card.getAsJsonObject().addProperty("isVerified", verified(user, card.getAsJsonObject()));
            }
        }
        String riderNo = StandInData.text(rider, "riderNo");
        p.addProperty("id", riderNo);
        p.addProperty("passengerId", riderNo);
        p.addProperty("passengerName", StandInData.text(rider, "name"));
        String type = StandInData.text(rider, "passengerType");
        p.addProperty("typeCode", type);
        p.addProperty("ticketTypeName", "CHILD".equals(type) ? "儿童票" : "成人票");
        p.addProperty("pinned", "1".equals(StandInData.text(rider, "isSelf")) ? "1" : "0");
        p.addProperty("checkStatus", "CHECKED");
        if (cards != null && cards.isJsonArray() && cards.getAsJsonArray().size() > 0) {
            JsonObject first = cards.getAsJsonArray().get(0).getAsJsonObject();
            p.add("certificate", first.deepCopy());
            String cardNo = StandInData.text(first, "cardNo");
            p.addProperty("idNo", cardNo);
            p.addProperty("idCardNo", cardNo);
            p.addProperty("cardNo", cardNo);
            p.addProperty("shortNo", cardNo != null && cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo);
        } else {
            // no certificate yet: an ID card without a number, which the app shows as "to complete"
            JsonObject empty = new JsonObject();
            empty.addProperty("cardType", "ID_CARD");
            empty.addProperty("cardNo", "");
            p.add("certificate", empty);
        }
        return p;
    }

    /** Whether the certificate is an ID card whose number the user's data lists as verified. */
    static boolean verified(JsonObject user, JsonObject card) {
        JsonElement list = user.get("verifiedIdCards");
        String cardNo = StandInData.text(card, "cardNo");
        if (!"ID_CARD".equals(StandInData.text(card, "cardType")) || cardNo == null || list == null || !list.isJsonArray()) {
            return false;
        }
        for (JsonElement no : list.getAsJsonArray()) {
            if (cardNo.equals(no.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The draft answer of an added or changed passenger (PassengerDraft). */
    static JsonObject draft(JsonObject rider) {
        JsonObject d = new JsonObject();
        d.addProperty("passengerNo", StandInData.text(rider, "riderNo"));
        d.addProperty("userName", StandInData.text(rider, "name"));
        d.addProperty("phone", StandInData.text(rider, "phone"));
        d.addProperty("checkStatus", "CHECKED");
        return d;
    }

    static boolean isMobile(String phone) {
        return phone != null && phone.matches("^1[0-9]{10}$");
    }
}
