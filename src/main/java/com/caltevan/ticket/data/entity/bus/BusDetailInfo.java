/*
 * Models one ticket inside a bus order's detail. Amounts, codes and flags are stored as strings
 * and are turned into doubles or enums only when a getter is called. getItemType combines whether
 * the ticket is sold with the face flag to pick one of four row types for a multi-type list, and
 * isSold also decides isRefundable. copy builds a new instance from most fields and normalises
 * ticket type and seat along the way. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because Parcelable has no field names.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import enums.InsureStatus;
import com.caltevan.ticket.data.enums.TicketState;

/**
 * @describe 汽车订单详情票信息
 */
public class BusDetailInfo implements MultiItemEntity, Parcelable {

    /**
     * These four values are what getItemType returns, one for each pairing of sold and face state.
     * They must stay distinct, or two cases would share a row type.
     */
    public static final int CAN_FACE = 3;//未出票,已刷脸
    public static final int NO_FACE = 0;//未出票,未刷脸
    public static final int SOLD_CAN_FACE = 2;//已出票,已刷脸
    public static final int SOLD_NO_FACE = 1;//已出票,未刷脸
    /**
     * 票号
     */
    private String ticketNo;
    /**
     * 车票类型 {@link  PassengerType}
     */
    private String ticketType;
    /**
     * 取票码
     */
    private String printCode;
    /**
     * 票价
     */
    private String ticketPrice;
    /**
     * 座位号
     */
    private String seatNum;
    /**
     * 车票状态 {@link TicketState}
     */
    private TicketState state;
    /**
     * 乘车人姓名
     */
    private String passengerName;
    /**
     * 服务费
     */
    private String serverPrice;
    /**
     * 证件类型 {@link CardType}
     */
    private String idType;
    /**
     * 保险单号
     */
    private String insureNo;
    /**
     * 保单状态 {@link InsureStatus}
     */
    private String insureState;
    /**
     * 保险价格
     */
    private String insurePrice;
    /**
     * 意外险
     */
    private String otherPrice;
    /**
     * 乘车人证件号码
     */
    private String idCard;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 退票流水号
     */
    private String staTicketNo;
    /**
     * 保险所属公司
     */
    private String insCompany;
    /**
     * 保险产品代码
     */
    private String insProduct;
    /**
     * 保险查询链接
     */
    private String insQueryUrl;
    /**
     * 网络流水号
     */
    private String webOrderId;
    /**
     * 车票二维码
     */
    private String ticketCode;
    /**
     * 过检码
     */
    private String passCode;
    /**
     * 是否选中
     */
    private boolean isChecked;
    /**
     * 退票手续费
     */
    private String refundFee;
    /**
     * 退款金额
     */
    private String refundPrice;
    /**
     * 保费
     */
    private String premiumPrice;
    /**
     * 退保服务费
     */
    private String refundServiceCharge;
    /**
     * 是否已刷脸: false 未刷脸,true 已刷脸
     */
    private String isFace;

    private String stateDesc;

    /**
     * 是否使用的成人票
     */
    private boolean isUsedAdultCard;

    // 实时收益金额
    private String revenueStrategyPrice;
    // 实时收益标题
    private String revenueStrategyTitle;

    private BusFeeItem refundModel;

    /**
     * Leaves every field at its Java default: strings and state null, booleans false.
     */
    public BusDetailInfo(){}

    public void setRefundModel(BusFeeItem refundModel) {
        this.refundModel = refundModel;
    }

