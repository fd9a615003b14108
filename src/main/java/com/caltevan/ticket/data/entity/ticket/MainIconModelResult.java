/*
 * Wraps a list of MainIconModel as the data of a BaseResult and makes the list Parcelable.
 * writeToParcel stores the list with writeTypedList. The Parcel constructor rebuilds it with
 * createTypedArrayList through MainIconModel.CREATOR, so each element passes through
 * MainIconModel's own parcel code.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.BaseResult;

import java.util.List;

/**
 * 主页图标列表result
 */

public class MainIconModelResult extends BaseResult implements Parcelable {

    private List<MainIconModel> data;

    public MainIconModelResult() {
    }

    public List<MainIconModel> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the list is written. A null list is recorded as length -1 and comes back as null.
        dest.writeTypedList(this.data);
    }

    public void setData(List<MainIconModel> data) {
        this.data = data;
    }

    public MainIconModelResult(List<MainIconModel> data) {
        this.data = data;
    }

    protected MainIconModelResult(Parcel in) {
        // Produces a new ArrayList of new MainIconModel objects, not the list instance that was
        // written.
        this.data = in.createTypedArrayList(MainIconModel.CREATOR);
    }

    public static final Parcelable.Creator<MainIconModelResult> CREATOR = new Creator<MainIconModelResult>() {
        @Override
        public MainIconModelResult createFromParcel(Parcel source) {
            return new MainIconModelResult(source);
        }

        @Override
        public MainIconModelResult[] newArray(int size) {
            return new MainIconModelResult[size];
        }
    };
}
