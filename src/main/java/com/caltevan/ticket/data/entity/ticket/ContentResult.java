/*
 * Carries a list of content entries such as notices and agreements, along with the fields
 * inherited from BaseTrainResult. Each entry has a title, author, abstract, page address and
 * publish time. Entries are plain mutable holders, and nothing here sorts or filters them.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import java.util.List;

/**
 * 内容列表（getContentList：公告、协议）
 */
public class ContentResult extends BaseTrainResult {
    /** 内容 */
    private List<ContentModel> data;

    public ContentResult() {
    }

    /**
     * Null when the response had no list, so check before iterating.
     */
    public List<ContentModel> getData() {
        return data;
    }

    public void setData(List<ContentModel> data) {
        this.data = data;
    }

    /**
     * 一条内容
     */
    public static class ContentModel {
        /** 标题 */
        private String title;
        /** 作者 */
        private String author;
        /** 摘要 */
        private String contentAbstract;
        /** 网页地址 */
        private String htmlUrl;
        /** 发布时间 */
        private String publishTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getContentAbstract() {
            return contentAbstract;
        }

        public void setContentAbstract(String contentAbstract) {
            this.contentAbstract = contentAbstract;
        }

        /**
         * The page address is a plain string, and nothing here checks its form before it is used.
         */
        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        /**
         * The publish time is kept as the text received and is not parsed into a date, so
         * comparing two entries needs parsing first.
         */
        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }
    }
}
