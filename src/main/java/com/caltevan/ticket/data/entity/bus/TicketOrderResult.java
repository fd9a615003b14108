/*
 * Holds one page of bus ticket orders: the order list plus paging figures kept as strings. Through
 * Parcelable, the list is written with writeTypedList and rebuilt with TicketOrderInfo.CREATOR, so
 * each order passes through TicketOrderInfo's own parcel code, followed by the six paging strings
 * in a fixed order.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 汽车票订单数据结果
 */
public class TicketOrderResult implements Parcelable{

    /**
     * Each element is restored by TicketOrderInfo's Parcel constructor when this result is read
     * from a parcel.
     */
    private List<TicketOrderInfo> data;
    private String pageNum;
    private String pageSize;
    private String startRow;
    private String endRow;
    private String total;
    private String pages;

    public List<TicketOrderInfo> getData() {
        return data;
    }

    /**
     * The page count is returned as text; callers must parse it themselves.
     */
    public String getPages() {
        return pages;
    }

    public TicketOrderResult(){}

    public TicketOrderResult(Parcel in) {
        // Uses TicketOrderInfo.CREATOR for each element. A list written as null comes back null
        // rather than empty.
        data = in.createTypedArrayList(TicketOrderInfo.CREATOR);
        pageNum = in.readString();
        pageSize = in.readString();
        startRow = in.readString();
        endRow = in.readString();
        total = in.readString();
        pages = in.readString();
    }

    public static final Creator<TicketOrderResult> CREATOR = new Creator<TicketOrderResult>() {
        @Override
        public TicketOrderResult createFromParcel(Parcel in) {
            return new TicketOrderResult(in);
        }

        @Override
        public TicketOrderResult[] newArray(int size) {
            return new TicketOrderResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The list comes first and the paging strings follow, in the same order the Parcel
        // constructor reads them.
        parcel.writeTypedList(data);
        parcel.writeString(pageNum);
        parcel.writeString(pageSize);
        parcel.writeString(startRow);
        parcel.writeString(endRow);
        parcel.writeString(total);
        parcel.writeString(pages);
    }
}
