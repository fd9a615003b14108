/*
 * Holds one quick-message template for instant messaging: a template number and its text, both
 * plain strings read and written through unchecked getters and setters.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** IM 快捷消息模板 */
public class ImTemplateResult implements java.io.Serializable {
    private String templateNo;
    private String content;

    public String getTemplateNo() {
        return templateNo;
    }

    public void setTemplateNo(String templateNo) {
        this.templateNo = templateNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
