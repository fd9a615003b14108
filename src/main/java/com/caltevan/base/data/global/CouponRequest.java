/*
 * Carries a coupon query's order data (order time, user, channel, amount, trade type, ticket count
 * and price) across Android Parcel boundaries. It also carries one AttachArgs of region and line
 * strings and a list of CouponCardInfo entries. Each of the three classes writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in the very same order. Each static
 * CREATOR lets the framework rebuild its class; the outer class nests AttachArgs as a single
 * parcelable and the cards as a typed list.
 */
package com.caltevan.base.data.global;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponRequest implements Parcelable {

    public String orderTime;

    public String userNo;

    public String channelCode;

    public AttachArgs attachArgs;

    public List<CouponCardInfo> cardList;

    public String orderAmount;

    public String tradeType;

    public int ticketCount;

    public String ticketPrice;

    public CouponRequest() {
        super();
    }

    /**
     * Reads values by position, in writeToParcel's order, which differs from the field declaration
     * order (orderAmount and tradeType come before attachArgs). A Parcel stores no field names, so
     * moving one read shifts every later value onto the wrong field.
     */
    public CouponRequest(Parcel in) {
        orderTime = in.readString();
        userNo = in.readString();
        channelCode = in.readString();
        orderAmount = in.readString();
        tradeType = in.readString();
        // The class loader lets readParcelable resolve the nested AttachArgs type; a null
        // attachArgs written at the other end comes back as null.
        attachArgs = in.readParcelable(AttachArgs.class.getClassLoader());
        // Builds an ArrayList through CouponCardInfo.CREATOR, pairing with writeTypedList below; a
        // null cardList round-trips as null.
        cardList = in.createTypedArrayList(CouponCardInfo.CREATOR);
        ticketCount = in.readInt();
        ticketPrice = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderTime);
        dest.writeString(userNo);
        dest.writeString(channelCode);
        dest.writeString(orderAmount);
        dest.writeString(tradeType);
        dest.writeParcelable(attachArgs, flags);
        // Elements are written without their class name, so every entry must be a CouponCardInfo
        // for the CREATOR-based read to line up.
        dest.writeTypedList(cardList);
        dest.writeInt(ticketCount);
        dest.writeString(ticketPrice);
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors among the parcelled contents.
        return 0;
    }

    /**
     * The Parcel API looks up this public static field to rebuild single objects and arrays.
     */
    public static final Creator<CouponRequest> CREATOR = new Creator<CouponRequest>() {
        @Override
        public CouponRequest createFromParcel(Parcel in) {
            return new CouponRequest(in);
        }

        @Override
        public CouponRequest[] newArray(int size) {
            return new CouponRequest[size];
        }
    };

    /**
     * Three optional strings for a coupon's region start, region end and line, parcelled in
     * declaration order.
     */
    public static class AttachArgs implements Parcelable {

        public String couponRegionStart;

        public String couponRegionEnd;

        public String couponLine;

        public AttachArgs() {
            super();
        }

        public AttachArgs(Parcel in) {
            couponRegionStart = in.readString();
            couponRegionEnd = in.readString();
            couponLine = in.readString();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(couponRegionStart);
            dest.writeString(couponRegionEnd);
            dest.writeString(couponLine);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public static final Creator<AttachArgs> CREATOR = new Creator<AttachArgs>() {
            @Override
            public AttachArgs createFromParcel(Parcel in) {
                return new AttachArgs(in);
            }

            @Override
            public AttachArgs[] newArray(int size) {
                return new AttachArgs[size];
            }
        };

    }

    /**
     * One card entry of five strings; its ticketPrice is its own field, separate from the outer
     * request's ticketPrice.
     */
    public static class CouponCardInfo implements Parcelable {

        public String cardType;

        public String cardNumber;

        public String cardName;

        public String servicePrice;

        public String ticketPrice;

        public CouponCardInfo() {
            super();
        }

        public CouponCardInfo(Parcel in) {
            cardType = in.readString();
            cardNumber = in.readString();
            cardName = in.readString();
            servicePrice = in.readString();
            ticketPrice = in.readString();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cardType);
            dest.writeString(cardNumber);
            dest.writeString(cardName);
            dest.writeString(servicePrice);
            dest.writeString(ticketPrice);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public static final Creator<CouponCardInfo> CREATOR = new Creator<CouponCardInfo>() {
            @Override
            public CouponCardInfo createFromParcel(Parcel in) {
                return new CouponCardInfo(in);
            }

            @Override
            public CouponCardInfo[] newArray(int size) {
                return new CouponCardInfo[size];
            }
        };

    }

}
