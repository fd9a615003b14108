/*
 * Carries nine string fields for a home-page web entry (image and static addresses, URL, title,
 * user token, timestamps and id) and makes them Parcelable so the entry can be passed between
 * Android components. writeToParcel and the Parcel constructor move the fields in one fixed order.
 * CREATOR connects the two so the framework can rebuild instances. No field has a setter, so after
 * construction the values are only read through the getters.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页网页地址model
 */

public class IndexHtmlModel implements Parcelable {

    private String imageAccessUrl;
    private String userToken;
    private String createdAt;
    private String updatedAt;
    private String url;
    private String title;
    private String staticAccessUrl;
    private String startAt;
    private String id;

    public String getImageAccessUrl() {
        return imageAccessUrl;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getStaticAccessUrl() {
        return staticAccessUrl;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageAccessUrl);
        dest.writeString(this.userToken);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.staticAccessUrl);
        dest.writeString(this.startAt);
        dest.writeString(this.id);
    }

    /**
     * Leaves every field null.
     */
    public IndexHtmlModel() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; a null string written there comes
     * back as null.
     */
    protected IndexHtmlModel(Parcel in) {
        this.imageAccessUrl = in.readString();
        this.userToken = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.staticAccessUrl = in.readString();
        this.startAt = in.readString();
        this.id = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an empty typed array of the requested size.
     */
    public static final Parcelable.Creator<IndexHtmlModel> CREATOR = new Creator<IndexHtmlModel>() {
        @Override
        public IndexHtmlModel createFromParcel(Parcel source) {
            return new IndexHtmlModel(source);
        }

        @Override
        public IndexHtmlModel[] newArray(int size) {
            return new IndexHtmlModel[size];
        }
    };
}
