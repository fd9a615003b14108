/*
 * Holds one bus ticket order as shown in order lists and detail screens: stations, departure time,
 * price, status and refund and comment flags. Getters turn stored codes into enums, pick a
 * destination name, format the price and flatten the take-out info into one line. The Parcel
 * constructor and writeToParcel share one fixed field order, with enums sent as ordinals (-1 for
 * null) and the nested take-out lists sent as a count followed by each inner list.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import b6.OrderStatus;
import enums.RefundMode;
import enums.SchTypeCode;
import enums.ShiftType;

/**
 * 汽车票订单详情
 */
public class TicketOrderInfo implements Parcelable{

    private String orderNo;
    private String ETicketDisplayType;
    private YesNo isDisplayETicket;
    /**
     * 是否可删除订单
     */
    private YesNo canDelete;
    /**
     * 表单类型 {@link  SchTypeCode}
     */
    private String schTypeId;
    /**
     * 班次类型
     */
    private ShiftType scheduleType;
    private String boardingCode;
    private String boardingName;
    private String contactPhone;
    /**
     * 是否评论
     */
    private YesNo isComment;
    /**
     * 退款方式 {@link RefundMode}
     */
    private String errandRefundMode;
    /**
     * refundType is returned as-is, while showRefundType is only compared against "2" in
     * isShowRefund.
     */
    private String refundType;
    private String showRefundType;
    /**
     * 发车时间
     */
    private String drvTime;
    private String ticketCode;
    private String ticketCount;
    /**
     * 过检码
     */
    private String passCode;
    private String rateTargetNo;
    private String serverTime;
    /**
     * 订单状态 {@link OrderStatus}
     */
    private OrderStatus status;
    /**
     * 汽车开始站id
     */
    private String startStationNo;
    /**
     * 汽车开始站
     */
    private String startStationName;
    /**
     * 停靠点,targetStationName为空时使用
     */
    private String stopName;
    /**
     * 汽车到达站id
     */
    private String targetStationNo;
    /**
     * 汽车到达站
     */
    private String targetStationName;
    /**
     * 目的地城市id
     */
    private String targetCityNo;
    /**
     * 目的地城市
     */
    private String targetCityName;
    private String totalPrice;
    /**
     * 外带信息
     */
    private List<List<String>> ticketTakeOutInfo;
    private String isRefund;

    public TicketOrderInfo(){}

    public String getBoardingName() {
        return boardingName;
    }

    public String getDrvTime() {
        return drvTime;
    }

    /**
     * The stored text is converted on every call, so an unknown code behaves as
     * RefundMode.fromValue decides.
     */
    public RefundMode getErrandRefundMode() {
        return RefundMode.fromValue(errandRefundMode);
    }

