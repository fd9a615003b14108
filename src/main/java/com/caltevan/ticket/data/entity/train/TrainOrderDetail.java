/*
 * Holds one train ticket order as returned to the client: order and route fields, timing,
 * grab-ticket details and a list of per-passenger TrainTicket entries. Most getters return the
 * stored value unchanged. A few reformat dates through DateUtil, turn price strings into display
 * text through TextUtil.subZeroAndDot, or mask the card number. Apart from TrainTicket.setState
 * there are no setters, so the fields are filled without going through these methods.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TrainBuyModel;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.data.enums.TrainPassModel;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

/**
 * 车票-订单详情
 */
public class TrainOrderDetail extends BaseTrainResult {

    private String orderNo;

    private TrainOrderState state;

    private TrainOrderType orderType;

    private TrainBuyModel ticketModel;

    private String trainNo;

    private String fromStation;

    private String fromStationNo;

    private TrainPassModel fromPassType;

    private String toStation;

    private String toStationNo;

    private TrainPassModel toPassType;

    private String drvTime;

    private String arriveTime;

    private String runTimeSpan;

    private String contactPhone;

    private String tradePrice;

    private String outTicketNo;

    private String expireTime;

    private String bookSiteTime;

    private String issueTime;

    private String bookFailedReason;

    private String issueFailedReason;

    private TrainTicketState stateEx;

    private List<TrainTicket> trainTickets;

    private String currentTime;

    private BooleanType isCanDelete;

    private String trainClass;

    private String trainClassName;

    private String grabTime;

    private String grabPassengerName;

    private String grabMainTrainNo;

    private String grabAuxTrainNo;

    private String grabSeatClass;

    private String grabCloseTime;

    private String discountPrice;

    public String getGrabTime() {
        return grabTime;
    }

    /**
     * Turns grabTime, either a single yyyy-MM-dd date or a comma-separated list of them, into
     * MM月dd日 text via DateUtil.getDateTime, keeping commas between entries; an empty or null
     * grabTime is returned unchanged.
     */
    public String getShowGrabTime() {
        String time = grabTime;
        if (!TextUtil.isEmptyString(grabTime)) {
            if (grabTime.contains(",")) {
                // Each converted date is prefixed with a comma, so "a,b" builds ",A,B" before the
                // first character is cut to give "A,B".
                time = "";
                String[] dates = grabTime.split(",");
                for (String date : dates) {
                    time = time + "," + DateUtil.getDateTime(date, "yyyy-MM-dd", "MM月dd日");
                }
                // A grabTime of just "," splits to an empty array and leaves time empty; this
                // check stops substring(1) from throwing on that case.
                if (time.length() > 0) {
                    time = time.substring(1, time.length());
                }
            } else {
                time = DateUtil.getDateTime(grabTime, "yyyy-MM-dd", "MM月dd日");
            }
        }
        return time;
    }

    public String getGrabPassengerName() {
        return grabPassengerName;
    }

    public String getGrabMainTrainNo() {
        return grabMainTrainNo;
    }

    public String getGrabAuxTrainNo() {
        return grabAuxTrainNo;
    }

    public String getGrabSeatClass() {
        return grabSeatClass;
    }

