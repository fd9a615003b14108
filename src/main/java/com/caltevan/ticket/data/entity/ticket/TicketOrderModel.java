/*
 * Holds a compact order summary that can be passed between Android components through a Parcel.
 * The getters derive display values: the end-point name falls back to the stop name, the target
 * place type comes from whichever number is present, and the total price is formatted. The Parcel
 * constructor and writeToParcel must handle fields in exactly the same order. Enums travel as
 * their ordinal, with -1 standing for null.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.TextUtil;

public class TicketOrderModel implements Parcelable {
    private BooleanType canDelete;
    private String orderNo;
    private String totalPrice;
    private OrderState status;
    private String ticketCount;
    private String drvTime;
    private ShiftType schTypeId;
    private String startStationNo;
    private String startStationName;
    private String stopName;
    private String targetStationNo;
    private String targetStationName;
    private String targetCityNo;
    private String targetCityName;
    private String ticketCode;
    private BooleanType isDisplayETicket;
    /**
     * Typed as ShiftType here, so it is parcelled as an ordinal like the other enums.
     */
    private ShiftType ETicketDisplayType;
    private String passCode;
    private ScheduleType scheduleType;

    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    public BooleanType getCanDelete() {
        return canDelete;
    }

    /**
     * Picks the most specific target that has a number: station first, then city, else
     * DESTINATION. Example: an empty station number with city number "310" gives CITY.
     */
    public PlaceType getTargetPlaceType() {
        if (!TextUtil.isEmptyString(targetStationNo)) {
            return PlaceType.STATION;
        } else if (!TextUtil.isEmptyString(targetCityNo)) {
            return PlaceType.CITY;
        } else {
            return PlaceType.DESTINATION;
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalPrice() {
        // Empty text gives "0", unlike the detail model's "". Otherwise the value is parsed as a
        // double and reformatted by TextUtil.subZeroAndDot.
        return TextUtil.isEmptyString(totalPrice) ? "0" : TextUtil.subZeroAndDot(Double.parseDouble(totalPrice));
    }

    public OrderState getStatus() {
        return status;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public String getDrvTime() {
        return drvTime;
    }

    public ShiftType getSchTypeId() {
        return schTypeId;
    }

    public String getStartStationNo() {
        return startStationNo;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStopName() {
        return stopName;
    }

    /**
     * Falls back to stopName when no target station name is present.
     */
    public String getShowEndName() {
        return TextUtil.isEmptyString(targetStationName)?stopName:targetStationName;
    }

    public String getTargetStationNo() {
        return targetStationNo;
    }

    public String getTargetStationName() {
        return targetStationName;
    }

    public String getTargetCityNo() {
        return targetCityNo;
    }

    public String getTargetCityName() {
        return targetCityName;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public BooleanType getIsDisplayETicket() {
        return isDisplayETicket;
    }

    public ShiftType getETicketDisplayType() {
        return ETicketDisplayType;
    }

    public String getPassCode() {
        return passCode;
    }

    /**
     * Static factory that Android's Parcelable machinery looks up to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<TicketOrderModel> CREATOR = new Parcelable.Creator<TicketOrderModel>() {
        @Override
        public TicketOrderModel createFromParcel(Parcel source) {
            return new TicketOrderModel(source);
        }

        @Override
        public TicketOrderModel[] newArray(int size) {
            return new TicketOrderModel[size];
        }
    };

    public TicketOrderModel() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods together. Each enum int of -1 becomes null; any other value
     * indexes values(), so reordering enum constants changes what old parcels decode to.
     */
    protected TicketOrderModel(Parcel in) {
        this.orderNo = in.readString();
        this.totalPrice = in.readString();
        int tmpStatus = in.readInt();
        // Example: a stored 2 becomes OrderState.values()[2], the third declared constant.
        this.status = tmpStatus == -1 ? null : OrderState.values()[tmpStatus];
        this.ticketCount = in.readString();
        this.drvTime = in.readString();
        int tmpSchTypeId = in.readInt();
        this.schTypeId = tmpSchTypeId == -1 ? null : ShiftType.values()[tmpSchTypeId];
        this.startStationNo = in.readString();
        this.startStationName = in.readString();
        this.stopName = in.readString();
        this.targetStationNo = in.readString();
        this.targetStationName = in.readString();
        this.targetCityNo = in.readString();
        this.targetCityName = in.readString();
        this.ticketCode = in.readString();
        int tmpIsDisplayETicket = in.readInt();
        this.isDisplayETicket = tmpIsDisplayETicket == -1 ? null : BooleanType.values()[tmpIsDisplayETicket];
        int tmpETicketDisplayType = in.readInt();
        this.ETicketDisplayType = tmpETicketDisplayType == -1 ? null : ShiftType.values()[tmpETicketDisplayType];
        this.passCode = in.readString();
        int tmpCanDelete = in.readInt();
        this.canDelete = tmpCanDelete == -1 ? null : BooleanType.values()[tmpCanDelete];
        int tmpScheduleType = in.readInt();
        this.scheduleType = tmpScheduleType == -1 ? null : ScheduleType.values()[tmpScheduleType];
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written directly and each enum as ordinal or -1. canDelete and scheduleType
        // come last, after passCode, and the constructor reads them back in that same position.
        dest.writeString(this.orderNo);
        dest.writeString(this.totalPrice);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.ticketCount);
        dest.writeString(this.drvTime);
        dest.writeInt(this.schTypeId == null ? -1 : this.schTypeId.ordinal());
        dest.writeString(this.startStationNo);
        dest.writeString(this.startStationName);
        dest.writeString(this.stopName);
        dest.writeString(this.targetStationNo);
        dest.writeString(this.targetStationName);
        dest.writeString(this.targetCityNo);
        dest.writeString(this.targetCityName);
        dest.writeString(this.ticketCode);
        dest.writeInt(this.isDisplayETicket == null ? -1 : this.isDisplayETicket.ordinal());
        dest.writeInt(this.ETicketDisplayType == null ? -1 : this.ETicketDisplayType.ordinal());
        dest.writeString(this.passCode);
        dest.writeInt(this.canDelete == null ? -1 : this.canDelete.ordinal());
        dest.writeInt(this.scheduleType == null ? -1 : this.scheduleType.ordinal());
    }
}
