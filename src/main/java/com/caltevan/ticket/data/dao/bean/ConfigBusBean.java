/*
 * Holds one string key/value pair plus an optional database row id (daoId), and can be passed
 * between Android components as a Parcelable. A parcel carries no field names, so the parcel
 * constructor and writeToParcel must keep the same field order. CREATOR rebuilds instances through
 * the parcel constructor.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigBusBean implements Parcelable {
    private Long daoId;
    private String key;
    private String value;

    public ConfigBusBean() {
    }

    /**
     * Reads a flag byte first. A 0 means daoId was null and no long follows; any other value means
     * the id long comes next, followed by key and value.
     */
    public ConfigBusBean(Parcel in) {
        this.daoId = in.readByte() == 0 ? null : in.readLong();
        this.key = in.readString();
        this.value = in.readString();
    }

    /**
     * Used by the DAO when reading rows. A null daoId marks an entity that has not been inserted
     * yet, and SQLite then assigns the id on insert.
     */
    public ConfigBusBean(Long daoId, String key, String value) {
        this.daoId = daoId;
        this.key = key;
        this.value = value;
    }

    public static final Creator<ConfigBusBean> CREATOR = new Creator<ConfigBusBean>() {
        @Override
        public ConfigBusBean createFromParcel(Parcel in) {
            return new ConfigBusBean(in);
        }

        @Override
        public ConfigBusBean[] newArray(int size) {
            return new ConfigBusBean[size];
        }
    };

    public final Long getDaoId() {
        return daoId;
    }

    public final void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A leading byte marks whether daoId is present
        if (daoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(daoId);
        }
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
