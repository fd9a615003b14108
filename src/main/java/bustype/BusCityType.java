/*
 * Maps each point type to the server code and a display name. getType and getCode return the same
 * code, and UNKNOW has an empty code.
 */
package bustype;

import java.util.Arrays;
import java.util.List;

/**
 * 汽车票点位类型：城市 / 车站 / 地点 / 目的地，服务端以 type 传递
 */
public enum BusCityType {
    CITY("1", "城市"),
    STATION("2", "车站"),
    SITE("3", "地点"),
    DESTINATION("4", "目的地"),
    UNKNOW("", "未知");

    private final String code;
    private final String name;

    BusCityType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static List<BusCityType> getAll() {
        // Arrays.asList gives a fixed-size list, so adding or removing items throws.
        return Arrays.asList(values());
    }
}
