/*
 * Carries an id, a current message publish time and an older publish time, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in one order: id, msgPublishTime, then oldPublishTime. CREATOR links the two for the
 * framework.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.BaseResult;

public class PublishMessageTimeModel extends BaseResult implements Parcelable{

    /**
     * id has no getter or setter; it only travels through the parcel, written with writeValue so a
     * null Long survives the round trip.
     */
    private Long id;
    private String msgPublishTime;

    private String oldPublishTime;


    public String getMsgPublishTime(){
        return this.msgPublishTime;
    }


    public void setOldPublishTime(String oldPublishTime){
        this.oldPublishTime = oldPublishTime;
    }

    public String getOldPublishTime(){
        return this.oldPublishTime;
    }

    public void setMsgPublishTime(String msgPublishTime){
        this.msgPublishTime = msgPublishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.msgPublishTime);
        dest.writeString(this.oldPublishTime);
    }

    public PublishMessageTimeModel() {
    }

    protected PublishMessageTimeModel(Parcel in) {
        // readValue returns Object, hence the cast; a null id written earlier comes back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.msgPublishTime = in.readString();
        this.oldPublishTime = in.readString();
    }

    /**
     * The framework calls createFromParcel and newArray, and both delegate to the named helper
     * methods.
     */
    public static final Parcelable.Creator<PublishMessageTimeModel> CREATOR = new Parcelable.Creator<PublishMessageTimeModel>() {
        public PublishMessageTimeModel readPublishMessageTimeModel(Parcel source) {
            return new PublishMessageTimeModel(source);
        }

        public PublishMessageTimeModel[] newPublishMessageTimeModelArray(int size) {
            return new PublishMessageTimeModel[size];
        }

        @Override
        public PublishMessageTimeModel createFromParcel(Parcel source) {
            return readPublishMessageTimeModel(source);
        }

        @Override
        public PublishMessageTimeModel[] newArray(int size) {
            return newPublishMessageTimeModelArray(size);
        }
    };

    /**
     * id is left null by this constructor.
     */
    public PublishMessageTimeModel(String msgPublishTime, String oldPublishTime) {
        this.msgPublishTime = msgPublishTime;
        this.oldPublishTime = oldPublishTime;
    }
}
