/*
 * Models a train order detail: amounts, payment times, supplier data and grab and refund states,
 * with its tickets as TrainOrderItem rows. Each ticket can tell whether it carries train data and
 * whether another ticket shares its train and departure time. ItemComparator sorts by that same
 * key, so tickets of one train become adjacent, and a list can use isSameGroup on neighbours to
 * decide where to draw a train header. Some getters, such as getOrderStatus and getTicketList,
 * only alias an existing field.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.YesNo;
import enums.ChangePriceType;
import enums.GrabOrderStatus;
import enums.GrabRefundStatus;
import enums.OrderKind;
import enums.SeatClass;
import java.util.Comparator;
import java.util.List;

/**
 * 火车票订单详情（queryOrderDetailTrain）
 */
public class TrainOrder {
    /** 订单号 */
    private String orderNo;
    /** 订单种类 */
    private OrderKind orderKind;
    /** 订单状态 */
    private GrabOrderStatus orderState;
    /** 抢票状态 */
    private GrabOrderStatus grabStatus;
    /** 退票状态 */
    private GrabRefundStatus refundState;
    /** 抢票退款状态 */
    private GrabRefundStatus refundStatus;
    /** 订单金额 */
    private String price;
    /** 优惠券金额 */
    private String couponPrice;
    /** 优惠券抵扣 */
    private double couponAmount;
    /** 优惠金额 */
    private double discountAmount;
    /** 是否可快速出票 */
    private YesNo isFastExport;
    /** 快速出票费 */
    private double fastExportPrice;
    /** 服务器时间 yyyy-MM-dd HH:mm:ss */
    private String nowTime;
    /** 支付截止时间 yyyy-MM-dd HH:mm:ss */
    private String payLimitTime;
    /** 支付时间 */
    private String payTime;
    /** 失败原因 */
    private String failReason;
    /** 取票号 */
    private String ticketNo;
    /** 车次 */
    private String trainNo;
    /** 抢票车次 */
    private String shiftName;
    /** 优先车次 */
    private String priorityShift;
    /** 席别 */
    private String seatInfo;
    /** 乘客 */
    private String passengerName;
    /** 出行日期 */
    private String travelDate;
    /** 出发时间 */
    private String departTime;
    /** 到达时间 */
    private String arriveTime;
    /** 抢票开始时间 */
    private String startTime;
    /** 抢票截止时间 */
    private String endTime;
    /** 到达站 */
    private String toStation;
    /** 上游供应商编号 */
    private String upPossessorId;
    /** 上游供应商名称 */
    private String upPossessorName;
    /** 下游供应商编号 */
    private String downPossessorId;
    /** 下游供应商名称 */
    private String downPossessorName;
    /** 车票 */
    private List<TrainOrderItem> orderItems;

    public TrainOrder() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Null until set; no default kind is assumed.
     */
    public OrderKind getOrderKind() {
        return orderKind;
    }

    public void setOrderKind(OrderKind orderKind) {
        this.orderKind = orderKind;
    }

    /**
     * orderState and grabStatus are separate fields of the same enum; getOrderStatus returns
     * orderState, never grabStatus.
     */
    public GrabOrderStatus getOrderState() {
        return orderState;
    }

    public void setOrderState(GrabOrderStatus orderState) {
        this.orderState = orderState;
    }

    /**
     * Changed only through setGrabStatus; nothing here derives it from orderState.
     */
    public GrabOrderStatus getGrabStatus() {
        return grabStatus;
    }

    public void setGrabStatus(GrabOrderStatus grabStatus) {
        this.grabStatus = grabStatus;
    }

    /**
     * refundState and refundStatus are two separate GrabRefundStatus fields with their own
     * setters; neither is copied into the other.
     */
    public GrabRefundStatus getRefundState() {
        return refundState;
    }

    public void setRefundState(GrabRefundStatus refundState) {
        this.refundState = refundState;
    }

