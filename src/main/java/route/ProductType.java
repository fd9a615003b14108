/*
 * Names the two charter products, each with a wire code and a Chinese label; getCode, getValue and
 * getType return the code, and getText and getName return the label.
 */
package route;

/**
 * 包车产品类型：日租或线路。
 */
public enum ProductType {
    DAY("DAY", "日租包车"),
    LINE("LINE", "线路包车");

    private final String code;
    private final String text;

    ProductType(String code, String text) {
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
    public static ProductType fromCode(String code) {
        // The match is case-sensitive; a null code also returns null.
        for (ProductType item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
