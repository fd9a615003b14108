/*
 * Maps the order kind flag to its label: Gson reads "0" as NORMAL_TICKET and "1" as PANIC_TICKET,
 * and getCode returns the same string.
 */
package enums;

import com.google.gson.annotations.SerializedName;

/**
 * 火车票订单种类：普通订票 / 抢票
 */
public enum OrderKind {
    @SerializedName("0")
    NORMAL_TICKET("0", "普通订单"),
    @SerializedName("1")
    PANIC_TICKET("1", "抢票订单");

    private final String code;
    private final String name;

    OrderKind(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
