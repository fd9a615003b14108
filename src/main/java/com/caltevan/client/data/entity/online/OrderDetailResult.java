/*
 * Gson fills the private fields from the order-detail JSON, and the class hands them out through
 * getters; only setOrderState, setState and setDispatchState write back, storing the enum's code
 * so the JSON form keeps the server format. Predicates such as isFinished, isDispatched and
 * isPickedUp are worked out from the stored codes on each call, so they follow any later
 * setOrderState. getOrderType, getDispatchState, getServiceStyle and getCarInfo fall back to a
 * default instead of null. Many getters are aliases reading one field, so screens using different
 * names always see the same value.
 */
package com.caltevan.client.data.entity.online;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.http.factory.GsonFactory;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import route.ConfirmState;
import route.DispatchState;
import route.OnlineType;
import route.OrderState;
import route.OrderStatus;
import route.OrderType;
import route.OrderType2;

/**
 * 网约车订单详情（hailing getOrderDetail 的结果），行程中、订单详情、费用明细、助老叫车共用。
 * 状态字段保存服务端的 code，取值时转为 route 包里的枚举。
 * 作为 Intent extra 传递时整体以 JSON 写入 Parcel。
 */
public class OrderDetailResult implements Parcelable {

    /** 订单业务（专车 / 快车 / 出租车）在司机卡片上的标签样式。 */
    public enum ServiceStyle {
        /**
         * SPECIAL and TAXI share the orange background and text colour; EXPRESS, which is also the
         * fallback in getServiceStyle, uses blue.
         */
        SPECIAL(R.drawable.shape_car_tag_orange, R.color.car_tag_orange),
        EXPRESS(R.drawable.shape_car_tag_blue, R.color.car_tag_blue),
        TAXI(R.drawable.shape_car_tag_orange, R.color.car_tag_orange);

        /**
         * Drawable resource id of the tag background; the text colour below is a color resource
         * id, so callers must resolve each with the matching resource API.
         */
        private final int backgroundRes;
        private final int textColorRes;

        ServiceStyle(int backgroundRes, int textColorRes) {
            this.backgroundRes = backgroundRes;
            this.textColorRes = textColorRes;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public int getTextColorRes() {
            return textColorRes;
        }
    }

    /** 车辆从属公司。 */
    public static class Possessor {
        /**
         * Possessor, CarInfo and PriceInfo have no setters: their fields are filled by Gson when
         * the enclosing order JSON is parsed, and stay null when the JSON lacks them.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /** 订单车辆信息。 */
    public static class CarInfo {
        private String carType;
        private String carNo;
        private String carColor;
        private String carModel;

        public String getCarType() {
            return carType;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getCarColor() {
            return carColor;
        }

        public String getCarModel() {
            return carModel;
        }
    }

    /** 行程价格（行程详情弹框）。 */
    public static class PriceInfo {
        /**
         * Prices are kept as strings exactly as the server sends them, unlike the double amounts
         * of the outer class.
         */
        private String startPrice;
        private String mileagePrice;
        private String durationPrice;
        private String totalPrice;

        public String getStartPrice() {
            return startPrice;
        }

        public String getMileagePrice() {
            return mileagePrice;
        }

        public String getDurationPrice() {
            return durationPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }

    private String orderNo;
    private String orderId;
    private String mainOrderNo;
    private String bizNo;
    private String bizName;
    private String businessType;
    private String orderType;
    private String payType;
    private String calcWay;
    /**
     * orderState, orderStatus and redispatchState hold the server's code strings; read them
     * through getOrderState, getOrderStatus and getDispatchState, which map the code to the route
     * enums on every call.
     */
    private String orderState;
    private String orderStatus;
    private String redispatchState;
    private String confirmState;
    private boolean subState;
    private String tradeType;
    private String tradeTypeNo;
    private String tradeNo;
    private String prePayOrderNo;
    private String prePayTradeType;
    private String templateNo;
    private String locusId;
    private String carpoolNo;
    private String carpoolType;
    private String carpoolNum;
    private String operateType;
    private String phone;
    private String pickupPhone;
    private String tripPhone;
    private String servicePhone;