    /**
     * Example: state SOLD with isFace equal to YesNo.TRUE's value gives SOLD_CAN_FACE (2), and an
     * unsold ticket with isFace null gives NO_FACE (0).
     */
    @Override
    public int getItemType() {
        if (isSold()) {
            // equals is called on the constant, so a null or any other isFace text counts as not
            // faced without throwing.
            return YesNo.TRUE.getValue().equals(isFace) ? SOLD_CAN_FACE : SOLD_NO_FACE;
        }
        return YesNo.TRUE.getValue().equals(isFace) ? CAN_FACE : NO_FACE;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * idType is converted through CardType.fromValue on every call, so what an unknown code
     * returns is decided there.
     */
    public CardType getIdType() {
        return CardType.fromValue(idType);
    }

    public String getInsureNo() {
        return insureNo;
    }

    /**
     * An empty value gives 0, and text such as "12.50" gives 12.5. Text that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    public double getInsurePrice() {
        if (TextUtil.isEmptyString(insurePrice)) {
            return 0;
        }
        return Double.parseDouble(insurePrice);
    }

    public String getPassengerName() {
        return passengerName;
    }

    /**
     * This follows the same empty-means-zero parse as getInsurePrice, applied to the refund
     * service charge.
     */
    public double getRefundServiceCharge() {
        double price = 0;
        if (!TextUtil.isEmptyString(refundServiceCharge)) {
            price = Double.parseDouble(refundServiceCharge);
        }
        return price;
    }

    /**
     * Unlike the other price getters, conversion and any fallback for bad text are left to
     * TextUtil.strToDouble.
     */
    public double getRevenueStrategyPrice() {
        return TextUtil.strToDouble(revenueStrategyPrice);
    }

    public String getRevenueStrategyTitle() {
        return revenueStrategyTitle;
    }

    public String getSeatNum() {
        // The literal "0" is treated as no seat, just like empty text. So "0" returns "" and "12"
        // returns "12".
        if (TextUtil.isEmptyString(seatNum) || "0".equals(seatNum)) {
            return "";
        }
        return seatNum;
    }

    /**
     * Empty text means 0; any other text is parsed and throws if it is not numeric.
     */
    public double getServerPrice() {
        double price = 0;
        if (!TextUtil.isEmptyString(serverPrice)) {
            price = Double.parseDouble(serverPrice);
        }
        return price;
    }

    public TicketState getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    /**
     * Empty text means 0; any other text is parsed and throws if it is not numeric.
     */
    public double getTicketPrice() {
        double price = 0;
        if (!TextUtil.isEmptyString(ticketPrice)) {
            price = Double.parseDouble(ticketPrice);
        }
        return price;
    }

    /**
     * The raw code is converted on every call, so copy and getPassengerType both depend on
     * PassengerType.fromValue.
     */
    public PassengerType getTicketType() {
        return PassengerType.fromValue(ticketType);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 车票是否已出票(true 已出票,false 未出票)
     */
    public boolean isSold() {
        // Enum identity comparison, so a null state simply gives false.
        return state == TicketState.SOLD;
    }

    public boolean isInsureSuccess() {
        // The emptiness check comes first because equals is called on insureState itself.
        if (TextUtil.isEmptyString(insureState)) {
            return false;
        }
        return insureState.equals(InsureStatus.SUCCESS.getValue());
    }

    public boolean isUsedAdultCard() {
        return isUsedAdultCard;
    }

    /**
     * 是否选中
     */
    public void setChecked(boolean status) {
        this.isChecked = status;
    }

    public void setUsedAdultCard(boolean usedAdultCard) {
        isUsedAdultCard = usedAdultCard;
    }

    /**
     * 拷贝对象属性
     */
    @NonNull
    public BusDetailInfo copy() {
        // Builds a separate instance field by field, so changing the copy's isChecked or strings
        // does not affect this one.
        BusDetailInfo detailInfo = new BusDetailInfo();
        detailInfo.isChecked = isChecked;
        detailInfo.birthday = birthday;
        detailInfo.idCard = idCard;
        detailInfo.idType = idType;
        detailInfo.insCompany = insCompany;
        detailInfo.insProduct = insProduct;
        detailInfo.insQueryUrl = insQueryUrl;
        detailInfo.insureNo = insureNo;
        detailInfo.insurePrice = insurePrice;
        detailInfo.insureState = insureState;
        detailInfo.otherPrice = otherPrice;
        detailInfo.passCode = passCode;
        detailInfo.webOrderId = webOrderId;
        // ticketType goes through PassengerType and back, so the copy holds the enum's value
        // rather than the raw text.
        detailInfo.ticketType = getTicketType().getValue();
        detailInfo.ticketCode = ticketCode;
        detailInfo.state = state;
        detailInfo.staTicketNo = staTicketNo;
        // The seat goes through getSeatNum, so a stored "0" becomes "" in the copy.
        detailInfo.seatNum = getSeatNum();
        detailInfo.serverPrice = serverPrice;
        detailInfo.ticketNo = ticketNo;
        detailInfo.passengerName = passengerName;
        detailInfo.printCode = printCode;
        detailInfo.ticketPrice = ticketPrice;
        detailInfo.refundFee = refundFee;
        detailInfo.premiumPrice = premiumPrice;
        detailInfo.refundServiceCharge = refundServiceCharge;
        detailInfo.isFace = isFace;
        detailInfo.stateDesc = stateDesc;
        detailInfo.revenueStrategyPrice = revenueStrategyPrice;
        detailInfo.revenueStrategyTitle = revenueStrategyTitle;
        return detailInfo;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; each element goes through the Parcel
     * constructor below.
     */
    public static final Creator<BusDetailInfo> CREATOR = new Creator<BusDetailInfo>() {
        @Override
        public BusDetailInfo createFromParcel(Parcel in) {
            return new BusDetailInfo(in);
        }

        @Override
        public BusDetailInfo[] newArray(int size) {
            return new BusDetailInfo[size];
        }
    };

    /**
     * Reads must match writeToParcel one for one. A field added to one method must be added to the
     * other at the same position.
     */
    public BusDetailInfo(Parcel in) {
        ticketNo = in.readString();
        ticketType = in.readString();
        printCode = in.readString();
        ticketPrice = in.readString();
        seatNum = in.readString();
        int tmpState = in.readInt();
        // The ticket state travels as its ordinal, with -1 meaning null. For example, 1 becomes
        // TicketState.values()[1], so reordering the enum constants changes what a parcel decodes
        // to.
        state = tmpState == -1 ? null : TicketState.values()[tmpState];
        passengerName = in.readString();
        serverPrice = in.readString();
        idType = in.readString();
        insureNo = in.readString();
        insureState = in.readString();
        insurePrice = in.readString();
        otherPrice = in.readString();
        idCard = in.readString();
        birthday = in.readString();
        staTicketNo = in.readString();
        insCompany = in.readString();
        insProduct = in.readString();
        insQueryUrl = in.readString();
        webOrderId = in.readString();
        ticketCode = in.readString();
        passCode = in.readString();
        // The boolean travels as a byte, and any non-zero value reads back as true.
        isChecked = in.readByte() != 0;
        refundFee = in.readString();
        refundPrice = in.readString();
        premiumPrice = in.readString();
        refundServiceCharge = in.readString();
        isFace = in.readString();
        stateDesc = in.readString();
        revenueStrategyPrice = in.readString();
        revenueStrategyTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketNo);
        dest.writeString(ticketType);
        dest.writeString(printCode);
        dest.writeString(ticketPrice);
        dest.writeString(seatNum);
        // Writes -1 for a null state so the reader can tell it apart from ordinal 0.
        dest.writeInt(state == null ? -1 : state.ordinal());
        dest.writeString(passengerName);
        dest.writeString(serverPrice);
        dest.writeString(idType);
        dest.writeString(insureNo);
        dest.writeString(insureState);
        dest.writeString(insurePrice);
        dest.writeString(otherPrice);
        dest.writeString(idCard);
        dest.writeString(birthday);
        dest.writeString(staTicketNo);
        dest.writeString(insCompany);
        dest.writeString(insProduct);
        dest.writeString(insQueryUrl);
        dest.writeString(webOrderId);
        dest.writeString(ticketCode);
        dest.writeString(passCode);
        // Written as 1 or 0 to match the readByte check in the Parcel constructor.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(refundFee);
        dest.writeString(refundPrice);
        dest.writeString(premiumPrice);
        dest.writeString(refundServiceCharge);
        dest.writeString(isFace);
        dest.writeString(stateDesc);
        dest.writeString(revenueStrategyPrice);
        dest.writeString(revenueStrategyTitle);
    }

    /**
     * This returns the same value as getIdCard. The three getters below likewise mirror
     * getInsureNo, getTicketType and getPassengerName.
     */
    public String getIdNo() {
        return idCard;
    }

    public String getInsuranceNo() {
        return insureNo;
    }

    public PassengerType getPassengerType() {
        return getTicketType();
    }

    public String getUserName() {
        return passengerName;
    }

    /**
     * 已出票的车票可退
     */
    public boolean isRefundable() {
        // No other condition, such as insurance or face state, is checked.
        return isSold();
    }
}
