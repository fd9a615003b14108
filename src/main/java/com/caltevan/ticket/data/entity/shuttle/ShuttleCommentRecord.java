/*
 * Carries the ratings left on a shuttle order as a list of entries, each with text, a star level
 * and a label string, plus the fields from BaseResult.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;
import java.util.List;

/**
 * 接送订单的评价（getCommentRecord）
 */
public class ShuttleCommentRecord extends BaseResult {
    /** 评价 */
    private List<Data> data;

    public ShuttleCommentRecord() {
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 评价内容
     */
    public static class Data {
        /** 评价文字 */
        private String content;
        /** 星级 */
        private String level;
        /** 标签，以 | 分隔 */
        private String labels;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The star level is kept as a string, so parse it before any numeric use.
         */
        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * Returns the raw joined string. To get single labels, split it on the bar, remembering
         * that String.split takes a regex, so the bar must be escaped.
         */
        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }
    }
}
