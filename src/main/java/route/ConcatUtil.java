package route;

/**
 * 城际包车班次的起终点区域类型：SINGLE 为单一区域（显示区域名），MULTIPLE 为多个区域（显示城市名）。
 */
public enum ConcatUtil {
    SINGLE,
    MULTIPLE;

    /** MULTIPLE for an empty or unknown type. */
    public static ConcatUtil parseType(String type) {
        for (ConcatUtil value : values()) {
            if (value.name().equals(type)) {
                return value;
            }
        }
        return MULTIPLE;
    }
}
