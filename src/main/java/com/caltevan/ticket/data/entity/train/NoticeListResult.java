/*
 * Paged response listing Notice items, with the paging counters kept as the strings they arrive
 * as.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.entity.Notice;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class NoticeListResult extends BaseTrainResult {

    private String total;
    private String pages;
    private String startRow;
    private String pageSize;
    private String endRow;
    private String pageNum;
    private List<Notice> list;

    public List<Notice> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Converts pages to an int, giving 0 when TextUtil.isEmptyString reports it empty; a
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public int getPages() {
        return TextUtil.isEmptyString(pages) ? 0 : Integer.parseInt(pages);
    }

    public String getStartRow() {
        return startRow;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getEndRow() {
        return endRow;
    }

    public String getPageNum() {
        return pageNum;
    }
}
