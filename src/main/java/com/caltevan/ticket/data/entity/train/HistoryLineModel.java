/*
 * Wraps the cached train routes as one list of HistoryModel entries, so the history is stored and
 * restored as a whole.
 */
package com.caltevan.ticket.data.entity.train;

import java.util.List;

/**
 * 火车票历史线路（本地缓存）
 */
public class HistoryLineModel {
    /** 线路 */
    private List<HistoryModel> list;

    public HistoryLineModel() {
    }

    public List<HistoryModel> getList() {
        return list;
    }

    public void setList(List<HistoryModel> list) {
        this.list = list;
    }
}