    public GrabRefundStatus getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(GrabRefundStatus refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * The order amount as a raw string; unlike couponAmount and discountAmount it is not numeric,
     * so any arithmetic needs parsing first.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * String form of the coupon value, kept apart from the numeric couponAmount; this class does
     * not keep the two in step.
     */
    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * A double that reads 0.0 when never set, the same as a zero coupon.
     */
    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * The fast-issue flag is a YesNo that may be null; its fee is fastExportPrice, which reads 0.0
     * when unset.
     */
    public YesNo getIsFastExport() {
        return isFastExport;
    }

    public void setIsFastExport(YesNo isFastExport) {
        this.isFastExport = isFastExport;
    }

    public double getFastExportPrice() {
        return fastExportPrice;
    }

    public void setFastExportPrice(double fastExportPrice) {
        this.fastExportPrice = fastExportPrice;
    }

    /**
     * nowTime and payLimitTime share the yyyy-MM-dd HH:mm:ss form, so one pattern parses both;
     * this class keeps them as unparsed strings.
     */
    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getPayLimitTime() {
        return payLimitTime;
    }

    public void setPayLimitTime(String payLimitTime) {
        this.payLimitTime = payLimitTime;
    }

    /**
     * payTime has no fixed format here and is stored as given.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * The order-level ticketNo is separate from each TrainOrderItem's own ticketNo.
     */
    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    /**
     * shiftName and priorityShift are free strings, separate from trainNo.
     */
    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getPriorityShift() {
        return priorityShift;
    }

    public void setPriorityShift(String priorityShift) {
        this.priorityShift = priorityShift;
    }

    /**
     * Seat information as plain text, whereas each TrainOrderItem holds its seat as the SeatClass
     * enum.
     */
    public String getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(String seatInfo) {
        this.seatInfo = seatInfo;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    /**
     * startTime and endTime bound the grab period; the journey itself is described by departTime
     * and arriveTime.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getToStation() {
        return toStation;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    /**
     * Supplier ids and names are plain strings with their own setters; an id and its name are not
     * checked against each other.
     */
    public String getUpPossessorId() {
        return upPossessorId;
    }

    public void setUpPossessorId(String upPossessorId) {
        this.upPossessorId = upPossessorId;
    }

    public String getUpPossessorName() {
        return upPossessorName;
    }

    public void setUpPossessorName(String upPossessorName) {
        this.upPossessorName = upPossessorName;
    }

    public String getDownPossessorId() {
        return downPossessorId;
    }

    public void setDownPossessorId(String downPossessorId) {
        this.downPossessorId = downPossessorId;
    }

    public String getDownPossessorName() {
        return downPossessorName;
    }

    public void setDownPossessorName(String downPossessorName) {
        this.downPossessorName = downPossessorName;
    }

    /**
     * These four station fields have getters but no setters, and nothing in this class assigns
     * them, so they keep their null default unless filled by direct field access, such as a
     * reflective JSON mapper.
     */
    private String startStation;
    private String startStationCode;
    private String endStation;
    private String endStationCode;

    public String getStartStation() {
        return startStation;
    }

    public String getStartStationCode() {
        return startStationCode;
    }

    public String getEndStation() {
        return endStation;
    }

    public String getEndStationCode() {
        return endStationCode;
    }

    /**
     * Returns the stored list itself; getTicketList returns the same object.
     */
    public List<TrainOrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<TrainOrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * Returns the status shown on the grab order screens (same as getOrderState()).
     */
    public GrabOrderStatus getOrderStatus() {
        return orderState;
    }

    /**
     * Alias of getOrderItems: the same list object, not a copy, so changes made through either are
     * visible in both.
     */
    public List<TrainOrderItem> getTicketList() {
        return orderItems;
    }

    /**
     * 火车票订单中的一张车票（乘客）
     */
    public static class TrainOrderItem implements java.io.Serializable {
        /** 车票号 */
        private String ticketNo;
        /** 乘客姓名 */
        private String passengerName;
        /** 乘客姓名（12306） */
        private String name;
        /** 乘客类型 */
        private PassengerType passengerType;
        /** 票种 */
        private PassengerType ticketType;
        /** 证件类型 */
        private CardType cardType;
        /** 证件号 */
        private String cardNo;
        /** 车次 */
        private String trainNo;
        /** 车次号（详情页用） */
        private String shiftNo;
        /** 车次类型 */
        private String shiftType;
        /** 出发站 */
        private String startCity;
        /** 到达站 */
        private String endCity;
        /** 出发时间 yyyy-MM-dd HH:mm:ss */
        private String startTime;
        /** 到达时间 yyyy-MM-dd HH:mm:ss */
        private String endTime;
        /** 出发时间 yyyy-MM-dd HH:mm:ss */
        private String departTime;
        /** 席别 */
        private SeatClass seatType;
        /** 席别名称 */
        private String seatTypeName;
        /** 座位号 */
        private String seatNo;
        /** 票价 */
        private String price;
        /** 改签前票价 */
        private String originalPrice;
        /** 票价 */
        private double ticketPrice;
        /** 服务费 */
        private double serviceFee;
        /** 改签手续费 */
        private double chargePrice;
        /** 改签差价 */
        private double diffPrice;
        /** 改签差价类型 */
        private ChangePriceType changeType;
        /** 是否可改签 */
        private YesNo isChange;
        /** 是否已改签 */
        private YesNo isChanged;
        /** 是否投保 */
        private YesNo isInsured;
        /** 是否有保险，见 YesNo */
        private String hasInsurance;
        /** 保费 */
        private String insurancePrice;
        /** 改签前车次信息 */
        private String beforeInfo;
        /** 改签后车次信息 */
        private String afterInfo;
        /** 车票状态 */
        private GrabRefundStatus state;
        /** 退票进度 */
        private RefundInfo refundInfo;
        /** 列表中是否显示车次头 */
        private boolean showHeader;

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        /**
         * passengerName and name both hold a passenger's name in separate fields; setting one
         * leaves the other unchanged.
         */
        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * passengerType and ticketType are both PassengerType but stored separately, so a ticket's
         * type can differ from the passenger's.
         */
        public PassengerType getPassengerType() {
            return passengerType;
        }

        public void setPassengerType(PassengerType passengerType) {
            this.passengerType = passengerType;
        }

        public PassengerType getTicketType() {
            return ticketType;
        }

        public void setTicketType(PassengerType ticketType) {
            this.ticketType = ticketType;
        }

        public CardType getCardType() {
            return cardType;
        }

        public void setCardType(CardType cardType) {
            this.cardType = cardType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        /**
         * trainNo feeds hasShiftInfo and groupKey, so changing it can move this ticket into
         * another group.
         */
        public String getTrainNo() {
            return trainNo;
        }

        public void setTrainNo(String trainNo) {
            this.trainNo = trainNo;
        }

        public String getShiftNo() {
            return shiftNo;
        }

        public void setShiftNo(String shiftNo) {
            this.shiftNo = shiftNo;
        }

        /**
         * A plain string here, unlike the TrainClassType enum used in TrainDetail.ShiftInfo.
         */
        public String getShiftType() {
            return shiftType;
        }

        public void setShiftType(String shiftType) {
            this.shiftType = shiftType;
        }

        public String getStartCity() {
            return startCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public String getEndCity() {
            return endCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * departTime is the second part of groupKey; two tickets of one train with different
         * departTime values fall into different groups.
         */
        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public SeatClass getSeatType() {
            return seatType;
        }

        public void setSeatType(SeatClass seatType) {
            this.seatType = seatType;
        }

        public String getSeatTypeName() {
            return seatTypeName;
        }

        public void setSeatTypeName(String seatTypeName) {
            this.seatTypeName = seatTypeName;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        /**
         * price is the raw string, ticketPrice a separate double; neither is parsed or computed
         * from the other here.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(double ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        /**
         * A double per ticket that reads 0.0 when unset.
         */
        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public double getChargePrice() {
            return chargePrice;
        }

        public void setChargePrice(double chargePrice) {
            this.chargePrice = chargePrice;
        }

        /**
         * diffPrice holds the amount and changeType tells which kind of difference it is; this
         * class never combines them.
         */
        public double getDiffPrice() {
            return diffPrice;
        }

        public void setDiffPrice(double diffPrice) {
            this.diffPrice = diffPrice;
        }

        public ChangePriceType getChangeType() {
            return changeType;
        }

        public void setChangeType(ChangePriceType changeType) {
            this.changeType = changeType;
        }

        /**
         * isChange and isChanged are separate flags, one for whether the ticket can still be
         * changed and one for whether it already was.
         */
        public YesNo getIsChange() {
            return isChange;
        }

        public void setIsChange(YesNo isChange) {
            this.isChange = isChange;
        }

        public YesNo getIsChanged() {
            return isChanged;
        }

        public void setIsChanged(YesNo isChanged) {
            this.isChanged = isChanged;
        }

        public YesNo getIsInsured() {
            return isInsured;
        }

        public void setIsInsured(YesNo isInsured) {
            this.isInsured = isInsured;
        }

        /**
         * hasInsurance is a String while isInsured is a YesNo; the two are separate fields and
         * neither is derived from the other.
         */
        public String getHasInsurance() {
            return hasInsurance;
        }

        public void setHasInsurance(String hasInsurance) {
            this.hasInsurance = hasInsurance;
        }

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        /**
         * Before and after texts are free strings and are not parsed here.
         */
        public String getBeforeInfo() {
            return beforeInfo;
        }

        public void setBeforeInfo(String beforeInfo) {
            this.beforeInfo = beforeInfo;
        }

        public String getAfterInfo() {
            return afterInfo;
        }

        public void setAfterInfo(String afterInfo) {
            this.afterInfo = afterInfo;
        }

        public GrabRefundStatus getState() {
            return state;
        }

        public void setState(GrabRefundStatus state) {
            this.state = state;
        }

        public RefundInfo getRefundInfo() {
            return refundInfo;
        }

        public void setRefundInfo(RefundInfo refundInfo) {
            this.refundInfo = refundInfo;
        }

        /**
         * A list-view flag that this class never sets; code building the list can compare each
         * ticket with the previous one through isSameGroup to set it on the first ticket of each
         * group.
         */
        public boolean isShowHeader() {
            return showHeader;
        }

        public void setShowHeader(boolean showHeader) {
            this.showHeader = showHeader;
        }

    /**
     * 是否带车次信息
     */
    public boolean hasShiftInfo() {
        // True only for a non-null, non-empty trainNo; a string of spaces still counts as present,
        // since isEmpty does not trim.
        return trainNo != null && !trainNo.isEmpty();
    }

    /**
     * 同一车次（车次与出发时间相同）的车票为一组
     */
    public boolean isSameGroup(TrainOrderItem other) {
        // A null other gives false. Otherwise tickets match when trainNo and departTime match,
        // with null and empty treated alike: trainNo "G1" with departTime null and trainNo "G1"
        // with departTime "" both key to "G1|".
        return other != null && groupKey().equals(other.groupKey());
    }

    /**
     * Package-private so ItemComparator can use it. Joins trainNo, a '|' and departTime, turning
     * null parts into empty strings, so comparing two keys needs no null check.
     */
    String groupKey() {
        return (trainNo == null ? "" : trainNo) + "|" + (departTime == null ? "" : departTime);
    }
    }

    /**
     * 按车次分组排序：同一车次的车票排在一起
     */
    public static class ItemComparator implements Comparator<TrainOrderItem> {
        @Override
        public int compare(TrainOrderItem o1, TrainOrderItem o2) {
            // Orders by the whole key as a plain string compare, so tickets sharing trainNo and
            // departTime become adjacent after sorting. This is character order, not numeric:
            // "G10|" sorts before "G1|" because '0' comes before '|'. Neither argument may be
            // null, since groupKey is called on both.
            return o1.groupKey().compareTo(o2.groupKey());
        }
    }
}
