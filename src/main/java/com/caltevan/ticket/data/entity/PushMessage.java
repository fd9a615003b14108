/*
 * Push message payload with a single Body holding the open action as a PushOpenType, a title,
 * text, a web url and a custom page key. The open action decides which of url or custom applies.
 * Only getters and setters, and every field is null until set.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.data.enums.PushOpenType;

/**
 * 友盟推送消息
 */
public class PushMessage {
    /** 消息体 */
    private Body body;

    public PushMessage() {
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * 消息体
     */
    public static class Body {
        /** 打开方式 */
        private PushOpenType after_open;
        /** 标题 */
        private String title;
        /** 内容 */
        private String text;
        /** 网页地址 */
        private String url;
        /** 自定义页面，见 PushCustomType */
        private String custom;

        /**
         * The getter and setter keep the underscore name after_open unchanged.
         */
        public PushOpenType getAfter_open() {
            return after_open;
        }

        public void setAfter_open(PushOpenType after_open) {
            this.after_open = after_open;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * A plain string and not an enum, so an unknown value is stored as-is.
         */
        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }
    }
}
