/*
 * Holds one configuration record with string id, name, value and remark fields plus an optional
 * database row id (daoId), and is Parcelable for passing between Android components. The parcel
 * layout is a presence byte, then the daoId long when present, then id, name, value and remark as
 * strings. The parcel constructor must read in exactly the order writeToParcel writes, or every
 * later field shifts.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigTrainBean implements Parcelable {
    private Long daoId;
    private String id;
    private String name;
    private String value;
    private String remark;

    public ConfigTrainBean() {
    }

    /**
     * A flag byte of 0 means daoId was null and no long follows. The string id field is separate
     * from the numeric daoId and is read as an ordinary string.
     */
    public ConfigTrainBean(Parcel in) {
        this.daoId = in.readByte() == 0 ? null : in.readLong();
        this.id = in.readString();
        this.name = in.readString();
        this.value = in.readString();
        this.remark = in.readString();
    }

    /**
     * Used when reading rows. A null daoId makes the entity count as not yet stored, and the id is
     * assigned on insert.
     */
    public ConfigTrainBean(Long daoId, String id, String name, String value, String remark) {
        this.daoId = daoId;
        this.id = id;
        this.name = name;
        this.value = value;
        this.remark = remark;
    }

    public static final Creator<ConfigTrainBean> CREATOR = new Creator<ConfigTrainBean>() {
        @Override
        public ConfigTrainBean createFromParcel(Parcel in) {
            return new ConfigTrainBean(in);
        }

        @Override
        public ConfigTrainBean[] newArray(int size) {
            return new ConfigTrainBean[size];
        }
    };

    public final Long getDaoId() {
        return daoId;
    }

    public final void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    public final String getRemark() {
        return remark;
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
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.remark);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
