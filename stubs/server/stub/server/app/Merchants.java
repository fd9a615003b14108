package stub.server.app;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import stub.server.ApiError;

/**
 * Stand-in backend: the merchant onboarding's state (sellers) — SMS codes sent to merchant phones, signed-up
 * merchants by their license token with their audit, and the uploaded qualification pictures.
 */
public final class Merchants {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new HashMap<>();
    /** license token -> merchant (phone, auditState, reason, auditTime, the submitted fields). */
    private static final Map<String, JsonObject> BY_LICENSE = new HashMap<>();
    private static final Map<String, String> LICENSE_BY_PHONE = new HashMap<>();
    /** file id -> size of the uploaded picture. */
    private static final Map<String, Integer> FILES = new HashMap<>();

    private Merchants() {
    }

    /** The last code sent to a merchant phone (the stand-in's outbox, for tests), or null. */
    public static synchronized String sentCode(String phone) {
        return CODES.get(phone);
    }

    /** The merchant of a license token (for tests), or null. */
    public static synchronized JsonObject merchant(String license) {
        return BY_LICENSE.get(license);
    }

    static synchronized void sendCode(String phone) {
        CODES.put(phone, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
    }

    /** Checks the phone's code (used once) and answers the merchant's license token, signing the phone up. */
    static synchronized String signUp(String phone, String code) throws ApiError {
        String sent = CODES.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError("1016004", "验证码错误，请重新输入");
        }
        CODES.remove(phone);
        String license = LICENSE_BY_PHONE.get(phone);
        if (license == null) {
            license = "ML" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
            JsonObject merchant = new JsonObject();
            merchant.addProperty("phone", phone);
            merchant.addProperty("auditState", "NONE");
            BY_LICENSE.put(license, merchant);
            LICENSE_BY_PHONE.put(phone, license);
        }
        return license;
    }

    static synchronized JsonObject byLicense(String license) throws ApiError {
        JsonObject merchant = BY_LICENSE.get(license);
        if (merchant == null) {
            throw new ApiError("1017001", "商家未登录或登录已失效");
        }
        return merchant;
    }

    static synchronized String upload(int size) {
        String id = "F" + (FILES.size() + 1) + "-" + Integer.toHexString(RANDOM.nextInt());
        FILES.put(id, size);
        return id;
    }

    static synchronized boolean uploaded(String id) {
        return id != null && FILES.containsKey(id);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
