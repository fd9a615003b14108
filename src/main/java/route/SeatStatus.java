package route;

/**
 * 选座页座位的状态。
 */
public enum SeatStatus {
    UNSELECT("UNSELECT", "可选"),
    SELECTED("SELECTED", "已选"),
    SOLD("SOLD", "已售"),
    DRIVER("DRIVER", "司机"),
    AISLE("AISLE", "过道");

    private final String code;
    private final String text;

    SeatStatus(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public String getType() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return text;
    }

    /** null when no constant has the code. */
    public static SeatStatus fromCode(String code) {
        for (SeatStatus item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
