/*
 * Wraps the list of passengers returned by the server so it can be passed between Android
 * components as a Parcelable. Only the data list is written, and each passenger is rebuilt through
 * TicketPassengerModel.CREATOR.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

import java.util.List;

public class TicketPassengerResult extends BaseTrainResult implements Parcelable {
    private List<TicketPassengerModel> data;

    public List<TicketPassengerModel> getData() {
        return data;
    }

    public void setData(List<TicketPassengerModel> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole parcel form is this one typed list. A null list is recorded as null and comes
        // back as null.
        dest.writeTypedList(this.data);
    }

    public TicketPassengerResult() {
    }

    /**
     * Reads the list written by writeToParcel. The element conversion is done by
     * TicketPassengerModel.CREATOR.
     */
    protected TicketPassengerResult(Parcel in) {
        this.data = in.createTypedArrayList(TicketPassengerModel.CREATOR);
    }

    public TicketPassengerResult(List<TicketPassengerModel> data) {
        this.data = data;
    }

    public static final Parcelable.Creator<TicketPassengerResult> CREATOR = new Parcelable.Creator<TicketPassengerResult>() {
        @Override
        public TicketPassengerResult createFromParcel(Parcel source) {
            return new TicketPassengerResult(source);
        }

        @Override
        public TicketPassengerResult[] newArray(int size) {
            return new TicketPassengerResult[size];
        }
    };
}
