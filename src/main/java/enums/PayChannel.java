/*
 * Describes each payment channel by its wire code, display name and icon. Gson reads the code
 * through @SerializedName, and fromCode does the same lookup by hand, returning null when no
 * channel matches, including for a null code. Several getters are aliases over the same three
 * fields.
 */
package enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * 支付渠道：code 为接口的渠道编码（getPayInfo 的 channelCode），name 为展示名称
 */
public enum PayChannel {
    @SerializedName("WEIXIN")
    WEIXIN("WEIXIN", "微信支付", R.mipmap.weixin),
    @SerializedName("ALIPAY")
    ALIPAY("ALIPAY", "支付宝支付", R.mipmap.alipay),
    /**
     * ALIPAY_MINI reuses ALIPAY's icon with a shorter name, so the icon alone does not tell them
     * apart.
     */
    @SerializedName("ALIPAY_MINI")
    ALIPAY_MINI("ALIPAY_MINI", "支付宝", R.mipmap.alipay),
    @SerializedName("UNIONPAY")
    UNIONPAY("UNIONPAY", "银联支付", R.mipmap.union);

    private final String code;
    private final String name;
    private final int iconResId;

    PayChannel(String code, String name, int iconResId) {
        this.code = code;
        this.name = name;
        this.iconResId = iconResId;
    }

    public String getCode() {
        return code;
    }

    /** The channel code the pay requests send (channelCode). */
    public String getTrainType() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getChannelName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getIconRes() {
        return iconResId;
    }

    /** The channel of a code, null when none has it. */
    public static PayChannel fromCode(String code) {
        for (PayChannel channel : values()) {
            if (channel.code.equals(code)) {
                return channel;
            }
        }
        return null;
    }
}
