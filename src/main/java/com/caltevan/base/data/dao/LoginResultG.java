/*
 * Holds the fields of a login response and lets them pass between Android components as a
 * Parcelable. Fields are set through the all-fields constructor or read back from a Parcel, and
 * after construction only id can change, through setId. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because CREATOR relies on that to rebuild instances.
 */
package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginResultG implements Parcelable {

    /**
     * This nullable key is written to a parcel behind a presence byte, since a Parcel has no
     * direct form for a null Long.
     */
    private Long id;
    private String channelCode;
    private String gender;
    private String newUser;
    private String phone;
    private String regChannelCode;
    private String userName;
    private String userNo;
    private String userToken;
    private String needUpdateSelf;
    private String selfUpdateToken;

    /**
     * Leaves every field null.
     */
    public LoginResultG() {
    }

    public LoginResultG(Long id, String channelCode, String gender, String newUser, String phone, String regChannelCode, String userName, String userNo, String userToken, String needUpdateSelf, String selfUpdateToken) {
        this.id = id;
        this.channelCode = channelCode;
        this.gender = gender;
        this.newUser = newUser;
        this.phone = phone;
        this.regChannelCode = regChannelCode;
        this.userName = userName;
        this.userNo = userNo;
        this.userToken = userToken;
        this.needUpdateSelf = needUpdateSelf;
        this.selfUpdateToken = selfUpdateToken;
    }

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getChannelCode() {
        return channelCode;
    }

    public final String getGender() {
        return gender;
    }

    public final String getNewUser() {
        return newUser;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getRegChannelCode() {
        return regChannelCode;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getUserNo() {
        return userNo;
    }

    public final String getUserToken() {
        return userToken;
    }

    public final String getNeedUpdateSelf() {
        return needUpdateSelf;
    }

    public final String getSelfUpdateToken() {
        return selfUpdateToken;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A flag byte goes first: a null id writes only the byte 0, while id 42 writes the byte 1
        // followed by the long 42. The Parcel constructor reads that byte to decide whether a long
        // follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        // The string fields follow in a fixed order. writeString accepts null, and readString
        // returns it as null.
        dest.writeString(this.channelCode);
        dest.writeString(this.gender);
        dest.writeString(this.newUser);
        dest.writeString(this.phone);
        dest.writeString(this.regChannelCode);
        dest.writeString(this.userName);
        dest.writeString(this.userNo);
        dest.writeString(this.userToken);
        dest.writeString(this.needUpdateSelf);
        dest.writeString(this.selfUpdateToken);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reading any field out of order would shift
     * every later string into the wrong field.
     */
    public LoginResultG(Parcel in) {
        this.id = in.readByte() == 0 ? null : in.readLong();
        this.channelCode = in.readString();
        this.gender = in.readString();
        this.newUser = in.readString();
        this.phone = in.readString();
        this.regChannelCode = in.readString();
        this.userName = in.readString();
        this.userNo = in.readString();
        this.userToken = in.readString();
        this.needUpdateSelf = in.readString();
        this.selfUpdateToken = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects from a parcel.
     * newArray returns a typed array of the requested size with all elements null.
     */
    public static final Creator<LoginResultG> CREATOR = new Creator<LoginResultG>() {
        @Override
        public LoginResultG createFromParcel(Parcel source) {
            return new LoginResultG(source);
        }

        @Override
        public LoginResultG[] newArray(int size) {
            return new LoginResultG[size];
        }
    };
}
