/*
 * Describes one home-screen icon: the buoy and lconUrl strings, a title, a MainIconTradeType, a
 * PushOpenType and a target URL. An instance can be created empty and filled by setters, created
 * in one call with all six values, or rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor share a fixed field order, and the two enums travel as ordinals.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.MainIconTradeType;
import com.caltevan.ticket.data.enums.PushOpenType;

/**
 * 首页图标model
 */

public class MainIconModel implements Parcelable {

    private String buoy;
    private String lconUrl;
    private String title;
    private MainIconTradeType tradeType;
    private PushOpenType type;
    private String url;

    public MainIconModel() {
    }

    public String getBuoy() {
        return buoy;
    }

    public String getLconUrl() {
        return lconUrl;
    }

    public String getTitle() {
        return title;
    }

    public MainIconTradeType getTradeType() {
        return tradeType;
    }

    public PushOpenType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buoy);
        dest.writeString(this.lconUrl);
        dest.writeString(this.title);
        dest.writeInt(this.tradeType == null ? -1 : this.tradeType.ordinal());
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.url);
    }

    public void setBuoy(String buoy) {
        this.buoy = buoy;
    }

    public void setLconUrl(String lconUrl) {
        this.lconUrl = lconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTradeType(MainIconTradeType tradeType) {
        this.tradeType = tradeType;
    }

    public void setType(PushOpenType type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads in the same order writeToParcel writes. Each -1 becomes null, and any other int
     * indexes values() of its enum, so both sides must use the same enum constant order.
     */
    protected MainIconModel(Parcel in) {
        this.buoy = in.readString();
        this.lconUrl = in.readString();
        this.title = in.readString();
        int tmpTradeType = in.readInt();
        this.tradeType = tmpTradeType == -1 ? null : MainIconTradeType.values()[tmpTradeType];
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : PushOpenType.values()[tmpType];
        this.url = in.readString();
    }

    /**
     * Sets all six fields in one call and stores the arguments as given, null included.
     */
    public MainIconModel(String buoy, String lconUrl, String title, MainIconTradeType tradeType, PushOpenType type, String url) {
        this.buoy = buoy;
        this.lconUrl = lconUrl;
        this.title = title;
        this.tradeType = tradeType;
        this.type = type;
        this.url = url;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<MainIconModel> CREATOR = new Creator<MainIconModel>() {
        @Override
        public MainIconModel createFromParcel(Parcel source) {
            return new MainIconModel(source);
        }

        @Override
        public MainIconModel[] newArray(int size) {
            return new MainIconModel[size];
        }
    };
}
