/*
 * Wraps a list of BannerModel items as a result that can also be passed between Android components
 * as a Parcelable. Only the list goes into the parcel. The fields inherited from BaseResult are
 * neither written nor restored, so they come back at their defaults.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * List of banners
 */
public class BannerResult extends BaseResult implements Parcelable {
    private List<BannerModel> data;

    public List<BannerModel> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole list with Parcel.writeList, which stores each BannerModel through its
        // Parcelable form.
        dest.writeList(this.data);
    }

    public void setData(List<BannerModel> data) {
        this.data = data;
    }

    public BannerResult() {
    }

    protected BannerResult(Parcel in) {
        // Starts from a fresh ArrayList because readList appends to the list it is given.
        // BannerModel's class loader lets the parcel recreate each item.
        this.data = new ArrayList<BannerModel>();
        in.readList(this.data, BannerModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<BannerResult> CREATOR = new Parcelable.Creator<BannerResult>() {
        @Override
        public BannerResult createFromParcel(Parcel source) {
            return new BannerResult(source);
        }

        @Override
        public BannerResult[] newArray(int size) {
            return new BannerResult[size];
        }
    };

    /**
     * Stores the caller's list as is, without copying it.
     */
    public BannerResult(List<BannerModel> data) {
        this.data = data;
    }
}
