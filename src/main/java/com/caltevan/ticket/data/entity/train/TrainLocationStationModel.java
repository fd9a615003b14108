/*
 * Holds a station number and name, and can move between Android components as a Parcelable.
 * writeToParcel writes the two strings, and the Parcel constructor reads them back in the same
 * order. CREATOR builds instances from a Parcel.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainLocationStationModel extends BaseTrainResult implements Parcelable {

    private String stationNo;
    private String stationName;

    public String getStationNo() {
        return stationNo;
    }

    public String getStationName() {
        return stationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters: the Parcel constructor reads stationNo first and stationName second, so both
     * sides must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(stationNo);
        parcel.writeString(stationName);
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public TrainLocationStationModel() {
    }

    protected TrainLocationStationModel(Parcel in) {
        this.stationNo = in.readString();
        this.stationName = in.readString();
    }

    /**
     * Android reads this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<TrainLocationStationModel> CREATOR = new Creator<TrainLocationStationModel>() {
        @Override
        public TrainLocationStationModel createFromParcel(Parcel source) {
            return new TrainLocationStationModel(source);
        }

        @Override
        public TrainLocationStationModel[] newArray(int size) {
            return new TrainLocationStationModel[size];
        }
    };

    public TrainLocationStationModel(String stationNo, String stationName) {
        this.stationNo = stationNo;
        this.stationName = stationName;
    }
}
