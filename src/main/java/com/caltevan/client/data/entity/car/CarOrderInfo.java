/*
 * Holds the order status returned by each ride-hailing heartbeat and turns its raw string codes
 * into route enums when they are read. State fields are stored as strings and mapped through
 * fromCode or typeOf every time a getter runs, and the total price is parsed to a double on each
 * call. The nested RecommendCar and NoticeInfo carry a suggested vehicle and a driver chat
 * message. Several RecommendCar getters replace missing values with defaults.
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.lib.util.TextUtil;

import route.ConfirmState;
import route.DispatchState;
import route.OrderState;
import route.OrderStatus;

/**
 * 网约车心跳（getOrderState）返回的订单状态：行程状态、订单状态、改派状态、实时价格，以及推荐车辆、
 * 司机消息等随心跳下发的信息。
 */
public class CarOrderInfo {

    /** 推荐车辆（附近有更合适的车时由平台推荐）。 */
    public static class RecommendCar {
        /**
         * The car level of a recommended vehicle. Only levelName gets a default.
         */
        public static class CarLevel {
            private String levelNo;
            private String levelName;

            public String getLevelNo() {
                return levelNo;
            }

            public String getLevelName() {
                // A null name becomes an empty string so it can be shown directly.
                return levelName == null ? "" : levelName;
            }
        }

        private String vehicleNo;
        private String carIcon;
        private CarLevel carLevel;
        private String carModel;
        private String carDesc;
        private String driverName;
        private String driverHead;
        private String driverPhone;
        private String driverOrders;
        private String price;
        private double discount;
        private double distance;
        private long duration;
        private int countdown;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getCarIcon() {
            return carIcon;
        }

        public CarLevel getCarLevel() {
            // A missing level returns a new empty CarLevel on each call, so callers can chain
            // getLevelName without a null check. Changes made to that object are not kept.
            return carLevel == null ? new CarLevel() : carLevel;
        }

        public String getCarModel() {
            return carModel == null ? "" : carModel;
        }

        public String getCarDesc() {
            return carDesc;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverHead() {
            return driverHead;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDriverOrders() {
            // A missing order count reads as "0".
            return driverOrders == null ? "0" : driverOrders;
        }

        public String getPrice() {
            return price;
        }

        public double getDiscount() {
            return discount;
        }

        public double getDistance() {
            return distance;
        }

        public long getDuration() {
            return duration;
        }

        public int getCountdown() {
            // A zero or negative countdown is replaced by 10. For example, 0 or -5 gives 10, while
            // 3 stays 3.
            return countdown <= 0 ? 10 : countdown;
        }
    }

    /** 司机发来的一条聊天消息提醒。 */
    public static class NoticeInfo {
        private String orderNo;
        private String senderName;
        private String content;

        public String getOrderNo() {
            return orderNo;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getContent() {
            return content;
        }
    }

    private String orderNo;
    private String orderState;
    private String orderStatus;
    private String redispatchState;
    private String confirmState;
    private String orderPrice;
    private String totalPrice;
    private String tipText;
    /**
     * A boolean flag here, whereas the list entry in CarOrderEntities keeps a string with this
     * name.
     */
    private boolean cancelInfo;
    private RecommendCar recommendCar;
    private NoticeInfo noticeInfo;
    private int imCount;
    private boolean imEnabled;
    private boolean outSideRobbed;
    private boolean carpool;
    private boolean fastTrip;

    public String getOrderNo() {
        return orderNo;
    }

    public OrderState getOrderState() {
        // A null code returns null without calling fromCode. getOrderStatus below follows the same
        // rule.
        return orderState == null ? null : OrderState.fromCode(orderState);
    }

    public OrderStatus getOrderStatus() {
        return orderStatus == null ? null : OrderStatus.fromCode(orderStatus);
    }

    /** The order status (same as getOrderStatus). */
    public OrderStatus getState() {
        return getOrderStatus();
    }

    public DispatchState getDispatchState() {
        // Any value for which fromCode returns null falls back to NO_REDISPATCH, so this getter
        // never returns null.
        DispatchState state = DispatchState.fromCode(redispatchState);
        return state == null ? DispatchState.NO_REDISPATCH : state;
    }

    public DispatchState getRedispatchState() {
        // Returns null when no redispatch code was received. Otherwise it returns the same value
        // as getDispatchState, including that getter's NO_REDISPATCH fallback.
        return redispatchState == null ? null : getDispatchState();
    }

    public ConfirmState getConfirmState() {
        // The raw string, which may be null, is passed straight to typeOf with no null check.
        return ConfirmState.typeOf(confirmState);
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public double getTotalPrice() {
        // Parsed on every call with TextUtil.strToDouble. The double is not cached.
        return TextUtil.strToDouble(totalPrice);
    }

    public String getTipText() {
        return tipText;
    }

    /** True when the cancel popup is shown centred (the order was cancelled by the other side). */
    public boolean getCancelInfo() {
        return cancelInfo;
    }

    public RecommendCar getRecommendCar() {
        return recommendCar;
    }

    public NoticeInfo getNoticeInfo() {
        return noticeInfo;
    }

    public int getImCount() {
        return imCount;
    }

    public boolean isImEnabled() {
        return imEnabled;
    }

    public boolean isOutSideRobbed() {
        return outSideRobbed;
    }

    public boolean isCarpool() {
        return carpool;
    }

    public boolean isFastTrip() {
        return fastTrip;
    }
}
