/*
 * Describes one seat class of a train, with its price and remaining seat count kept as text and
 * parsed on demand. It is parceled in the fixed field order shared by writeToParcel and the Parcel
 * constructor. Equality and hashing use only seatName, so two entries with the same name count as
 * the same in sets and list lookups.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import enums.SeatClass;

import com.caltevan.lib.util.TextUtil;

import lombok.Getter;
import lombok.Setter;

public class TrainShiftSeatInfo implements Parcelable {

    @Getter
    private SeatClass seatClass;

    private String outSeatClass;

    private String price;
    @Getter
    private String seatName;
    private String seatState;
    private String seats;

    @Getter
    @Setter
    private boolean isCheck;

    public TrainShiftSeatInfo() {
    }

    public TrainShiftSeatInfo(Parcel in) {
        seatName = in.readString();
        price = in.readString();
        seatState = in.readString();
        seats = in.readString();
        int tmpSeatClass = in.readInt();
        // -1 stands for a null SeatClass; any other int is its ordinal.
        seatClass = tmpSeatClass == -1 ? null : SeatClass.values()[tmpSeatClass];
        outSeatClass = in.readString();
    }

    public static final Creator<TrainShiftSeatInfo> CREATOR = new Creator<TrainShiftSeatInfo>() {
        @Override
        public TrainShiftSeatInfo createFromParcel(Parcel in) {
            return new TrainShiftSeatInfo(in);
        }

        @Override
        public TrainShiftSeatInfo[] newArray(int size) {
            return new TrainShiftSeatInfo[size];
        }
    };

    public int getSeatCount() {
        // Null or empty seats text gives 0, so "5" gives 5 and "" gives 0.
        return TextUtil.isEmptyString(seats) ? 0 : Integer.parseInt(seats);
    }

    public String getPrice() {
        return price;
    }

    public double getPriceValue() {
        // Parses price as a double, so "128.5" gives 128.5 and empty text gives 0.0.
        return TextUtil.isEmptyString(price) ? 0 : Double.parseDouble(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seatName);
        dest.writeString(price);
        dest.writeString(seatState);
        dest.writeString(seats);
        dest.writeInt(seatClass == null ? -1 : seatClass.ordinal());
        dest.writeString(outSeatClass);
    }

    /**
     * Compares by seatName alone, matching hashCode so hashed collections agree with equals.
     */
    @Override
    public boolean equals(Object obj) {
        TrainShiftSeatInfo info = (TrainShiftSeatInfo) obj;
        return info.seatName.equals(this.seatName);
    }

    @Override
    public int hashCode() {
        return seatName.hashCode();
    }

    /**
     * Builds an independent entry including the isCheck flag, so selection can change on the copy
     * alone.
     */
    public TrainShiftSeatInfo copy(){
        TrainShiftSeatInfo item = new TrainShiftSeatInfo();
        item.isCheck = this.isCheck;
        item.outSeatClass = this.outSeatClass;
        item.price = this.price;
        item.seatClass = this.seatClass;
        item.seatName = this.seatName;
        item.seats = this.seats;
        item.seatState = this.seatState;
        return item;
    }

    public boolean isChecked() {
        return isCheck;
    }

    public void setChecked(boolean checked) {
        this.isCheck = checked;
    }

    public int getCount() {
        return getSeatCount();
    }

    public String getPriceText() {
        return price == null ? "" : price;
    }

    public String getSeatType() {
        // Prefers the type text of the known SeatClass and falls back to outSeatClass when no
        // SeatClass was set.
        return seatClass == null ? outSeatClass : seatClass.getType();
    }
}
