/*
 * Holds the outcome of matching coupons to an order: a list of Coupons plus trade type, usable
 * count, per-person figure and a selection enum. Both the outer class and the nested Coupons
 * travel through a Parcel. The outer class writes the list with writeTypedList and reads it back
 * with createTypedArrayList using Coupons.CREATOR. Enums travel as ordinals, with -1 standing for
 * null.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import enums.CouponDescType;
import enums.CouponSelect;

public class CouponMatchResult implements Parcelable{

    /**
     * The list is rebuilt from the parcel by Coupons.CREATOR, element by element.
     */
    private ArrayList<CouponMatchResult.Coupons> coupons;
    private String tradeType;
    private String useableCount;
    private String cupPerPerson;
    /**
     * 优惠券选择
     */
    private CouponSelect cupSelect;

    public CouponMatchResult(){}

    public CouponMatchResult(Parcel in) {
        coupons = new ArrayList<>();
        // This reads what writeTypedList wrote in writeToParcel; a list written as null comes back
        // null.
        coupons = in.createTypedArrayList(Coupons.CREATOR);
        tradeType = in.readString();
        useableCount = in.readString();
        cupPerPerson = in.readString();
        int cupSelectTmp = in.readInt();
        // For example, -1 gives null and 0 gives CouponSelect.values()[0]. Reordering the enum's
        // constants changes what a parcel decodes to.
        cupSelect = cupSelectTmp == -1 ? null : CouponSelect.values()[cupSelectTmp];
    }

    public static final Creator<CouponMatchResult> CREATOR = new Creator<CouponMatchResult>() {
        @Override
        public CouponMatchResult createFromParcel(Parcel in) {
            return new CouponMatchResult(in);
        }

        @Override
        public CouponMatchResult[] newArray(int size) {
            return new CouponMatchResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The list must be written first because the Parcel constructor reads it first.
        parcel.writeTypedList(coupons);
        parcel.writeString(tradeType);
        parcel.writeString(useableCount);
        parcel.writeString(cupPerPerson);
        parcel.writeInt(cupSelect == null ? -1 : cupSelect.ordinal());
    }

    /**
     * All fields are final and the only constructor takes a Parcel, so instances here are created
     * only by reading a parcel.
     */
    public static class Coupons implements Parcelable{

        private final String cpdDescAmount;
        private final String cpdExp;
        private final String cpdId;
        private final String cpdName;
        private final String cpdSate;
        private final String cpdStart;
        private final String id;
        private final String reduceAmount;
        private final String userId;
        private final CouponDescType cpdDescType;

        public Coupons(Parcel in) {
            cpdDescAmount = in.readString();
            cpdExp = in.readString();
            cpdId = in.readString();
            cpdName = in.readString();
            cpdSate = in.readString();
            cpdStart = in.readString();
            id = in.readString();
            reduceAmount = in.readString();
            userId = in.readString();
            int cpdDescTypeTmp = in.readInt();
            // The same ordinal scheme as the outer cupSelect: -1 means null.
            cpdDescType = cpdDescTypeTmp == -1 ? null : CouponDescType.values()[cpdDescTypeTmp];
        }

        public static final Creator<Coupons> CREATOR = new Creator<Coupons>() {
            @Override
            public Coupons createFromParcel(Parcel in) {
                return new Coupons(in);
            }

            @Override
            public Coupons[] newArray(int size) {
                return new Coupons[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The write order must match the Coupons Parcel constructor string for string, with
            // the enum ordinal last.
            parcel.writeString(cpdDescAmount);
            parcel.writeString(cpdExp);
            parcel.writeString(cpdId);
            parcel.writeString(cpdName);
            parcel.writeString(cpdSate);
            parcel.writeString(cpdStart);
            parcel.writeString(id);
            parcel.writeString(reduceAmount);
            parcel.writeString(userId);
            parcel.writeInt(cpdDescType == null ? -1 : cpdDescType.ordinal());
        }
    }
}
