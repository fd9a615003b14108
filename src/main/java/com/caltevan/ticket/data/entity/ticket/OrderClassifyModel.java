/*
 * Describes one order category entry (image URL, title, a MainIconTradeType, a PushOpenType and a
 * target URL) and makes it Parcelable. writeToParcel and the Parcel constructor share one field
 * order, with the two enums carried as ordinals. No field has a setter.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.MainIconTradeType;
import com.caltevan.ticket.data.enums.PushOpenType;

/**
 * 订单分类Model
 */

public class OrderClassifyModel implements Parcelable {

    private String imgUrlEx;
    private String title;
    private MainIconTradeType tradeType;
    private PushOpenType type;
    private String url;

    public String getImgUrlEx() {
        return imgUrlEx;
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
        dest.writeString(this.imgUrlEx);
        dest.writeString(this.title);
        dest.writeInt(this.tradeType == null ? -1 : this.tradeType.ordinal());
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.url);
    }

    public OrderClassifyModel() {
    }

    /**
     * Reads back in the write order. -1 gives null, and any other int indexes the enum's values(),
     * so the enum constant order must match between writer and reader.
     */
    protected OrderClassifyModel(Parcel in) {
        this.imgUrlEx = in.readString();
        this.title = in.readString();
        int tmpTradeType = in.readInt();
        this.tradeType = tmpTradeType == -1 ? null : MainIconTradeType.values()[tmpTradeType];
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : PushOpenType.values()[tmpType];
        this.url = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<OrderClassifyModel> CREATOR = new Creator<OrderClassifyModel>() {
        @Override
        public OrderClassifyModel createFromParcel(Parcel source) {
            return new OrderClassifyModel(source);
        }

        @Override
        public OrderClassifyModel[] newArray(int size) {
            return new OrderClassifyModel[size];
        }
    };
}
