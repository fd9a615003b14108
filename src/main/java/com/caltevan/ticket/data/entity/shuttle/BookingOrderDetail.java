/*
 * Models an order detail result: a comment state, an OrderInfo with route, driver, payment and
 * status data, a LabelInfo and a list of CommentInfo entries. OrderInfo nests ShuttleAddr for the
 * route, ActivityDor for the activity and OrderDto for payment. A caller therefore walks from
 * getOrderInfo() to one of these getters, checking each step for null, since nothing here fills
 * defaults. OrderDto is public and is reused by BookingOrderList.ShuttleOrder. Every nested class
 * is non-static, so building one directly needs an outer instance.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.enums.BooleanType;

import java.util.List;

/**
 * 自由行详情
 */
public class BookingOrderDetail extends BaseResult {

    private String    commentState; //评论状态
    private OrderInfo orderInfo;
    /**
     * isMsg appears both here and inside LabelInfo. They are two separate fields, and nothing here
     * keeps them in step.
     */
    private String    isMsg;
    private LabelInfo labelInfo;
    /**
     * No default list is assigned, so the field stays null unless it is filled elsewhere, and
     * callers should check it before iterating.
     */
    private List<CommentInfo> commentInfo; //评论信息

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public String getIsMsg() {
        return isMsg;
    }

    public String getCommentState() {
        return commentState;
    }

    public LabelInfo getLabelInfo() {
        return labelInfo;
    }

    public List<CommentInfo> getCommentInfo() {
        return commentInfo;
    }

    /**
     * Only isCallPhone and carpool use the BooleanType enum. Every other member is a String, so
     * any numeric or date use of them, such as payAmount or useCarTime, needs parsing by the
     * caller.
     */
    public class OrderInfo {
        private ShuttleAddr   shuttleAddr;
        private ActivityDor   activityDto;
        private OrderDto      orderDto;
        private BooleanType   isCallPhone;
        private BooleanType   carpool;
        private String        carName;
        private String        userCode;
        private String        servicePhone;
        private String        driverName;
        private String        driverPhone;
        private String        userImageUrl;
        private String        channelCode;
        private String        carNo;
        private String        sellId;
        private String        numbers;
        private String        discountId;
        private String        discount;
        private String        phone; //乘车人预留手机号
        private String        payAmount;
        private String        contactPerson; //乘车人姓名
        private String        orderType;
        private String        state;
        private String        useCarTime;
        private String        completedAt;
        private String        tradeType;
        /**
         * A String field named orderInfo inside the OrderInfo class. getOrderInfo() on this inner
         * class returns this text, while the outer getOrderInfo() returns the OrderInfo object
         * itself.
         */
        private String        orderInfo;
        private String        callPhoneTime;
        private String        refundOrderDtos;

        public String getOrderInfo() {
            return orderInfo;
        }

        public ActivityDor getActivityDto() {
            return activityDto;
        }

        public String getCarName() {
            return carName;
        }

        public String getCarNo() {
            return carNo;
        }

        public BooleanType getCarpool() {
            return carpool;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getCompletedAt() {
            return completedAt;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDiscountId() {
            return discountId;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getCallPhoneTime() {
            return callPhoneTime;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public BooleanType getIsCallPhone() {
            return isCallPhone;
        }

        public String getNumbers() {
            return numbers;
        }

        public OrderDto getOrderDto() {
            return orderDto;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPhone() {
            return phone;
        }

        public String getRefundOrderDtos() {
            return refundOrderDtos;
        }

        public String getSellId() {
            return sellId;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public ShuttleAddr getShuttleAddr() {
            return shuttleAddr;
        }

        public String getState() {
            return state;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getUseCarTime() {
            return useCarTime;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }
    }

    /**
     * Payment block shared with BookingOrderList.ShuttleOrder. amount, expireTime and isFirst are
     * all Strings, so callers parse whichever value they need as a number, time or flag.
     */
    public class OrderDto {
        private String amount;
        private String expireTime;
        private String isFirst;
        private String orderId;

        public String getAmount() {
            return amount;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * Same shape as ShuttleLabels.LabelInfo, but labelsDtos here holds plain Objects rather than
     * typed label entries, so each entry needs a check and cast.
     */
    public class LabelInfo {
        private List<Object> labelsDtos;
        private String       isMsg;

        public String getIsMsg() {
            return isMsg;
        }

        public List<Object> getLabelsDtos() {
            return labelsDtos;
        }
    }

    /**
     * Field for field the same as AutoShuttlePrice.ActivityDto, but it is a separate type, so
     * values cannot be assigned between the two without copying each field.
     */
    public class ActivityDor {
        private String id;
        private String name;
        private String desc;
        private String actual_amount;
        private String discount_amount;
        private String null_fee;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getActual_amount() {
            return actual_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getNull_fee() {
            return null_fee;
        }
    }

    /**
     * Route endpoints: start and end place, address, city and county codes, plus on and off
     * coordinates kept as text. Unlike ShiftDetailResult, no getter here parses the coordinates to
     * double.
     */
    public class ShuttleAddr {
        private String endPlace;
        private String productType;
        private String miles;
        private String productNum;
        private String endAddr;
        private String offLongitude;
        private String startCountyCode;
        /**
         * The city and county codes for each end sit beside the free-text place and address, so
         * matching by code and showing by name use different fields.
         */
        private String startCityCode;
        private String onLatitude;
        private String productState;
        private String offLatitude;
        private String startPlace;
        private String onLongitude;
        private String startAddr;
        private String endCountyCode;
        private String endCityCode;

        public String getEndAddr() {
            return endAddr;
        }

        public String getEndCityCode() {
            return endCityCode;
        }

        public String getEndCountyCode() {
            return endCountyCode;
        }

        public String getEndPlace() {
            return endPlace;
        }

        public String getMiles() {
            return miles;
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

        public String getProductNum() {
            return productNum;
        }

        public String getProductState() {
            return productState;
        }

        public String getProductType() {
            return productType;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public String getStartCityCode() {
            return startCityCode;
        }

        public String getStartCountyCode() {
            return startCountyCode;
        }

        public String getStartPlace() {
            return startPlace;
        }
    }

    /**
     * Comment entry in which every field is text, including level and createdAt, so sorting or
     * scoring by them needs parsing first.
     */
    public class CommentInfo {
        private String level; //评分等级
        private String labels; //修改建议
        private String content; //评论内容
        private String server; //司机
        private String createdAt; //创建时间
        private String userId; //用户id
        private String orderIds; //订单id

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getLabels() {
            return labels;
        }

        public String getLevel() {
            return level;
        }

        public String getOrderIds() {
            return orderIds;
        }

        public String getServer() {
            return server;
        }

        public String getUserId() {
            return userId;
        }
    }
}
