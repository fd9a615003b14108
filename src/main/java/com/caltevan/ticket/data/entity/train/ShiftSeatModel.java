/*
 * One seat class offered on a train: name, price, state and remaining count as strings, plus the
 * SeatType, an outside class string and a UI selection flag. equals and hashCode look only at
 * seatName, so sets and list lookups treat two models with the same name as one seat. getPriceInt
 * and getIntSeat turn the string fields into numbers, and clone and the Parcelable methods make
 * copies.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.util.TextUtil;

public class ShiftSeatModel implements Parcelable {
    private String seatName;        //席别名称
    private String price;           //票价
    private String seatState;       //车票状态
    private String seats;           //剩余票数
    private SeatType seatClass;       //席别
    private String outSeatClass;
    private boolean isCheck;        //是否选中

    public ShiftSeatModel() {
    }

    /**
     * seatName must be non-null before hashing, since hashCode is called on it directly; this
     * matches equals, which also compares only the name.
     */
    @Override
    public int hashCode() {
        return seatName.hashCode();
    }

    /**
     * Compares only seatName, ignoring price, count and selection. The other object's name must be
     * non-null, because equals is called on it.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ShiftSeatModel && ((ShiftSeatModel)obj).getSeatName().equals(this.seatName);
    }

    /**
     * Copies every field including isCheck, so a selection can be changed on the copy alone.
     */
    @Override
    public ShiftSeatModel clone(){
        ShiftSeatModel seatModel =  new ShiftSeatModel();
        seatModel.setCheck(this.isCheck);
        seatModel.setOutSeatClass(this.getOutSeatClass());
        seatModel.setPrice(this.getPrice());
        seatModel.setSeatClass(this.getSeatClass());
        seatModel.setSeatName(this.getSeatName());
        seatModel.setSeats(this.getSeats());
        seatModel.setSeatState(this.getSeatState());
        return seatModel;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeatState(String seatState) {
        this.seatState = seatState;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setSeatClass(SeatType seatClass) {
        this.seatClass = seatClass;
    }

    public void setOutSeatClass(String outSeatClass) {
        this.outSeatClass = outSeatClass;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns price as a double: 0 when empty, and NumberFormatException for non-numeric text.
     */
    public double getPriceInt(){
        return TextUtil.isEmptyString(price) ?
                0 : Double.parseDouble(price);
    }

    public String getSeatState() {
        return seatState;
    }

    public String getSeats() {
        return seats;
    }

    /**
     * Remaining seats as an int, 0 when empty; for example, "12" gives 12, and a non-numeric value
     * throws NumberFormatException.
     */
    public int getIntSeat(){
        return TextUtil.isEmptyString(seats) ?
                0 : Integer.parseInt(seats);
    }

    public SeatType getSeatClass() {
        return seatClass;
    }

    public String getOutSeatClass() {
        return outSeatClass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seatName);
        dest.writeString(this.price);
        dest.writeString(this.seatState);
        dest.writeString(this.seats);
        dest.writeInt(this.seatClass == null ? -1 : this.seatClass.ordinal());
        dest.writeString(this.outSeatClass);

    }

    /**
     * Reads the six parceled fields in the order writeToParcel writes them and maps -1 back to a
     * null seatClass.
     */
    protected ShiftSeatModel(Parcel in) {
        this.seatName = in.readString();
        this.price = in.readString();
        this.seatState = in.readString();
        this.seats = in.readString();
        int tmpSeatClass = in.readInt();
        this.seatClass = tmpSeatClass == -1 ? null : SeatType.values()[tmpSeatClass];
        this.outSeatClass = in.readString();
    }

    public static final Creator<ShiftSeatModel> CREATOR = new Creator<ShiftSeatModel>() {
        @Override
        public ShiftSeatModel createFromParcel(Parcel source) {
            return new ShiftSeatModel(source);
        }

        @Override
        public ShiftSeatModel[] newArray(int size) {
            return new ShiftSeatModel[size];
        }
    };
}
