/*
 * Names the states of a cell on the seat picker, each with a code, a label and an icon resource.
 * getCode, getValue and getType return the code, getText and getName return the label, and
 * fromCode resolves a code.
 */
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

    /** 选座格子里的座位图标（过道不显示图标）。 */
    public int getImageRes() {
        // AISLE is the only constant that reaches default, where android.R.color.transparent is
        // returned in place of a mipmap icon, so the cell shows nothing.
        switch (this) {
            case UNSELECT:
                return com.caltevan.car.client.R.mipmap.car2_seat_unselect;
            case SELECTED:
                return com.caltevan.car.client.R.mipmap.car2_seat_selected;
            case SOLD:
                return com.caltevan.car.client.R.mipmap.car2_seat_sold;
            case DRIVER:
                return com.caltevan.car.client.R.mipmap.car2_seat_driver;
            default:
                return android.R.color.transparent;
        }
    }

    /** null when no constant has the code. */
    public static SeatStatus fromCode(String code) {
        // The match is case-sensitive; a null code gives null.
        for (SeatStatus item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
