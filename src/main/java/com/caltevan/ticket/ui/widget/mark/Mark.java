package com.caltevan.ticket.ui.widget.mark;

import java.io.Serializable;

/**
 * One rating tag: its text, whether it is chosen, and its own look (a background drawable and a
 * text colour; 0 means the tag list's default).
 */
public class Mark implements Serializable {

    private String title;
    private boolean checked;
    private int backgroundResId;
    private int textColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
