/*
 * One entry of the fee rules text: a title and its content, both strings kept exactly as set,
 * behind getters and setters with no validation.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 费用规则的一条说明 */
public class CharterPriceRule implements java.io.Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
