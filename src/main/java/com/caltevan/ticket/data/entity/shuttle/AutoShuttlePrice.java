/*
 * Carries a shuttle price result: pay and discount prices for the carpool choice and for the
 * non-carpool choice, an activity block, a list of per-item details and an order block. All of
 * these are read through getters, and the class has no setters. ActivityDto, Details and OrderDto
 * are non-static inner classes, so creating one by hand needs an enclosing AutoShuttlePrice
 * instance. Prices arrive as text and are not parsed here.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;

import java.util.List;

/**
 * 获取拼车接驳价格信息
 */
public class AutoShuttlePrice extends BaseResult {

    private ActivityDto      activityDto;
    /**
     * The four price fields form two pairs, pay and discount for carpool and the same pair for
     * non-carpool, so comparing the two choices means reading the matching field from each pair.
     */
    private String           carpoolPayPrice;
    private String           carpoolDiscountPrice;
    private String           notCarpoolPayPrice;
    private String           notCarpoolDiscountPrice;
    private String           channelCode;
    /**
     * Element type is the inner Details class below, unlike the details list in AutoRefundFee,
     * which holds plain Objects.
     */
    private List<Details>    details;
    /**
     * Typed as the private inner OrderDto, which declares no members, so getOrderDto gives outside
     * callers nothing to read beyond whether the value is null.
     */
    private OrderDto         orderDto;
    private String           refundOrderDtos;
    private String           tradeType;
    private String           userCode;

    public ActivityDto getActivityDto() {
        return activityDto;
    }

    public String getCarpoolPayPrice() {
        return carpoolPayPrice;
    }

    public String getCarpoolDiscountPrice() {
        return carpoolDiscountPrice;
    }

    public String getNotCarpoolPayPrice() {
        return notCarpoolPayPrice;
    }

    public String getNotCarpoolDiscountPrice() {
        return notCarpoolDiscountPrice;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public List<Details> getDetails() {
        return details;
    }

    public OrderDto getOrderDto() {
        return orderDto;
    }

    public String getRefundOrderDtos() {
        return refundOrderDtos;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * Activity block whose field names use snake_case, unlike the camelCase fields around it, and
     * the getters keep those names, such as getActual_amount and getNull_fee.
     */
    public class ActivityDto {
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
     * One detail entry. Several members that are objects in the outer class, such as orderDto and
     * activityDto, are plain Strings here.
     */
    public class Details {
        private String productNum;
        private String cityCode;
        private String channelCode;
        private String userCode;
        private String type;
        private String discountPrice;
        private String orderDto;
        private String payPrice;
        private String isCarpool;
        private String tradeType;
        private String refundOrder;
        private String activityId;
        private String activityName;
        private String realPrice;
        private String activityDto;

        public String getProductNum() {
            return productNum;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getType() {
            return type;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getOrderDto() {
            return orderDto;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getIsCarpool() {
            return isCarpool;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getRefundOrder() {
            return refundOrder;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getActivityDto() {
            return activityDto;
        }
    }

    private class OrderDto {

    }
}
