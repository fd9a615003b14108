/*
 * Holds one rider's identity card: its number, an IdType and a group number, with a display getter
 * that puts in a prompt when the number is empty. As a Parcelable it stores the enum as its
 * ordinal, with -1 for null. clone builds a separate object with the same three values, so the
 * copy can be edited without changing the original.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.util.TextUtil;

public class RiderCardModel implements Parcelable {

    private String cardNo;
    private IdType cardType;
    private String groupNo;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(IdType cardType) {
        this.cardType = cardType;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * When TextUtil.isEmptyString reports cardNo as empty, this returns a fixed Chinese prompt
     * asking the user to complete the ID details. Otherwise it returns the number unchanged.
     */
    public String getShowCardNo(){
        return TextUtil.isEmptyString(cardNo)? "请完善证件信息":cardNo;
    }

    public IdType getCardType() {
        return cardType;
    }

    public String getGroupNo() {
        return groupNo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardNo);
        // The enum is written as its ordinal, with -1 for null. The number maps back correctly
        // only while IdType keeps the same constant order on both the write and the read side.
        dest.writeInt(this.cardType == null ? -1 : this.cardType.ordinal());
        dest.writeString(this.groupNo);
    }

    public RiderCardModel() {
    }

    protected RiderCardModel(Parcel in) {
        this.cardNo = in.readString();
        int tmpCardType = in.readInt();
        // An ordinal of 2 becomes IdType.values()[2], and -1 restores null.
        this.cardType = tmpCardType == -1 ? null : IdType.values()[tmpCardType];
        this.groupNo = in.readString();
    }

    public static final Creator<RiderCardModel> CREATOR = new Creator<RiderCardModel>() {
        public RiderCardModel readRiderCardModel(Parcel source) {
            return new RiderCardModel(source);
        }

        public RiderCardModel[] newRiderCardModelArray(int size) {
            return new RiderCardModel[size];
        }

        @Override
        public RiderCardModel createFromParcel(Parcel source) {
            return readRiderCardModel(source);
        }

        @Override
        public RiderCardModel[] newArray(int size) {
            return newRiderCardModelArray(size);
        }
    };

    @Override
    public RiderCardModel clone() {
        RiderCardModel riderCardModel = new RiderCardModel();
        riderCardModel.setCardNo(this.getCardNo());
        riderCardModel.setCardType(this.getCardType());
        riderCardModel.setGroupNo(this.getGroupNo());
        return riderCardModel;
    }
}
