// Stand-in for the Tencent live sync SDK: the order in use; an Editor changes it, and a status change is passed
// to the sync manager.
package com.tencent.map.lssupport.protocol;

import com.tencent.map.lssupport.bean.TLSBOrder;

public class OrderManager {

    interface StatusListener {
        void onStatus(int status);
    }

    private final TLSBOrder order = new TLSBOrder();
    private final StatusListener statusListener;

    OrderManager(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public TLSBOrder getUsingOrder() {
        return order;
    }

    public String getOrderId() {
        return order.getOrderId();
    }

    public Editor editCurrent() {
        return new Editor();
    }

    public class Editor {

        public Editor setOrderId(String orderId) {
            order.setOrderId(orderId);
            return this;
        }

        public Editor setOrderType(int orderType) {
            order.setOrderType(orderType);
            return this;
        }

        public Editor setOrderStatus(int status) {
            order.setOrderStatus(status);
            if (statusListener != null) {
                statusListener.onStatus(status);
            }
            return this;
        }
    }
}
