/*
 * Holds one route between a start and an end BusCityInfo, together with a row key and a history
 * time, and lets it travel through a Parcel. writeToParcel and the Parcel constructor must use the
 * same order. First comes a flag byte (0 for a null key, or 1 followed by the long), then the
 * history time, then the two cities as parcelables.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusCityLineBean implements Parcelable {
    private Long daoId;
    private String historyTime;

    private BusCityInfo startCity;//出发城市
    private BusCityInfo endCity; //到达城市

    public BusCityLineBean() {
    }

    /**
     * Leaves daoId and historyTime null, so the bean has no key until it is stored.
     */
    public BusCityLineBean(BusCityInfo startCity,
                           BusCityInfo endCity) {
        this.startCity = startCity;
        this.endCity = endCity;
    }

    public BusCityLineBean(Long daoId, String historyTime, BusCityInfo startCity, BusCityInfo endCity) {
        this.daoId = daoId;
        this.historyTime = historyTime;
        this.startCity = startCity;
        this.endCity = endCity;
    }

    public final Long getDaoId() {
        return daoId;
    }

    public final BusCityInfo getEndCity() {
        return endCity;
    }

    public final String getHistoryTime() {
        return historyTime;
    }

    public final BusCityInfo getStartCity() {
        return startCity;
    }

    public final void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public final void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcel has no null marker for a long, so a flag byte comes first and the reader checks
        // it before reading the value.
        if (daoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.daoId);
        }
        dest.writeString(this.historyTime);
        dest.writeParcelable(this.startCity, flags);
        dest.writeParcelable(this.endCity, flags);
    }

    public BusCityLineBean(Parcel in) {
        if (in.readByte() == 0) {
            daoId = null;
        } else {
            daoId = in.readLong();
        }
        this.historyTime = in.readString();
        // The class loader lets readParcelable find BusCityInfo's creator.
        this.startCity = in.readParcelable(BusCityInfo.class.getClassLoader());
        this.endCity = in.readParcelable(BusCityInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BusCityLineBean> CREATOR = new Parcelable.Creator<BusCityLineBean>() {
        @Override
        public BusCityLineBean createFromParcel(Parcel source) {
            return new BusCityLineBean(source);
        }
     
        @Override
        public BusCityLineBean[] newArray(int size) {
            return new BusCityLineBean[size];
        }
    };

    public void setStartCity(BusCityInfo startCity) {
        this.startCity = startCity;
    }

    public void setEndCity(BusCityInfo endCity) {
        this.endCity = endCity;
    }

    /**
     * Returns the same value as getDaoId.
     */
    public Long getId() {
        return daoId;
    }

    /**
     * Writes the same field as setHistoryTime.
     */
    public void setSaveTime(String saveTime) {
        this.historyTime = saveTime;
    }
}