    public YesNo getComment() {
        return isComment;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRefundType() {
        return refundType;
    }

    /**
     * The lookup goes through the Kotlin companion of SchTypeCode, using the raw schTypeId text.
     */
    public SchTypeCode getSchTypeCode() {
        return SchTypeCode.Companion.fromValue(schTypeId);
    }

    public ShiftType getScheduleType() {
        return scheduleType;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Falls back to stopName even when that is empty or null too.
     */
    public String getTargetName() {
        if (!TextUtil.isEmptyString(targetStationName)) {
            return targetStationName;
        }
        return stopName;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStartStationNo() {
        return startStationNo;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    /**
     * Each inner list becomes its items, each followed by two spaces, and the rows are joined by
     * commas. For example, [["A","B"],["C"]] gives "A  B  ,C  ". An empty inner list adds nothing.
     */
    public String getTicketTakeOutText() {
        if (ticketTakeOutInfo == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (ticketTakeOutInfo.size() > 0) {
            for (int i = 0; i < ticketTakeOutInfo.size(); i++) {
                StringBuilder lineBuilder = new StringBuilder();
                for (int j = 0; j < ticketTakeOutInfo.get(i).size(); j++) {
                    lineBuilder.append(ticketTakeOutInfo.get(i).get(j)).append("  ");
                }
                String info = lineBuilder.toString();
                if (!TextUtil.isEmptyString(info)) {
                    builder.append(info).append(",");
                }
            }
        }
        // This check keeps the substring below from running on an empty builder, where length - 1
        // would be -1.
        if (builder.length() == 0) {
            return "";
        }
        // 去掉末尾的逗号
        return builder.substring(0, builder.length() - 1);
    }

    /**
     * Empty text shows as "0". Other text is parsed as a double, so non-numeric text throws, and
     * how the number is turned back into text is left to TextUtil.subZeroAndDot.
     */
    public String getTotalPrice() {
        if (TextUtil.isEmptyString(totalPrice)) {
            return "0";
        }
        return TextUtil.subZeroAndDot(Double.parseDouble(totalPrice));
    }

    /**
     * "2".equals keeps a null showRefundType from throwing; anything but "2" hides the refund
     * option.
     */
    public boolean isShowRefund() {
        return "2".equals(showRefundType);
    }

    public void setComment(YesNo comment) {
        isComment = comment;
    }

    /**
     * Reads must match writeToParcel field for field and type for type. Fields that were null
     * when written, such as boardingName or isComment, come back null.
     */
    public TicketOrderInfo(Parcel in) {
        orderNo = in.readString();
        totalPrice = in.readString();
        // Enums here travel as ordinals with -1 for null, so reordering OrderStatus, YesNo or
        // ShiftType constants changes what an existing parcel decodes to.
        int tmpStatus = in.readInt();
        status = tmpStatus == -1 ? null : OrderStatus.values()[tmpStatus];
        ticketCount = in.readString();
        drvTime = in.readString();
        schTypeId = in.readString();
        startStationNo = in.readString();
        startStationName = in.readString();
        stopName = in.readString();
        targetStationNo = in.readString();
        targetStationName = in.readString();
        targetCityNo = in.readString();
        targetCityName = in.readString();
        ticketCode = in.readString();
        int tempIsDisplayETicket = in.readInt();
        isDisplayETicket = tempIsDisplayETicket == -1 ? null :YesNo.values()[tempIsDisplayETicket];
        ETicketDisplayType = in.readString();
        passCode = in.readString();
        int canDeleteTmp = in.readInt();
        canDelete = canDeleteTmp == -1 ? null : YesNo.values()[canDeleteTmp];
        int tmp = in.readInt();
        scheduleType = tmp == -1 ? null : ShiftType.values()[tmp];
        isRefund = in.readString();
        refundType = in.readString();
        showRefundType = in.readString();
        boardingName = in.readString();
        int isCommentTmp = in.readInt();
        isComment = isCommentTmp == -1 ? null : YesNo.values()[isCommentTmp];
        errandRefundMode = in.readString();
        serverTime = in.readString();
        // -1 marks a null outer list. Otherwise the count says how many inner lists follow, each
        // read with createStringArrayList to match writeStringList. A count of 2, for example,
        // reads two lists.
        int takeOutSize = in.readInt();
        if (takeOutSize == -1) {
            ticketTakeOutInfo = null;
        } else {
            ticketTakeOutInfo = new ArrayList<>(takeOutSize);
            for (int i = 0; i < takeOutSize; i++) {
                ticketTakeOutInfo.add(in.createStringArrayList());
            }
        }
        // rateTargetPhone is read last because writeToParcel writes it last.
        rateTargetPhone = in.readString();
    }

    public static final Creator<TicketOrderInfo> CREATOR = new Creator<TicketOrderInfo>() {
        @Override
        public TicketOrderInfo createFromParcel(Parcel in) {
            return new TicketOrderInfo(in);
        }

        @Override
        public TicketOrderInfo[] newArray(int size) {
            return new TicketOrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(totalPrice);
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeString(ticketCount);
        dest.writeString(drvTime);
        dest.writeString(schTypeId);
        dest.writeString(startStationNo);
        dest.writeString(startStationName);
        dest.writeString(stopName);
        dest.writeString(targetStationNo);
        dest.writeString(targetStationName);
        dest.writeString(targetCityNo);
        dest.writeString(targetCityName);
        dest.writeString(ticketCode);
        dest.writeInt(isDisplayETicket == null ? -1 : isDisplayETicket.ordinal());
        dest.writeString(ETicketDisplayType);
        dest.writeString(passCode);
        dest.writeInt(canDelete == null ? -1 : canDelete.ordinal());
        dest.writeInt(scheduleType == null ? -1 : scheduleType.ordinal());
        dest.writeString(isRefund);
        dest.writeString(refundType);
        dest.writeString(showRefundType);
        dest.writeString(boardingName);
        dest.writeInt(isComment == null ? -1 : isComment.ordinal());
        dest.writeString(errandRefundMode);
        dest.writeString(serverTime);
        // The size is written first so the reader knows how many inner lists to expect.
        // writeStringList handles a null inner list itself, and it reads back as null.
        if (ticketTakeOutInfo == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(ticketTakeOutInfo.size());
            for (List<String> item : ticketTakeOutInfo) {
                dest.writeStringList(item);
            }
        }
        dest.writeString(rateTargetPhone);
    }

    /**
     * Only the Parcel constructor sets this field, and it is written and read as the final entry.
     */
    private String rateTargetPhone;

    /**
     * 评价对象（司机）电话
     */
    public String getRateTargetPhone() {
        return rateTargetPhone;
    }
}
