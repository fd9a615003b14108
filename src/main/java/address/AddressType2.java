package address;

/**
 * 设置常用地址页的地址类型（家 / 公司）；type 为保存常用地址时的 type 参数。
 */
public enum AddressType2 {
    HOME("HOME"),
    WORK("WORK");

    private final String type;

    AddressType2(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** Anything but the WORK type is HOME. */
    public static AddressType2 typeOf(String type) {
        return WORK.type.equals(type) ? WORK : HOME;
    }
}
