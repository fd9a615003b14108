package type;

/**
 * 友盟统计事件 ID
 */
public enum UmRecordEvent {
    /** 隐私弹窗显示 */
    SECRET_POPUP_SHOW("secret_popup_show"),
    /** 隐私弹窗同意 */
    SECRET_POPUP_AGREE("secret_popup_agree"),
    /** 隐私弹窗不同意 */
    SECRET_POPUP_DISAGREE("secret_popup_disagree"),
    /** 汽车票选择日期 */
    BUS_CALENDAR("bus_calendar"),
    /** 汽车票切换城市 */
    BUS_CHANGE_CITY("bus_change_city"),
    /** 汽车票支付方式 */
    BUS_PAY_METHOD("bus_pay_method"),
    /** 汽车票支付结果 */
    BUS_PAY_STATUS("bus_pay_status");

    private final String value;

    UmRecordEvent(String value) {
        this.value = value;
    }

    /**
     * The event id; getEventId, getCode and getKey return the same id.
     */
    public String getValue() {
        return value;
    }

    public String getEventId() {
        return value;
    }

    public String getCode() {
        return value;
    }

    public String getKey() {
        return value;
    }
}