    /**
     * Numeric amounts become 0 when the JSON omits them, while the price fields below are display
     * strings kept as received; getPrePayAmount, getRealPayPrice and getPayPrice turn the doubles
     * into text with TextUtil.subZeroAndDot.
     */
    private double totalAmount;
    private double discountAmount;
    private double payAmount;
    private double cashPayAmount;
    private double prepayAmount;
    private double refundAmount;
    private String discountPrice;
    private String prepayPrice;
    private String refundPrice;
    private String price;
    private String predictPrice;
    private String realPrice;
    private String priceRemark;
    private String showAmount;
    private String payInfo;
    /**
     * Lists stay null when the JSON lacks them; the getters hand out the stored list itself, so
     * changes a caller makes show up in this object and in any later writeToParcel.
     */
    private List<AmountInfo> amountList;
    private PriceInfo priceInfo;

    private String driverName;
    private String driverPhone;
    private String driverPhoto;
    private String driverOrderNum;
    private String drivingAge;
    private String ownerName;
    private String carNo;
    private String carBrand;
    private String brandName;
    private String startArea;
    private String endArea;
    private Possessor possessor;
    private String carColor;
    private String carModel;
    private String carPhoto;
    private String carTypeName;
    private String serviceName;
    private String serviceCompanyName;
    private ProviderInfo providerInfo;
    private CarInfo carInfo;

    /**
     * Start, end and order-level city numbers and names are separate fields; none of them is
     * derived from another here.
     */
    private String cityNo;
    private String startCityNo;
    private String endCityNo;
    private String startCity;
    private String endCity;
    private String regionCode;
    private String startRegion;
    private String endRegion;
    private String startAddress;
    private String endAddress;
    private String startAddressSource;
    private String endAddressSource;
    private String startIsOutSide;
    private String endIsOutSide;
    /**
     * Coordinates default to 0 when absent, which isStartValid and isEndValid treat as no point.
     */
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    private String originPlaceType;
    private String destinationType;
    /**
     * Boxed Integer and Double fields stay null when the JSON omits them; unboxing their getter
     * results into int or double then throws NullPointerException.
     */
    private Integer capacity;
    private Integer passengerCount;
    private double distance;
    private long duration;
    private String predictDistance;
    private Integer predictDuration;
    private String realDistance;
    private Integer realDuration;
    private String cancelDistance;
    private Integer cancelDuration;
    private List<OrderFlowInfo> flowList;
    private String tripStart;
    private String tripEnd;
    private String tripEndTime;
    private String tripInfo;

    /**
     * Time fields are strings as received; nothing in this class parses them.
     */
    private String orderTime;
    private String departureTime;
    private String arrivalTime;
    private Double departureStand;
    private String expectedDepartTime;
    private String reservedTime;
    private String payTime;
    private String showDriverMinutes;
    private int confirmSeconds;
    private String tipText;
    private String workTime;
    private String typeTime;
    private String orderTitle;
    private String orderSubtitle;
    private String memberSwitch;
    private String vehicleLevelNo;
    private String cancelInfo;

    /**
     * Flags default to false when absent from the JSON, so an order missing prePay, settled or
     * paid reads as not prepaid, unsettled and unpaid.
     */
    private boolean reserved;
    private boolean prePay;
    private boolean prepaid;
    private boolean settled;
    private boolean paid;
    private boolean feeConfirmed;
    private boolean noCharge;
    private boolean carpool;
    private boolean carpoolSuccess;
    private boolean hasCarpool;
    private boolean cashPay;
    private boolean freeInsure;
    private boolean imEnabled;
    private boolean unreadMessage;
    private boolean cityOpened;
    private boolean outSideRobbed;
    private boolean relayOrder;
    private boolean startRequired;
    private boolean endRequired;
    private boolean commented;
    private List<RouteBusinessInfo> appendBizInfo;
    private List<CallBusinessInfo> choiceBiz;

