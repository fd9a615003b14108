/*
 * Maps each insureState string, "0" through "3", to its label; getValue gives the string to
 * compare with the server's field.
 */
package enums;

/**
 * 保单状态，服务端以 insureState 传递
 */
public enum InsureStatus {
    UNINSURED("0", "未投保"),
    SUCCESS("1", "投保成功"),
    FAILED("2", "投保失败"),
    CANCELLED("3", "已退保");

    private final String value;
    private final String name;

    InsureStatus(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
