/*
 * Pairs each refund entry kind with the string code the server uses, returned by getType.
 */
package b6;

/**
 * 汽车订单详情的退票入口（showRefundType，服务端以字符串传递；空为 "0"）：REFUND_ARTIFICIAL 为跑腿退票
 */
public enum RefundShowType {
    REFUND_NONE("0"),
    REFUND_ARTIFICIAL("2");

    private final String type;

    RefundShowType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
