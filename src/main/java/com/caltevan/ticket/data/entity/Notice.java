/*
 * Notice or agreement record extending BaseResult. It holds code, title, author, full content,
 * abstract, web page url, and creation and publish times as Strings with getters and setters. It
 * declares Serializable itself, so when it is serialized, BaseResult's fields are written only if
 * BaseResult is Serializable too. Otherwise BaseResult needs an accessible no-arg constructor to
 * deserialize.
 */
package com.caltevan.ticket.data.entity;

import java.io.Serializable;

/**
 * 公告 / 协议
 */
public class Notice extends BaseResult implements Serializable {
    /** 编号 */
    private String code;
    /** 标题 */
    private String title;
    /** 作者 */
    private String author;
    /** 内容 */
    private String content;
    /** 摘要 */
    private String contentAbstract;
    /** 网页地址 */
    private String htmlUrl;
    /** 创建时间 */
    private String createdAt;
    /** 发布时间 */
    private String publicAt;

    public Notice() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The abstract is a separate field from content, and nothing here derives one from the other.
     */
    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The publish time is a raw string kept apart from createdAt, and no ordering between the two
     * is checked.
     */
    public String getPublicAt() {
        return publicAt;
    }

    public void setPublicAt(String publicAt) {
        this.publicAt = publicAt;
    }
}