    public String getGrabCloseTime() {
        // Empty or null gives ""; otherwise a full yyyy-MM-dd HH:mm:ss timestamp is reduced to
        // MM月dd日 HH:mm.
        return TextUtil.isEmptyString(grabCloseTime) ? "" : DateUtil.getDateTime(grabCloseTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
    }

    public String getOrderNo() {
        return orderNo;
    }

    public TrainOrderState getState() {
        return state;
    }

    public TrainOrderType getOrderType() {
        return orderType;
    }

    public TrainBuyModel getTicketModel() {
        return ticketModel;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getFromStationNo() {
        return fromStationNo;
    }

    public TrainPassModel getFromPassType() {
        return fromPassType;
    }

    public String getToStation() {
        return toStation;
    }

    public String getToStationNo() {
        return toStationNo;
    }

    public TrainPassModel getToPassType() {
        return toPassType;
    }

    public String getDrvTime() {
        return drvTime;
    }

    public String getDrvDate() {
        // Keeps only the yyyy-MM-dd date part of drvTime, or "" when empty; the raw value stays
        // available from getDrvTime.
        return TextUtil.isEmptyString(drvTime) ? "" : DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getRunTimeSpan() {
        return runTimeSpan;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getTradePrice() {
        // Empty or null gives "0.0". Any other value must parse as a double, or Double.parseDouble
        // throws NumberFormatException; the number is then passed through TextUtil.subZeroAndDot
        // for display.
        return TextUtil.isEmptyString(tradePrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(tradePrice));
    }

    public String getOutTicketNo() {
        return outTicketNo;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getBookSiteTime() {
        return bookSiteTime;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getBookFailedReason() {
        return bookFailedReason;
    }

    public String getIssueFailedReason() {
        return issueFailedReason;
    }

    public List<TrainTicket> getTrainTickets() {
        return trainTickets;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public BooleanType getIsCanDelete() {
        return isCanDelete;
    }

    public String getTrainClass() {
        return trainClass;
    }

    public String getTrainClassName() {
        return trainClassName;
    }

    public TrainTicketState getStateEx() {
        return stateEx;
    }

    public String getCouponPrice() {
        // Applies the same empty-to-"0.0" and parse rule as getTradePrice to discountPrice, which
        // getDiscountPrice returns unformatted.
        return TextUtil.isEmptyString(discountPrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(discountPrice));
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    /**
     * One passenger's ticket inside the order; state is its only field with a setter, so it can be
     * changed in place after loading.
     */
    public class TrainTicket {
        private String ticketNo;

        private TrainTicketState state;

        private TrainPassengerType passengerType;

        private String passengerName;

        private IdType cardType;

        private String cardNo;

        private String sex;

        private String birthday;

        private SeatType seatClass;

        private String seatNo;

        private String pTicketNo;

        private BooleanType isInsurance;

        private String adultPassengerName;

        private BooleanType isShowRefundSch;

        private String ticketTradePrice;

        private String ticketPrice;

        private String insurancePrice;

        private String seatClassName;

        private String servicePrice;

        public String getTicketNo() {
            return ticketNo;
        }

        public TrainTicketState getState() {
            return state;
        }

        public void setState(TrainTicketState state) {
            this.state = state;
        }

        public TrainPassengerType getPassengerType() {
            return passengerType;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public IdType getCardType() {
            return cardType;
        }

        public String getCardNo() {
            // Masks card numbers longer than eight characters to the first six, six asterisks and
            // the last two, so "ABCDEFGHIJ" becomes "ABCDEF******IJ". The masked text is written
            // back into cardNo, so later calls never see the full number. A second call re-masks
            // the 14-character result to the same string.
            if (!TextUtil.isEmptyString(cardNo) && cardNo.length() > 8) {
                cardNo = cardNo.substring(0, 6) + "******" + cardNo.substring(cardNo.length() - 2, cardNo.length());
            }
            return cardNo;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public SeatType getSeatClass() {
            return seatClass;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getpTicketNo() {
            return pTicketNo;
        }

        public BooleanType getIsInsurance() {
            return isInsurance;
        }

        public String getAdultPassengerName() {
            return adultPassengerName;
        }

        public BooleanType getIsShowRefundSch() {
            return isShowRefundSch;
        }

        public String getTicketTradePrice() {
            // Empty becomes "0.0"; otherwise the value is parsed and formatted like the
            // order-level prices.
            return TextUtil.isEmptyString(ticketTradePrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(ticketTradePrice));
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public Double getTicketPriceInt() {
            // Numeric form of ticketPrice for arithmetic, 0.0 when empty; non-numeric text throws
            // NumberFormatException.
            return TextUtil.isEmptyString(ticketPrice) ? 0.0 : Double.parseDouble(ticketPrice);
        }

        public String getInsurancePrice() {
            // Empty becomes "0.0"; otherwise the value is parsed as a double and formatted by
            // TextUtil.subZeroAndDot.
            return TextUtil.isEmptyString(insurancePrice) ? "0.0" : TextUtil.subZeroAndDot(Double.parseDouble(insurancePrice));
        }

        public String getSeatClassName() {
            return seatClassName;
        }

        public String getServicePrice() {
            return servicePrice;
        }
    }
}
