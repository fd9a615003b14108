/*
 * Holds a provider's number, name and picture string and carries them across Android Parcels; of
 * the three, only the name has a getter.
 */
package com.caltevan.client.data.entity.online;

import android.os.Parcel;
import android.os.Parcelable;

public class ProviderInfoResult implements Parcelable {
    private String providerNo;
    private String providerName;
    private String providerPic;

    public ProviderInfoResult() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them (number, name, picture),
     * so changing either order without the other would put values into the wrong fields.
     */
    public ProviderInfoResult(Parcel p) {
        this.providerNo = p.readString();
        this.providerName = p.readString();
        this.providerPic = p.readString();
    }

    public static final Creator<ProviderInfoResult> CREATOR = new Creator<ProviderInfoResult>() {

        @Override
        public ProviderInfoResult createFromParcel(Parcel source) {
            return new ProviderInfoResult(source);
        }

        @Override
        public ProviderInfoResult[] newArray(int size) {
            return new ProviderInfoResult[size];
        }
    };

    public final String getProviderName() {
        return providerName;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.providerNo);
        dest.writeString(this.providerName);
        dest.writeString(this.providerPic);
    }
}
