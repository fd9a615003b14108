/*
 * Pairs each card mode with the string value the server sends, returned by getValue.
 */
package busenum;

/**
 * 汽车订单是否凭取票卡取票（订单详情 ticketCollectionCard，服务端以 "1"/"0" 传递）
 */
public enum CardTakeMode {
    TAKE_CARD("1"),
    NO_CARD("0");

    private final String value;

    CardTakeMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
