/*
 * Share content holding a title, description, web page url and icon url as Strings with getters
 * and setters. No field is checked or defaulted, so unset values stay null.
 */
package com.caltevan.ticket.data.entity;

/**
 * 分享内容
 */
public class ShareBean {
    /** 标题 */
    private String title;
    /** 描述 */
    private String description;
    /** 网页地址 */
    private String webUrl;
    /** 图标地址 */
    private String iconUrl;

    public ShareBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
