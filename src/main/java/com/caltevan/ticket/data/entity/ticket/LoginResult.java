/*
 * Holds the user token and phone-binding flag returned by login, and makes them Parcelable so they
 * can be passed between Android components.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.BooleanType;

/**
 * 登录结果
 */

public class LoginResult extends BaseTrainResult implements Parcelable{

    private String userToken;
    private BooleanType isBindingPhone;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public BooleanType getIsBindingPhone() {
        return isBindingPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userToken);
        dest.writeInt(this.isBindingPhone == null ? -1 : this.isBindingPhone.ordinal());
    }

    public LoginResult() {
    }

    protected LoginResult(Parcel in) {
        this.userToken = in.readString();
        int tmpIsBindingPhone = in.readInt();
        // Maps the ordinal back through BooleanType.values(), and -1 restores null. Reordering the
        // enum constants changes which value a parcel decodes to: ordinal 0 means whichever
        // constant is declared first.
        this.isBindingPhone = tmpIsBindingPhone == -1 ? null : BooleanType.values()[tmpIsBindingPhone];
    }

    public static final Parcelable.Creator<LoginResult> CREATOR = new Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
