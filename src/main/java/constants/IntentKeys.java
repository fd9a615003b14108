/*
 * String keys for Intent extras, shared so the sender and reader of an extra use the same text.
 */
package constants;

/**
 * Intent extra 的键
 */
public final class IntentKeys {
    public static final String KEY_ADVENT_RESULT = "adventResult";
    public static final String KEY_BACK_URL = "backUrl";
    public static final String KEY_BIZ_NO = "bizNo";
    public static final String KEY_BIZ_TYPE = "bizType";
    public static final String KEY_BRAND = "brand";
    public static final String KEY_CHANNEL_NO = "channelNo";
    public static final String KEY_CHOICE_ID = "choiceId";
    public static final String KEY_CONTACT_INFO = "contactInfo";
    public static final String KEY_CONTACT_TYPE = "contactType";
    public static final String KEY_COUPON_REQUEST = "couponRequest";
    public static final String KEY_CUSTOM_TYPE = "customType";
    public static final String KEY_HEAD = "head";
    public static final String KEY_HTML = "html";
    public static final String KEY_IS_SECRET = "isSecret";
    public static final String KEY_MAP_STATION = "mapStation";
    /**
     * "Msg" is the only value starting with a capital, so a reader using "msg" finds nothing; use
     * the constant on both sides.
     */
    public static final String KEY_MSG = "Msg";
    public static final String KEY_NEED_BACK = "needBack";
    public static final String KEY_ORDER_NO = "orderNo";
    public static final String KEY_PAGE_TYPE = "pageType";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_PHONE = "phone";
    /**
     * KEY_PROTOCOL_CODE and the plural KEY_PROTOCOL_CODES below are different keys, so a value put
     * under one is not found under the other.
     */
    public static final String KEY_PROTOCOL_CODE = "protocolCode";
    public static final String KEY_PROTOCOL_CODES = "protocolCodes";
    public static final String KEY_STATION_LIST = "stationList";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TYPE = "type";
    /**
     * The value must match exactly, since extras are looked up by their exact, case-sensitive
     * text.
     */
    public static final String KEY_UPDATE_SELF_TOKEN = "updateSelfToken";
    public static final String KEY_URL = "url";

    /**
     * Only holds constants and is never instantiated.
     */
    private IntentKeys() {
    }
}
