/*
 * Holds one page of ticket orders returned by the server, together with its paging figures. The
 * page number, size, row range, total and page count all stay as the strings they arrived as, and
 * only the page count has a numeric reader. The class is Parcelable so a result can travel between
 * Android components. writeToParcel and the Parcel constructor have to handle the seven fields in
 * the same order, because the parcel records values but not their names.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class TicketOrderResult extends BaseTrainResult implements Parcelable {
    private List<TicketOrderModel> data;
    /**
     * Paging fields are stored as raw strings. Callers that need numbers must parse them
     * themselves, except pages, which getPagesInt parses.
     */
    private String pageNum;
    private String pageSize;
    private String startRow;
    private String endRow;
    private String total;
    private String pages;

    public List<TicketOrderModel> getData() {
        return data;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getEndRow() {
        return endRow;
    }

    public String getTotal() {
        return total;
    }

    /**
     * An empty or missing page count gives 0, so a caller that loops over pages does nothing. For
     * example, "3" gives 3. Text that is not a number makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getPagesInt() {
        return TextUtil.isEmptyString(pages) ?
                0 : Integer.parseInt(pages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format of the parcel. Adding, removing or moving a
        // write here needs the same change in TicketOrderResult(Parcel).
        dest.writeTypedList(this.data);
        dest.writeString(this.pageNum);
        dest.writeString(this.pageSize);
        dest.writeString(this.startRow);
        dest.writeString(this.endRow);
        dest.writeString(this.total);
        dest.writeString(this.pages);
    }

    public void setData(List<TicketOrderModel> data) {
        this.data = data;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }

    public void setEndRow(String endRow) {
        this.endRow = endRow;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public TicketOrderResult() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. createTypedArrayList uses
     * TicketOrderModel.CREATOR to rebuild each order.
     */
    protected TicketOrderResult(Parcel in) {
        this.data = in.createTypedArrayList(TicketOrderModel.CREATOR);
        this.pageNum = in.readString();
        this.pageSize = in.readString();
        this.startRow = in.readString();
        this.endRow = in.readString();
        this.total = in.readString();
        this.pages = in.readString();
    }

    public TicketOrderResult(List<TicketOrderModel> data, String pageNum, String pageSize, String startRow, String endRow, String total, String pages) {
        this.data = data;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.startRow = startRow;
        this.endRow = endRow;
        this.total = total;
        this.pages = pages;
    }

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel. It sends each one to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<TicketOrderResult> CREATOR = new Parcelable.Creator<TicketOrderResult>() {
        @Override
        public TicketOrderResult createFromParcel(Parcel source) {
            return new TicketOrderResult(source);
        }

        @Override
        public TicketOrderResult[] newArray(int size) {
            return new TicketOrderResult[size];
        }
    };
}
