/*
 * A saved search that pairs a name with start and end TrainTarget stations, mutable through
 * setters and parcelable between Android components. The fields are written and read in one order
 * (name, start, end), with the stations nested as Parcelables.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.dao.TrainTarget;

/**
 * 搜索城市保存
 */
public class HistoryModel implements Parcelable {

    private String name;
    private TrainTarget startCity;
    private TrainTarget endCity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TrainTarget getStartCity() {
        return startCity;
    }

    public void setStartCity(TrainTarget startCity) {
        this.startCity = startCity;
    }

    public TrainTarget getEndCity() {
        return endCity;
    }

    public void setEndCity(TrainTarget endCity) {
        this.endCity = endCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeParcelable records each value's class name before its data, so the reader can
        // rebuild the right type with the class loader it is given.
        dest.writeParcelable(this.startCity, flags);
        dest.writeParcelable(this.endCity, flags);
    }

    public HistoryModel() {
    }

    protected HistoryModel(Parcel in) {
        this.name = in.readString();
        // TrainTarget's class loader is passed so the app's own class can be found when
        // unparceling. The two station reads must stay in write order.
        this.startCity = in.readParcelable(TrainTarget.class.getClassLoader());
        this.endCity = in.readParcelable(TrainTarget.class.getClassLoader());
    }

    public static final Parcelable.Creator<HistoryModel> CREATOR = new Parcelable.Creator<HistoryModel>() {
        @Override
        public HistoryModel createFromParcel(Parcel source) {
            return new HistoryModel(source);
        }

        @Override
        public HistoryModel[] newArray(int size) {
            return new HistoryModel[size];
        }
    };
}
