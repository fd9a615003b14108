package com.caltevan.lib.bean;

/**
 * A text line of a popup list: title, value and suffix, shown like a price line.
 */
public class TextItemBean extends PriceDetailBean {
    public TextItemBean(String title, String text, String suffix) {
        super(title, text, suffix);
    }
}
