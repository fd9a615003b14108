/*
 * Holds one page of an order list: paging counters kept as text, plus a list of ShuttleOrder rows.
 * Each row keeps route coordinates, contact and status data, and maps its order type, schedule
 * type and state to enums. getTypeIcon turns a row's order type and product type into an icon
 * resource id from the app's R class.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.enums.OrderCreateType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.data.enums.ShuttleOrderState;

import java.io.Serializable;
import java.util.List;

/**
 * @describe:自由行列表数据
 */

public class BookingOrderList extends BaseResult {

    /**
     * Paging values are kept as Strings, so comparing pageNum with pages needs both parsed first.
     */
    private String              endRow;
    private String              pageNum;
    private String              total;
    private String              pages;
    private String              startRow;
    private String              pageSize;
    private List<ShuttleOrder>  list;

    public String getPageNum() {
        return pageNum;
    }

    public String getTotal() {
        return total;
    }

    public String getPages() {
        return pages;
    }

    /**
     * The getter name differs from the field name list. It returns that field as stored, which may
     * be null.
     */
    public List<ShuttleOrder> getOrderList() {
        return list;
    }

    /**
     * Serializable but non-static, so serializing a row also serializes the enclosing
     * BookingOrderList through its hidden outer reference.
     */
    public class ShuttleOrder implements Serializable {

        private String onLatitude;
        private String tradeType;
        private String startAddr;
        private String endAddr;
        private String activityDto;
        private String refundOrderDto;
        private String onLongitude;
        private String contactPerson;
        private String phone;
        private String numbers;
        private String channelCode;
        private String carpool;
        private String orderNum;
        private String offLatitude;
        private OrderCreateType orderType;
        private String offLongitude;
        private String userCode;
        private String productType;
        private ShiftType schType;
        private ShuttleOrderState state;
        private String productNum;
        private String driverIncome;
        /**
         * Reuses BookingOrderDetail.OrderDto, so list rows and the detail result share one
         * payment-block type.
         */
        private BookingOrderDetail.OrderDto    orderDto;
        private String time;

        public OrderCreateType getOrderType() {
            return orderType;
        }

        public String getActivityDto() {
            return activityDto;
        }

        public String getCarpool() {
            return carpool;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getDriverIncome() {
            return driverIncome;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getOffLatitude() {
            return offLatitude;
        }

        public String getOffLongitude() {
            return offLongitude;
        }

        public String getOnLatitude() {
            return onLatitude;
        }

        public String getOnLongitude() {
            return onLongitude;
        }

        public BookingOrderDetail.OrderDto getOrderDto() {
            return orderDto;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPhone() {
            return phone;
        }

        public String getProductType() {
            return productType;
        }

        public String getRefundOrderDto() {
            return refundOrderDto;
        }

        public ShiftType getSchType() {
            return schType;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getUserCode() {
            return userCode;
        }

        public ShuttleOrderState getState() {
            return state;
        }

        public String getProductNum() {
            return productNum;
        }

        public String getTime() {
            return time;
        }

        /**
         * time is the only field in a row with a setter, so callers can overwrite it after the row
         * is built.
         */
        public void setTime(String time) {
            this.time = time;
        }

        /**
         * SHUTTLE gives type_shuttle. TICKET with productType "2" gives type_ticket_pick, and
         * TICKET with "1" gives type_ticket_take. Anything else, including a null orderType or
         * TICKET with productType "3", keeps the initial type_shuttle. productType is dereferenced
         * only when orderType is TICKET, so it must be non-null in that case.
         */
        public int getTypeIcon() {
            int res = R.mipmap.type_shuttle;
            if (orderType==OrderCreateType.SHUTTLE) {
                res = R.mipmap.type_shuttle;
            } else {
                if (orderType==OrderCreateType.TICKET && productType.equals("2")) {
                    res = R.mipmap.type_ticket_pick;
                } else if (orderType==OrderCreateType.TICKET && productType.equals("1")) {
                    res = R.mipmap.type_ticket_take;
                }
            }
            return res;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public String getEndAddr() {
            return endAddr;
        }
    }
}
