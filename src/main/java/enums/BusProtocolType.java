/*
 * Lists the ticket-related agreements, each with the code sent to fetch its text, its business
 * type and two display strings. getCode, getProtocolCode and getType all return that same code, so
 * any of them gives the request value.
 */
package enums;

/**
 * 汽车票相关协议。code 为协议编码（查询协议内容时以 code / protocolCode 传给服务端），
 * bizType 为协议所属业务，name 为页面上显示的协议名称
 */
public enum BusProtocolType {
    BUS_SELL_PROTOCOL("bus_sell_protocol", "ticket", "《汽车票购票须知》", "汽车票购票须知"),
    BUS_PRE_PROTOCOL("bus_pre_sale_protocol", "ticket", "《汽车票预约购票须知》", "汽车票预约购票须知"),
    BUS_INSURANCE_PROTOCOL("bus_insurance_protocol", "ticket", "《乘意险保险条款》", "乘意险保险条款"),
    MEMBER_CARD_PROTOCOL("member_card_protocol", "ticket", "《会员卡服务协议》", "会员卡服务协议"),
    ENJOY_TRAVEL("enjoy_travel_protocol", "ticket", "《畅享出行服务协议》", "畅享出行服务协议"),
    /**
     * The two common agreements use bizType "common"; all the others use "ticket".
     */
    USER_PRIVACY_PROTOCOL("user_privacy_protocol", "common", "《隐私政策》", "隐私政策"),
    SOFT_SERVICE_PROTOCOL("soft_service_protocol", "common", "《软件服务协议》", "软件服务协议");

    private final String code;
    private final String bizType;
    private final String name;
    private final String desc;

    BusProtocolType(String code, String bizType, String name, String desc) {
        this.code = code;
        this.bizType = bizType;
        this.name = name;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getProtocolCode() {
        return code;
    }

    public String getType() {
        return code;
    }

    public String getBizType() {
        return bizType;
    }

    /**
     * Returns the display label, not Enum.name().
     */
    public String getName() {
        return name;
    }

    /**
     * desc is name without the surrounding book-title brackets, as 《隐私政策》 against 隐私政策.
     */
    public String getDesc() {
        return desc;
    }
}
