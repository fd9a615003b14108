package enums;

/**
 * 支付方式（getPayInfo 的 tradeType）：APP 原生支付、JSAPI 小程序支付、JUMP_JSAPI 跳转微信小程序收银台
 */
public enum PayChannelType {
    APP("APP"),
    JSAPI("JSAPI"),
    JUMP_JSAPI("JUMP_JSAPI"),
    MINI("MINI");

    private final String code;

    PayChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The type of a code; an unknown or missing code is APP. */
    public static PayChannelType fromCode(String code) {
        for (PayChannelType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return APP;
    }
}
