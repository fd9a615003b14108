/*
 * Holds a server response whose data list carries one or more order-detail records, each with
 * nested per-passenger tickets and pick-up codes. TicketOrderDetailModel keeps the server values
 * as strings and enums and derives display values from them: prices are parsed with
 * Double.parseDouble and reformatted by TextUtil.subZeroAndDot, the departure time becomes a date
 * with a weekday, and e-ticket visibility is decided from the order state, the ticket list and the
 * display flags. TicketDetailModel is a list row whose getItemType picks one of two view types; it
 * also holds a mutable checked flag that clone copies. TicketCodeModel builds the text shown for
 * each pick-up code. All three are non-static inner classes, so each instance is bound to an
 * enclosing TicketOrderDetailResult.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.data.enums.TicketState;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TicketOrderDetailResult extends BaseTrainResult {
    /**
     * Returned as-is by getData with no copy and no null check, so callers must handle a missing
     * list themselves.
     */
    private List<TicketOrderDetailModel> data;

    public List<TicketOrderDetailModel> getData() {
        return data;
    }

    /**
     * One order: contact details, route, schedule, prices, refund amounts, e-ticket flags and the
     * ticket and code lists. Every display helper below reads only these fields.
     */
    public class TicketOrderDetailModel implements Serializable {
        private OrderState orderState;
        private String orderNo;

        private String contactPhone;
        private String contactName;
        private String serverTime;
        private String channelOrderNo;

        /**
         * Prices arrive as numeric text. Only the total, refund and premium values get parsed
         * getters; the other price getters return the raw text.
         */
        private String ticketPrice;
        private String totalPrice;
        private String serverPrice;
        private String insurancePrice;
        private String otherPrice;
        private List<TicketDetailModel> ticketDetails;
        private String sellSucceededTime;//买票成功时间
        private String signId;
        private String startCityNo;
        private String startCityName;
        private String startStationNo;
        private String startStationName;
        private String targetCityNo;
        private String targetCityName;
        private String targetStationNo;
        private String targetStationName;
        private String stopName;
        private String drvTime;//出发时间
        private String schId;
        private String busTypeName;
        /**
         * Drives the suffix chosen in getDrvDate and the display-type match in
         * isShowDiaplayETicket.
         */
        private ShiftType schTypeId;//班次类型
        private String schTypeName;//班次类型描述
        private BooleanType extraFlag;
        private String passId;
        private String mile;//里程数
        private String busNo;
        private String expireTime;//订单过期时间
        private String endName;
        private BooleanType isRefund;
        private String refundType;
        private String createTime;
        private BooleanType isDisplayETicket;
        /**
         * Compared only against "0" and "1" in isShowDiaplayETicket. An empty value allows the
         * e-ticket for any shift type.
         */
        private String eTicketDisplayType;
        private String eTicketCode;
        private BooleanType isComment;

        private BooleanType isIns;

        private String refundFee;//退票手续费
        private String refundPrice;//退票票款
        private String premiumPrice;
        private String preSaleDate;//预售时间
        private ScheduleType scheduleType;//调度类型
        private String insJumpUrl;

        /**
         * Source list for getShowTicketCodes. Each entry becomes one display string.
         */
        private List<TicketCodeModel> ticketCodes;

        /**
         * Empty text gives "". Otherwise the value is parsed as a double and passed to
         * TextUtil.subZeroAndDot, so non-numeric text throws NumberFormatException. The same
         * pattern repeats for the refund price, the premium and the total.
         */
        public String getRefundFee() {
            return TextUtil.isEmptyString(refundFee) ? "" : TextUtil.subZeroAndDot(Double.parseDouble(refundFee));
        }

        /**
         * Numeric twin of getRefundFee. It gives 0 where the string getter gives "", so it can be
         * used directly in sums.
         */
        public double getRefundFeeDouble() {
            return TextUtil.isEmptyString(refundFee) ? 0 : Double.parseDouble(refundFee);
        }

        public String getRefundPrice() {
            return TextUtil.isEmptyString(refundPrice) ? "" : TextUtil.subZeroAndDot(Double.parseDouble(refundPrice));
        }

        public double getRefundPriceDouble() {
            return TextUtil.isEmptyString(refundPrice) ? 0 : Double.parseDouble(refundPrice);
        }

        public String getPremiumPrice() {
            return TextUtil.isEmptyString(premiumPrice) ? "" : TextUtil.subZeroAndDot(Double.parseDouble(premiumPrice));
        }

        public double getPremiumPriceDouble() {
            return TextUtil.isEmptyString(premiumPrice) ? 0 : Double.parseDouble(premiumPrice);
        }

        public String getPreSaleDate() {
            return preSaleDate;
        }

        public ScheduleType getScheduleType() {
            return scheduleType;
        }

        public String getInsJumpUrl() {
            return insJumpUrl;
        }

        public List<TicketCodeModel> getTicketCodes() {
            return ticketCodes;
        }

        /**
         * The local list shadows the field, hence this.ticketCodes. A null field gives an empty
         * list. Otherwise there is one string per code, in list order, each built by
         * TicketCodeModel.getShowCode.
         */
        public List<String> getShowTicketCodes() {
            List<String> ticketCodes = new ArrayList<>();
            if (this.ticketCodes != null) {
                for (TicketCodeModel model : this.ticketCodes) {
                    ticketCodes.add(model.getShowCode());
                }
            }
            return ticketCodes;
        }

        public BooleanType getIsIns() {
            return isIns;
        }

        public BooleanType getIsComment() {
            return isComment;
        }

        public String getTotalPrice() {
            return TextUtil.isEmptyString(totalPrice) ? "" : TextUtil.subZeroAndDot(Double.parseDouble(totalPrice));
        }

        /**
         * Despite the name, it returns a double, for example "12.5" gives 12.5. Empty text gives
         * 0.
         */
        public double getTotalPriceInt() {
            return TextUtil.isEmptyString(totalPrice) ? 0 : Double.parseDouble(totalPrice);
        }

        public String getServerPrice() {
            return serverPrice;
        }

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public String getOtherPrice() {
            return otherPrice;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public String getSignId() {
            return signId;
        }

        public String getStartCityNo() {
            return startCityNo;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public String getStartStationNo() {
            return startStationNo;
        }

        public String getStartStationName() {
            return startStationName;
        }

        public String getTargetCityNo() {
            return targetCityNo;
        }

        public String getTargetCityName() {
            return targetCityName;
        }

        /**
         * Falls back to stopName when the target city name is empty, so the end of the route
         * always shows some name.
         */
        public String getShowEndCity() {
            return TextUtil.isEmptyString(targetCityName)?stopName:targetCityName;
        }

        public String getTargetStationNo() {
            return targetStationNo;
        }

        public String getTargetStationName() {
            return targetStationName;
        }

        public String getStopName() {
            return stopName;
        }

        public String getDrvTime() {
            return drvTime;
        }

        /**
         * Formats drvTime twice, once as a month/day date and once as an hour:minute time. It adds
         * the weekday from CalendarUtil and joins the parts as date(week), two spaces, time, then
         * a suffix. The result is "发车" for a FIXED shift and "前发车" for any other shift type,
         * including null. Empty drvTime gives "" before any parsing happens.
         */
        public String getDrvDate() {
            if (TextUtil.isEmptyString(drvTime)) {
                return "";
            }

            String date = DateUtil.formatDateSecond(drvTime, "MM月dd日");
            String time = DateUtil.formatDateSecond(drvTime, "HH:mm");
            // Comparing with == cannot throw, so a null schTypeId simply takes the else branch.
            if (getSchTypeId() == ShiftType.FIXED)
                return date + "(" + CalendarUtil.getDate(drvTime).getWeek() + ")  " + time + "发车";
            else {
                return date + "(" + CalendarUtil.getDate(drvTime).getWeek() + ")  " + time + "前发车";
            }
        }

        /**
         * Date-only form of getDrvDate: no weekday, time or suffix.
         */
        public String getDriveDate() {
            if (TextUtil.isEmptyString(drvTime)) {
                return "";
            }
            return DateUtil.formatDateSecond(drvTime, "MM月dd日");
        }

        public String getSchId() {
            return schId;
        }

        public String getBusTypeName() {
            return busTypeName;
        }

        public String getPassId() {
            return passId;
        }

        public String getMile() {
            return mile;
        }

        public String getBusNo() {
            return busNo;
        }

        public ShiftType getSchTypeId() {
            return schTypeId;
        }

        public String getSchTypeName() {
            return schTypeName;
        }

        public BooleanType getExtraFlag() {
            return extraFlag;
        }

        public OrderState getOrderState() {
            return orderState;
        }

        /**
         * 是否显示电子票入口
         */
        public boolean isShowETicket() {
            // Four states are checked by name and always hide the entry. COMPLETED additionally
            // needs a ticket that is not BACKED. Every other state, including a null orderState,
            // depends only on isShowDiaplayETicket.
            boolean isShow = false;
            if (orderState == OrderState.UNPAY ||
                    orderState == OrderState.CLOSED ||
                    orderState == OrderState.ALREADY_PAY ||
                    orderState == OrderState.CANCEL_PRE_SALE) {

                isShow = false;
            } else if (orderState == OrderState.COMPLETED) {
                //已完成
                isShow = isShowETicket(getTicketDetails()) && isShowDiaplayETicket();
            } else {
                // Reached for any state not matched above, so new OrderState constants fall here
                // by default.
                isShow = isShowDiaplayETicket();
            }
            return isShow;
        }

        /**
         * Returns true as soon as one ticket is not BACKED. An empty list gives false, and a null
         * list throws NullPointerException at the for-each, so ticketDetails must be set for
         * COMPLETED orders.
         */
        private boolean isShowETicket(List<TicketDetailModel> ticketModels) {
            for (TicketDetailModel model : ticketModels) {
                if (model.getState() != TicketState.BACKED) {
                    return true;
                }
            }

            return false;
        }

        public String getSellSucceededTime() {
            return sellSucceededTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getContactName() {
            return contactName;
        }

        public String getServerTime() {
            return serverTime;
        }

        public String getChannelOrderNo() {
            return channelOrderNo;
        }

        public List<TicketDetailModel> getTicketDetails() {
            return ticketDetails;
        }

        /**
         * Builds a new list without the BACKED tickets, keeping their order. It iterates
         * ticketDetails directly, so that field must not be null here, unlike in havePassCode.
         */
        public List<TicketDetailModel> getShowTicketDetails() {
            List<TicketDetailModel> results = new ArrayList<>();
            for (TicketDetailModel model : ticketDetails) {
                if (model.getState() != TicketState.BACKED) {
                    results.add(model);
                }
            }
            return results;
        }

        /**
         * Null or empty ticket lists give false. Otherwise it returns true on the first ticket
         * whose pass code is not empty.
         */
        public boolean havePassCode() {
            List<TicketDetailModel> models = getTicketDetails();
            if (models != null && models.size() > 0) {
                Iterator<TicketDetailModel> iterator = models.iterator();
                while (iterator.hasNext()) {
                    if (!TextUtil.isEmptyString(iterator.next().getPassCode())) {
                        return true;
                    }
                }
            }
            return false;
        }

        public String getEndName() {
            return endName;
        }

        public BooleanType getIsRefund() {
            return isRefund;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public BooleanType getIsDisplayETicket() {
            return isDisplayETicket;
        }

        /**
         * Because && binds tighter than ||, the rule reads: the display flag is true and one of
         * three cases holds. Case one: the display type is empty. Case two: it is "0" with a FIXED
         * shift. Case three: it is "1" with a ROLL or SET shift. Example: "1" with FIXED gives
         * false, and any other value such as "2" also gives false. isDisplayETicket must be
         * non-null because isType() is called on it.
         */
        public boolean isShowDiaplayETicket() {
            return isDisplayETicket.isType() && (TextUtil.isEmptyString(eTicketDisplayType)
                    || "0".equals(eTicketDisplayType) && getSchTypeId() == ShiftType.FIXED
                    || "1".equals(eTicketDisplayType) && (getSchTypeId() == ShiftType.ROLL
                    || getSchTypeId() == ShiftType.SET));
        }

        public String geteTicketDisplayType() {
            return eTicketDisplayType;
        }

        public String geteTicketCode() {
            return eTicketCode;
        }
    }

    /**
     * One passenger's ticket. As a MultiItemEntity, it lets the list adapter pick a row layout
     * from getItemType.
     */
    public class TicketDetailModel implements MultiItemEntity, Serializable {
        private String passengerName;
        private String serverPrice;
        private String ticketNo;
        private String ticketPrice;
        private String printCode;
        private String refundFee;//退票手续费
        private String refundPrice;//退票票款

        public String getRefundFee() {
            return refundFee;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        private String insurePrice;
        private String staTicketNo;//实际取票号
        private String insureState;
        private String insureNo;
        private String idCard;
        private String passCode;
        private String birthday;
        private IdType idType;
        private String seatNum;
        private String otherPrice;
        private TicketPassengerType ticketType;
        private String ticketCode;
        private TicketState state;
        private String insQueryUrl;
        private String insProduct;
        private String insCompany;
        private String webOrderId;
        private String premiumPrice;

        public String getPremiumPrice() {
            return premiumPrice;
        }

        /**
         * Builds a fresh instance without calling super.clone, copying the checked flag and each
         * field that has a setter. refundFee, refundPrice and premiumPrice have no setters and
         * stay null in the copy. The copy shares the same enclosing instance, and its string and
         * enum references are shared too.
         */
        @Override
        public TicketDetailModel clone() {
            TicketDetailModel model = new TicketDetailModel();
            model.setChecked(this.isChecked);
            model.setBirthday(this.getBirthday());
            model.setIdCard(this.getIdCard());
            model.setIdType(this.getIdType());
            model.setInsCompany(this.getInsCompany());
            model.setInsProduct(this.getInsProduct());
            model.setInsQueryUrl(this.getInsQueryUrl());
            model.setInsureNo(this.getInsureNo());
            model.setInsurePrice(this.getInsurePrice());
            model.setInsureState(this.getInsureState());
            model.setOtherPrice(this.getOtherPrice());
            model.setPassCode(this.getPassCode());
            model.setWebOrderId(this.getWebOrderId());
            model.setTicketType(this.getTicketType());
            model.setTicketCode(this.getTicketCode());
            model.setState(this.getState());
            model.setStaTicketNo(this.getStaTicketNo());
            model.setSeatNum(this.getSeatNum());
            model.setServerPrice(this.getServerPrice());
            model.setTicketNo(this.getTicketNo());
            model.setPassengerName(this.getPassengerName());
            model.setPrintCode(this.getPrintCode());
            model.setTicketPrice(this.getTicketPrice());
            return model;
        }

        /**
         * Mutable flag changed through setChecked and carried over by clone. It is not derived
         * from the ticket's state.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public void setTicketType(TicketPassengerType ticketType) {
            this.ticketType = ticketType;
        }

        public void setPrintCode(String printCode) {
            this.printCode = printCode;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }

        public void setState(TicketState state) {
            this.state = state;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public String getServerPrice() {
            return serverPrice;
        }

        public void setServerPrice(String serverPrice) {
            this.serverPrice = serverPrice;
        }

        public void setIdType(IdType idType) {
            this.idType = idType;
        }

        public void setInsureNo(String insureNo) {
            this.insureNo = insureNo;
        }

        public void setInsureState(String insureState) {
            this.insureState = insureState;
        }

        public String getInsurePrice() {
            return insurePrice;
        }

        public void setInsurePrice(String insurePrice) {
            this.insurePrice = insurePrice;
        }

        public void setOtherPrice(String otherPrice) {
            this.otherPrice = otherPrice;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setStaTicketNo(String staTicketNo) {
            this.staTicketNo = staTicketNo;
        }

        public void setInsCompany(String insCompany) {
            this.insCompany = insCompany;
        }

        public void setInsProduct(String insProduct) {
            this.insProduct = insProduct;
        }

        public void setInsQueryUrl(String insQueryUrl) {
            this.insQueryUrl = insQueryUrl;
        }

        public void setWebOrderId(String webOrderId) {
            this.webOrderId = webOrderId;
        }

        public void setTicketCode(String ticketCode) {
            this.ticketCode = ticketCode;
        }

        public void setPassCode(String passCode) {
            this.passCode = passCode;
        }

        /**
         * CANCELED, BACKED and PRINTED tickets map to view type 0. Every other state, including
         * null, maps to 1.
         */
        @Override
        public int getItemType() {
            if (getState() == TicketState.CANCELED ||
                    getState() == TicketState.BACKED ||
                    getState() == TicketState.PRINTED) {
                return 0;
            }

            return 1;
        }

        /**
         * Shows "--" instead of a blank when there is no ID number.
         */
        public String getPassengerIdNoString() {
            if (TextUtil.isEmptyString(idCard)) {
                return "--";
            }
            return idCard;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public TicketPassengerType getTicketType() {
            return ticketType;
        }

        public String getPrintCode() {
            return printCode;
        }

        /**
         * Double parsed from ticketPrice, or 0 when empty. Non-numeric text throws
         * NumberFormatException. The server and insurance price getters below follow the same
         * rule.
         */
        public double getTicketPriceInt() {
            return TextUtil.isEmptyString(ticketPrice) ? 0 : Double.parseDouble(ticketPrice);
        }

        /**
         * Treats "0" like an empty seat: "0" gives "", while "12" stays "12".
         */
        public String getSeatNum() {
            return TextUtil.isEmptyString(seatNum) || "0".equals(seatNum) ? "" : seatNum;
        }

        public TicketState getState() {
            return state;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public double getServerPriceInt() {
            return TextUtil.isEmptyString(serverPrice) ? 0 : Double.parseDouble(serverPrice);
        }

        public IdType getIdType() {
            return idType;
        }

        public String getInsureNo() {
            return insureNo;
        }

        public String getInsureState() {
            return insureState;
        }

        public double getInsurePriceInt() {
            return TextUtil.isEmptyString(insurePrice) ? 0 : Double.parseDouble(insurePrice);
        }

        public String getOtherPrice() {
            return otherPrice;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getStaTicketNo() {
            return staTicketNo;
        }

        public String getInsCompany() {
            return insCompany;
        }

        public String getInsProduct() {
            return insProduct;
        }

        public String getInsQueryUrl() {
            return insQueryUrl;
        }

        public String getWebOrderId() {
            return webOrderId;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public String getPassCode() {
            return passCode;
        }
    }

    /**
     * Pick-up credentials for one passenger, turned into display text by getShowCode.
     */
    public class TicketCodeModel implements Serializable {
        private String passengerName;
        private String ticketCode;
        private String passCode;

        public String getPassengerName() {
            return passengerName;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public String getPassCode() {
            return passCode;
        }

        /**
         * Without a pass code, the ticket code is shown as a single verification code. With one,
         * there are two lines, for example code "A1" and pass "99" give "取票号：A1\n取票密码：99".
         */
        public String getShowCode() {
            if (TextUtil.isEmptyString(passCode)) {
                return "取票验证码：" + ticketCode;
            }

            return "取票号：" + ticketCode + "\n取票密码：" + passCode;
        }
    }
}