    public OrderDetailResult() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getBizName() {
        return bizName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public ServiceStyle getServiceStyle() {
        // Compares the raw businessType code: "TAXI" gives TAXI, "SPECIAL" gives SPECIAL, and
        // anything else, null included, gives EXPRESS; the constant comes first so a null code
        // never throws.
        if ("TAXI".equals(businessType)) {
            return ServiceStyle.TAXI;
        }
        return "SPECIAL".equals(businessType) ? ServiceStyle.SPECIAL : ServiceStyle.EXPRESS;
    }

    /** The tag style of the order's business (help-old screen). */
    public ServiceStyle getBizType() {
        // Delegates to getServiceStyle, so both always return the same style.
        return getServiceStyle();
    }

    public OrderType2 getOrderType() {
        // OrderType2.fromCode may return null here; falling back to NORMAL whenever it does means
        // callers comparing with == never receive null.
        OrderType2 type = OrderType2.fromCode(orderType);
        return type == null ? OrderType2.NORMAL : type;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * isOrderType(OrderType2) and isType are identical and both go through getOrderType, so NORMAL
     * also matches an order whose code fromCode turns into null. A bare null argument does not
     * compile here because the OrderType overload below matches too.
     */
    public boolean isOrderType(OrderType2 type) {
        return getOrderType() == type;
    }

    public boolean isType(OrderType2 type) {
        return getOrderType() == type;
    }

    /** Online / offline fare calculation. */
    public boolean isOrderType(OrderType type) {
        // Maps calcWay, not orderType, through OrderType.fromCalcWay; this overload is picked at
        // compile time whenever the argument's static type is OrderType.
        return OrderType.fromCalcWay(calcWay) == type;
    }

    public boolean isOnlineType(OnlineType type) {
        // Compares the type's code with the raw calcWay; a null calcWay gives false by the equals
        // contract, while a null type throws NullPointerException.
        return type.getCode().equals(calcWay);
    }

    public OrderState getOrderState() {
        // getState, isOrderState, hasState and isState all route through here, so they can never
        // disagree.
        return OrderState.fromCode(orderState);
    }

    public void setOrderState(OrderState state) {
        // Stores the code, not the enum, so the value survives the JSON round trip in
        // writeToParcel; a null state throws NullPointerException.
        this.orderState = state.getCode();
    }

    public OrderState getState() {
        return getOrderState();
    }

    public void setState(OrderState state) {
        setOrderState(state);
    }

    public boolean isOrderState(OrderState state) {
        return getOrderState() == state;
    }

    public boolean hasState(OrderState state) {
        return getOrderState() == state;
    }

    public boolean isState(OrderState state) {
        return getOrderState() == state;
    }

    public OrderStatus getOrderStatus() {
        // getStateType, isOrderStatus, hasStatus and isStatus all read through here.
        return OrderStatus.fromCode(orderStatus);
    }

    public boolean isOrderStatus(OrderStatus status) {
        return getOrderStatus() == status;
    }

    public boolean hasStatus(OrderStatus status) {
        return getOrderStatus() == status;
    }

    public boolean isStatus(OrderStatus status) {
        return getOrderStatus() == status;
    }

    public DispatchState getDispatchState() {
        // A null result from fromCode falls back to NO_REDISPATCH, so the alias getters and
        // isDispatchState never return or compare against null.
        DispatchState state = DispatchState.fromCode(redispatchState);
        return state == null ? DispatchState.NO_REDISPATCH : state;
    }

    public void setDispatchState(DispatchState state) {
        // Writes back the code; a null state throws NullPointerException.
        this.redispatchState = state.getCode();
    }

    public boolean isDispatchState(DispatchState state) {
        return getDispatchState() == state;
    }

    public boolean isRedispatchState(DispatchState state) {
        return getDispatchState() == state;
    }

    public DispatchState getRedispatchState() {
        return getDispatchState();
    }

    public boolean isConfirmState(ConfirmState state) {
        // Maps the raw confirmState with ConfirmState.typeOf on each call; the mapped value is not
        // cached.
        return ConfirmState.typeOf(confirmState) == state;
    }

    /** True when a car-pool (pooled) order waits for its pick-up. */
    public boolean getSubState() {
        return subState;
    }

    /** 预约单 */
    public boolean isReserved() {
        // isReservation, isOrderBooking and isReserve read the same reserved flag, so they always
        // agree with this one.
        return reserved;
    }

    public boolean isReservation() {
        return reserved;
    }

    public boolean isOrderBooking() {
        return reserved;
    }

    public boolean isFinished() {
        // True when either field is terminal: orderState COMPLETE, REVOKED or DRIVER_REVOKED, or
        // orderStatus COMPLETE, REVOKED or REFUNDED. For example a REFUNDED status ends the order
        // even while orderState is still DRIVING.
        OrderState state = getOrderState();
        return state == OrderState.COMPLETE || state == OrderState.REVOKED || state == OrderState.DRIVER_REVOKED
                || getOrderStatus() == OrderStatus.COMPLETE || getOrderStatus() == OrderStatus.REVOKED
                || getOrderStatus() == OrderStatus.REFUNDED;
    }

    /** Waiting for a driver to take the order. */
    public boolean isFindCar() {
        return getOrderState() == OrderState.UNASSIGN || getOrderState() == OrderState.PLACED;
    }

    /** A reserved order already taken by a driver who has not set out yet. */
    public boolean isPreAssigned() {
        // Both conditions are needed: a non-reserved order in PICK_UP is not pre-assigned.
        return reserved && getOrderState() == OrderState.PICK_UP;
    }

    public boolean isDispatched() {
        OrderState state = getOrderState();
        // Anything but PLACED, UNASSIGN and OTHER counts as dispatched, finished and revoked
        // states included; if fromCode returns null the result is also true.
        return state != OrderState.PLACED && state != OrderState.UNASSIGN && state != OrderState.OTHER;
    }

    public boolean isPickedUp() {
        OrderState state = getOrderState();
        // COMPLETE counts as picked up, so a finished trip is still treated as past the pick-up.
        return state == OrderState.DRIVING || state == OrderState.ARRIVE || state == OrderState.COMPLETE;
    }

    public boolean isNotStarted() {
        // Plain negation of isPickedUp, so REVOKED, PLACED and PICK_UP all read as not started.
        return !isPickedUp();
    }

    public boolean isPrePay() {
        // prePay and prepaid are separate server flags with no link in this class; each getter
        // reads only its own.
        return prePay;
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    public boolean isSettled() {
        return settled;
    }

    public boolean isSettlement() {
        return settled;
    }

    /** 还有待支付的金额（未结算且应付大于 0）。 */
    public boolean isPayable() {
        // Example: settled false and payAmount 12.5 give true; payAmount 0, or any settled order,
        // gives false whatever paid says.
        return !settled && payAmount > 0;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isFeeConfirmed() {
        return feeConfirmed;
    }

    public boolean isNoCharge() {
        return noCharge;
    }

    public boolean isCarpool() {
        return carpool;
    }

    public boolean isPoolOrder() {
        return carpool;
    }

    public boolean isCarpoolSuccess() {
        return carpoolSuccess;
    }

    public boolean isHasCarpool() {
        return hasCarpool;
    }

    public boolean isCashPay() {
        return cashPay;
    }

    public boolean isFreeInsure() {
        return freeInsure;
    }

    public boolean isImEnabled() {
        return imEnabled;
    }

    public boolean hasUnreadMessage() {
        return unreadMessage;
    }

    public boolean isCityOpened() {
        return cityOpened;
    }

    public boolean isOutSideRobbed() {
        return outSideRobbed;
    }

    public boolean isRelayOrder() {
        return relayOrder;
    }

    public boolean isStartRequired() {
        return startRequired;
    }

    public boolean isEndRequired() {
        return endRequired;
    }

    /** The order's comment is to be loaded (it was given); otherwise the evaluation template is. */
    public boolean needsComment() {
        return commented;
    }

    public boolean isStartValid() {
        // A coordinate of exactly 0, the default when the JSON omits it, marks the point as
        // missing; both must be non-zero, so lat 30.5 with lng 0 is invalid.
        return startLat != 0 && startLng != 0;
    }

    public boolean isEndValid() {
        return endLat != 0 && endLng != 0;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeNo() {
        return tradeTypeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getPrePayOrderNo() {
        return prePayOrderNo;
    }

    public String getPrePayTradeType() {
        return prePayTradeType;
    }

    public String getTemplateNo() {
        return templateNo;
    }

    public String getLocusId() {
        return locusId;
    }

    public String getLocusSynchro() {
        return locusId;
    }

    public String getCarpoolNo() {
        return carpoolNo;
    }

    public String getCarpoolType() {
        return carpoolType;
    }

    public String getCarpoolNum() {
        return carpoolNum;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getPhone() {
        return phone;
    }

    public String getPickupPhone() {
        return pickupPhone;
    }

    public String getTripPhone() {
        return tripPhone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getCashPayAmount() {
        return cashPayAmount;
    }

    public double getPrepayAmount() {
        return prepayAmount;
    }

    public String getPrePayAmount() {
        // Formats the numeric prepayAmount through TextUtil.subZeroAndDot, whereas getPrepayPrice
        // returns the server's own string.
        return TextUtil.subZeroAndDot(prepayAmount);
    }

    public double getRefundAmountValue() {
        return refundAmount;
    }

    public double getRefundAmount() {
        // getRefundAmount and getRefundAmountValue return the same double.
        return refundAmount;
    }


    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getPrepayPrice() {
        return prepayPrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getPredictPrice() {
        return predictPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getPriceRemark() {
        return priceRemark;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public List<AmountInfo> getAmountList() {
        return amountList;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public String getDriverHead() {
        return driverPhoto;
    }

    public String getDriverOrderNum() {
        return driverOrderNum;
    }

    public String getDrivingAge() {
        return drivingAge;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getVehicleNo() {
        // getVehicleNo and getCarNumber both return the top-level carNo, not the carNo inside
        // CarInfo.
        return carNo;
    }

    public String getCarNumber() {
        return carNo;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarType() {
        return carBrand;
    }

    public String getCarStyle() {
        return carColor;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCompanyName() {
        return serviceCompanyName;
    }

    public ProviderInfo getProviderInfo() {
        return providerInfo;
    }

    public CarInfo getCarInfo() {
        // An absent carInfo yields a fresh empty CarInfo whose getters return null; it is not
        // stored, so the field stays null and each such call builds a new object.
        return carInfo == null ? new CarInfo() : carInfo;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getStartCityNo() {
        return startCityNo;
    }

    public String getEndCityNo() {
        return endCityNo;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getStartRegion() {
        return startRegion;
    }

    public String getEndRegion() {
        return endRegion;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getOriginPlace() {
        // getOriginPlace and getAddress are aliases of getStartAddress; getDestination below is
        // one of getEndAddress.
        return startAddress;
    }

    public String getAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getDestination() {
        return endAddress;
    }

    public String getStartAddressSource() {
        return startAddressSource;
    }

    public String getEndAddressSource() {
        return endAddressSource;
    }

    public String getStartIsOutSide() {
        return startIsOutSide;
    }

    public String getEndIsOutSide() {
        return endIsOutSide;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public double getStartLatitude() {
        return startLat;
    }

    public double getStartLongitude() {
        return startLng;
    }

    public double getEndLatitude() {
        return endLat;
    }

    public double getEndLongitude() {
        return endLng;
    }

    public LatLng getStartPoint() {
        // Builds a new map LatLng on each call from the raw coordinates without checking
        // isStartValid, so a missing start yields (0, 0).
        return new LatLng(startLat, startLng);
    }

    public LatLng getLastPoint() {
        return getStartPoint();
    }

    public String getOriginPlaceType() {
        return originPlaceType;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Integer getPassengerCount() {
        return passengerCount;
    }

    public double getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public String getPredictDistance() {
        return predictDistance;
    }

    public Integer getPredictDuration() {
        return predictDuration;
    }

    public String getRealDistance() {
        return realDistance;
    }

    public Integer getRealDuration() {
        return realDuration;
    }

    public String getCancelDistance() {
        return cancelDistance;
    }

    public Integer getCancelDuration() {
        return cancelDuration;
    }

    public List<OrderFlowInfo> getFlowList() {
        return flowList;
    }

    public String getTripStart() {
        return tripStart;
    }

    public String getTripEnd() {
        return tripEnd;
    }

    public String getTripEndTime() {
        return tripEndTime;
    }

    public String getTripInfo() {
        return tripInfo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public Double getDepartureStand() {
        return departureStand;
    }

    public String getExpectedDepartTime() {
        return expectedDepartTime;
    }

    public String getReservedTime() {
        return reservedTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShowDriverMinutes() {
        return showDriverMinutes;
    }

    public int getConfirmSeconds() {
        // Plain int, so a missing confirmSeconds reads as 0.
        return confirmSeconds;
    }

    public String getTipText() {
        return tipText;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getTypeTime() {
        return typeTime;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderSubtitle() {
        return orderSubtitle;
    }

    public String getMemberSwitch() {
        return memberSwitch;
    }

    public String getVehicleLevelNo() {
        return vehicleLevelNo;
    }

    public String getCancelInfo() {
        return cancelInfo;
    }

    public List<RouteBusinessInfo> getAppendBizInfo() {
        return appendBizInfo;
    }

    public List<CallBusinessInfo> getChoiceBiz() {
        return choiceBiz;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as a single JSON string with the shared Gson instance and
        // ignores flags; createFromParcel must read exactly one string back, so both sides change
        // together.
        dest.writeString(GsonFactory.getSingletonGson().toJson(this));
    }

    /**
     * CREATOR is the static field the Android Parcelable contract looks up to rebuild instances,
     * for example when reading the order back from an Intent extra.
     */
    public static final Creator<OrderDetailResult> CREATOR = new Creator<OrderDetailResult>() {
        @Override
        public OrderDetailResult createFromParcel(Parcel in) {
            // Rebuilds the object by parsing that one string; getters then see only what the JSON
            // carried, and any field absent from it comes back at its default.
            return GsonFactory.getSingletonGson().fromJson(in.readString(), OrderDetailResult.class);
        }

        @Override
        public OrderDetailResult[] newArray(int size) {
            return new OrderDetailResult[size];
        }
    };
    /** 服务品牌（订单详情 "服务商-品牌提供本次服务"） */
    public String getBrandName() {
        return brandName;
    }

    /** 订单状态（展示名称） */
    public OrderStatus getStateType() {
        return getOrderStatus();
    }

    /** 计价方式（ONLINE 线上 / OFFLINE 线下） */
    public String getOrderTypeCode() {
        // Returns the raw calcWay code, the same value isOrderType(OrderType) and isOnlineType
        // compare against.
        return calcWay;
    }

    public boolean isReserve() {
        return isReserved();
    }
    /** 上车点所在区域 */
    public String getStartArea() {
        return startArea;
    }

    /** 下车点所在区域 */
    public String getEndArea() {
        return endArea;
    }

    /** 车辆从属公司 */
    public Possessor getPossessor() {
        return possessor;
    }
    /** 预付单完成后：订单应付金额 */
    public double getNeedPayAmount() {
        // Same value as getTotalAmount; getPayPrice below formats it as text.
        return totalAmount;
    }

    /** 预付单完成后：已预付的金额 */
    public double getPayedAmount() {
        // Same value as getPrepayAmount, returned as the raw double.
        return prepayAmount;
    }

    /** 实际支付金额（展示文字） */
    public String getRealPayPrice() {
        // Formats payAmount, not totalAmount; getPayPrice below formats totalAmount.
        return TextUtil.subZeroAndDot(payAmount);
    }

    /** 订单金额（展示文字） */
    public String getPayPrice() {
        // Formats totalAmount, the same number getNeedPayAmount returns.
        return TextUtil.subZeroAndDot(totalAmount);
    }
}
