// Stand-in for the Tencent live sync SDK: the order the sync is for. Status 0 = init, 1 = pick-up (the driver
// is on the way), 2 = the driver is coming, 3 = in trip (the app sets 2 or 3).
package com.tencent.map.lssupport.bean;

public class TLSBOrder {

    public static final int STATUS_INIT = 0;
    public static final int STATUS_PICK_UP = 1;

    private String orderId;
    private int orderType;
    private int orderStatus = STATUS_INIT;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isInitStatus() {
        return orderStatus == STATUS_INIT;
    }

    public boolean isPickUpStatus() {
        return orderStatus == STATUS_PICK_UP;
    }

    /** Takes over the other order's values (nothing for null). */
    public void copy(TLSBOrder other) {
        if (other == null) {
            return;
        }
        orderId = other.orderId;
        orderType = other.orderType;
        orderStatus = other.orderStatus;
    }
}
