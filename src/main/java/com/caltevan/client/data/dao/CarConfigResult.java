/*
 * Carries a configuration record, made of an optional id, a list of CarBizInfo entries and a
 * maxPerSold string, across Android components as a Parcelable. The outer writeToParcel writes the
 * list with writeTypedList, which calls each entry's own writeToParcel. The Parcel constructor
 * rebuilds the list through createTypedArrayList with CarBizInfo.CREATOR, so the read and write
 * orders of both classes must stay in step.
 */
package com.caltevan.client.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarConfigResult implements Parcelable {

    /**
     * Boxed so a missing id survives parcelling as null via the presence byte written first.
     */
    private Long id;

    /** 业务配置信息 */
    private List<CarBizInfo> bizs;

    private String maxPerSold;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through getBizs.
     */
    public CarConfigResult(Long id, ArrayList bizs, String maxPerSold) {
        this.id = id;
        this.bizs = bizs;
        this.maxPerSold = maxPerSold;
    }

    public CarConfigResult() {
    }

    public final List<CarBizInfo> getBizs() {
        return bizs;
    }

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getMaxPerSold() {
        return maxPerSold;
    }

    public final void setBizs(List<CarBizInfo> bizs) {
        this.bizs = bizs;
    }

    public final void setMaxPerSold(String maxPerSold) {
        this.maxPerSold = maxPerSold;
    }

    /**
     * Reads in the order writeToParcel writes: presence byte, optional long, the typed list, then
     * maxPerSold.
     */
    public CarConfigResult(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // createTypedArrayList reads the element count that writeTypedList wrote first, then
        // builds each element through CarBizInfo.CREATOR; a list written as null comes back as
        // null, not as an empty list.
        bizs = in.createTypedArrayList(CarBizInfo.CREATOR);
        maxPerSold = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // Every element is written by CarBizInfo.writeToParcel, so its three strings must match
        // the reads in the CarBizInfo Parcel constructor.
        dest.writeTypedList(bizs);
        dest.writeString(maxPerSold);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CarConfigResult> CREATOR = new Parcelable.Creator<CarConfigResult>() {
        @Override
        public CarConfigResult createFromParcel(Parcel in) {
            return new CarConfigResult(in);
        }

        @Override
        public CarConfigResult[] newArray(int size) {
            return new CarConfigResult[size];
        }
    };


    /**
     * 业务配置信息
     * */
    public static class CarBizInfo implements Parcelable {

        /** 业务类型 */
        private String bizType;

        /** 业务名称 */
        private String label;

        /** 业务排序 */
        private String sort;

        /**
         * Reads bizType, label and sort in the same order the writeToParcel below writes them;
         * this is the only constructor declared for the class.
         */
        public CarBizInfo(Parcel in) {
            bizType = in.readString();
            label = in.readString();
            sort = in.readString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bizType);
            dest.writeString(label);
            dest.writeString(sort);
        }

        /**
         * Used by the outer Parcel constructor through createTypedArrayList to rebuild each list
         * element.
         */
        public static final Parcelable.Creator<CarBizInfo> CREATOR = new Parcelable.Creator<CarBizInfo>() {
            @Override
            public CarBizInfo createFromParcel(Parcel in) {
                return new CarBizInfo(in);
            }

            @Override
            public CarBizInfo[] newArray(int size) {
                return new CarBizInfo[size];
            }
        };
    }

}
