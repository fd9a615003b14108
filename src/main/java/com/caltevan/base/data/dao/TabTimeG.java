/*
 * Holds one TAB_TIME_G record, a row id plus two strings, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:更新tab时间间隔集合
 */
public class TabTimeG implements Parcelable {

    /**
     * Row key, null until the entity is inserted and TabTimeGDao writes the row id back.
     */
    private Long autoId;
    private String historyTime;
    private String bizTabCode;

    public TabTimeG() {
    }


    public TabTimeG(Parcel in) {
        // The leading byte is the null marker from writeToParcel: 0 means autoId was null and no
        // long follows, and any other value means a long follows.
        autoId = in.readByte() == 0 ? null : in.readLong();
        bizTabCode = in.readString();
        historyTime = in.readString();
    }

    public TabTimeG(Long autoId, String bizTabCode, String historyTime) {
        this.autoId = autoId;
        this.bizTabCode = bizTabCode;
        this.historyTime = historyTime;
    }

    public static final Creator<TabTimeG> CREATOR = new Creator<TabTimeG>() {
        @Override
        public TabTimeG createFromParcel(Parcel in) {
            return new TabTimeG(in);
        }

        @Override
        public TabTimeG[] newArray(int size) {
            return new TabTimeG[size];
        }
    };

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getBizTabCode() {
        return bizTabCode;
    }

    public void setBizTabCode(String bizTabCode) {
        this.bizTabCode = bizTabCode;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A Parcel long cannot carry null, so a null autoId is written as byte 0 alone and any
        // other value as byte 1 followed by the long.
        if (autoId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(autoId);
        }
        parcel.writeString(bizTabCode);
        parcel.writeString(historyTime);
    }
}
