/*
 * Carries an account's passenger contacts plus the account number, and makes both Parcelable. The
 * list is written with writeTypedList and read back with createTypedArrayList through
 * PassengerModel.CREATOR, followed by the account number as a string. Each passenger therefore
 * passes through its own parcel code.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.entity.train.PassengerModel;

import java.util.List;

/**
 * 乘客信息Result
 */

public class PassengerResult extends BaseTrainResult implements Parcelable {

    private List<PassengerModel> contacts;
    private String accountNo;

    public PassengerResult(List<PassengerModel> contacts, String accountNo) {
        this.contacts = contacts;
        this.accountNo = accountNo;
    }

    public List<PassengerModel> getContacts() {
        return contacts;
    }

    public String getAccountNo() {
        return accountNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list first, then accountNo. The Parcel constructor reads in this order, and
        // swapping the two would misread both.
        dest.writeTypedList(this.contacts);
        dest.writeString(this.accountNo);
    }

    public void setContacts(List<PassengerModel> contacts) {
        this.contacts = contacts;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public PassengerResult() {
    }

    protected PassengerResult(Parcel in) {
        // Builds a new ArrayList of new PassengerModel objects. A list written as null comes back
        // as null.
        this.contacts = in.createTypedArrayList(PassengerModel.CREATOR);
        this.accountNo = in.readString();
    }

    public static final Parcelable.Creator<PassengerResult> CREATOR = new Creator<PassengerResult>() {
        @Override
        public PassengerResult createFromParcel(Parcel source) {
            return new PassengerResult(source);
        }

        @Override
        public PassengerResult[] newArray(int size) {
            return new PassengerResult[size];
        }
    };
}
