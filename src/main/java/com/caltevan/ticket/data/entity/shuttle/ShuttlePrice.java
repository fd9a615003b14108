/*
 * Holds a shuttle price quote with carpool and non-carpool amounts, their discounts and a list of
 * per-item discount details. The two pay-price getters convert their stored strings to doubles,
 * while the discount amounts and every Details field are returned as the raw strings. There are no
 * setters, so the values are set only when an instance is built outside this code.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class ShuttlePrice extends BaseResult {
    /**
     * Null unless filled when the object is built, because the class has no setter.
     */
    private ShuttlePriceInfo data;

    public ShuttlePriceInfo getData() {
        return data;
    }

    public class ShuttlePriceInfo{
        private String carpoolPayPrice;     //拼车金额
        private String carpoolDiscountPrice;    //拼车优惠
        private String notCarpoolPayPrice;      //非拼车车票金额
        private String notCarpoolDiscountPrice;     //非拼车车票优惠
        private List<Details> details;      //优惠详情

        /**
         * An empty string, as judged by TextUtil.isEmptyString, gives 0.0, and any other text is
         * parsed, so "12.5" gives 12.5. Text that is not a number makes Double.parseDouble throw
         * NumberFormatException.
         */
        public double getCarpoolPayPrice() {
            return TextUtil.isEmptyString(carpoolPayPrice) ? 0.0 : Double.parseDouble(carpoolPayPrice);
        }

        public String getCarpoolDiscountPrice() {
            return carpoolDiscountPrice;
        }

        /**
         * Uses the same empty-to-0.0 rule as getCarpoolPayPrice, so "30" gives 30.0.
         */
        public double getNotCarpoolPayPrice() {
            return TextUtil.isEmptyString(notCarpoolPayPrice) ? 0.0 : Double.parseDouble(notCarpoolPayPrice);
        }

        public String getNotCarpoolDiscountPrice() {
            return notCarpoolDiscountPrice;
        }

        public List<Details> getDetails() {
            return details;
        }

        /**
         * One line of the discount breakdown. The fields type, cityCode and productNum have no
         * getters, so they can only be reached through reflection.
         */
        public class Details{
            private String payPrice;
            private String discountPrice;
            private String type;
            private String activityId;
            private String activityName;
            private String cityCode;
            private String productNum;
            private String realPrice;
            private String isCarpool;   //是否拼车

            public String getIsCarpool() {
                return isCarpool;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getActivityId() {
                return activityId;
            }

            public String getActivityName() {
                return activityName;
            }
        }
    }
}
