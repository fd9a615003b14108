/*
 * Wraps a list of hire shifts, each holding 22 string fields that move between components as
 * Parcels. Each entry's Parcel constructor reads the fields in the same order writeToParcel writes
 * them. Display getters choose a readable start or end name: the area name when the area type
 * parses as SINGLE and that name is not empty, and the city name otherwise. Other getters replace
 * empty values with defaults, such as 0 for the trip time.
 */
package com.caltevan.client.data.entity.hire;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

import route.ConcatUtil;

import java.util.List;

public final class HireShiftResult {
    private List<HireShiftInfo> list;

    /**
     * Returns the stored reference as is; nothing in this class assigns list, so the result is
     * null unless it is set elsewhere.
     */
    public final List<HireShiftInfo> getList() {
        return list;
    }

    public static class HireShiftInfo implements Parcelable {
        private String bookClose;
        private String endAreaName;
        private String endAreaNo;
        private String endAreaType;
        private String hireable;
        private String lineNo;
        private String minPrice;
        private String noticeCode;
        private String productNo;
        private String providerNo;
        private String startAreaName;
        private String startAreaNo;
        private String startAreaType;
        private String startCityName;
        private String supplierNo;
        private String takeTime;
        private String targetCityName;
        private String tripTime;
        private String supplierName;
        private String providerName;
        private String refundTime;
        private String supportInvoice;

        /**
         * Example: if startAreaType parses to SINGLE and startAreaName is "X", this returns "X".
         * With the same type and an empty name, or with any other type, it falls back to
         * startCityName, which can itself be null.
         */
        public final String getStartName() {
            if (ConcatUtil.parseType(startAreaType) == ConcatUtil.SINGLE
                    && !TextUtil.isEmptyString(startAreaName)) {
                return startAreaName;
            }
            return startCityName;
        }

        /**
         * Same rule as getStartName, applied to the destination: endAreaName when endAreaType
         * parses to SINGLE and the name is not empty, targetCityName otherwise.
         */
        public final String getEndName() {
            if (ConcatUtil.parseType(endAreaType) == ConcatUtil.SINGLE
                    && !TextUtil.isEmptyString(endAreaName)) {
                return endAreaName;
            }
            return targetCityName;
        }

        /**
         * Leaves every field null.
         */
        public HireShiftInfo() {}

        /**
         * The order here must match writeToParcel exactly. Because all 22 fields are strings, a
         * swap would not fail; it would quietly put values in the wrong fields.
         */
        public HireShiftInfo(Parcel in) {
            bookClose = in.readString();
            endAreaName = in.readString();
            endAreaNo = in.readString();
            endAreaType = in.readString();
            hireable = in.readString();
            lineNo = in.readString();
            minPrice = in.readString();
            noticeCode = in.readString();
            productNo = in.readString();
            providerNo = in.readString();
            startAreaName = in.readString();
            startAreaNo = in.readString();
            startAreaType = in.readString();
            startCityName = in.readString();
            supplierNo = in.readString();
            takeTime = in.readString();
            targetCityName = in.readString();
            tripTime = in.readString();
            supplierName = in.readString();
            providerName = in.readString();
            refundTime = in.readString();
            supportInvoice = in.readString();
        }

        public final String getLineNo() {
            return lineNo;
        }

        public final String getNoticeCode() {
            return noticeCode;
        }

        public final String getProviderName() {
            return providerName;
        }

        public final String getRefundTime() {
            return refundTime;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public final String getSupplierName() {
            return supplierName;
        }

        public final String getSupportInvoice() {
            // Turns any value that TextUtil.isEmptyString flags into "", so callers can display or
            // compare the result directly.
            if(TextUtil.isEmptyString(supportInvoice)){
                return "";
            }
            return supportInvoice;
        }

        public final int getTripTime() {
            // An empty trip time gives 0, and "12" gives 12. A non-numeric value such as "2h"
            // makes Integer.parseInt throw NumberFormatException.
            if(TextUtil.isEmptyString(tripTime)){
                return 0;
            }
            return Integer.parseInt(tripTime);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookClose);
            dest.writeString(endAreaName);
            dest.writeString(endAreaNo);
            dest.writeString(endAreaType);
            dest.writeString(hireable);
            dest.writeString(lineNo);
            dest.writeString(minPrice);
            dest.writeString(noticeCode);
            dest.writeString(productNo);
            dest.writeString(providerNo);
            dest.writeString(startAreaName);
            dest.writeString(startAreaNo);
            dest.writeString(startAreaType);
            dest.writeString(startCityName);
            dest.writeString(supplierNo);
            dest.writeString(takeTime);
            dest.writeString(targetCityName);
            dest.writeString(tripTime);
            dest.writeString(supplierName);
            dest.writeString(providerName);
            dest.writeString(refundTime);
            dest.writeString(supportInvoice);
        }

        /**
         * Lets Parcel readers rebuild HireShiftInfo instances, including arrays and typed lists of
         * them.
         */
        public static final Creator<HireShiftInfo> CREATOR = new Creator<HireShiftInfo>() {
            @Override
            public HireShiftInfo createFromParcel(Parcel in) {
                return new HireShiftInfo(in);
            }

            @Override
            public HireShiftInfo[] newArray(int size) {
                return new HireShiftInfo[size];
            }
        };
    }
}
