package com.caltevan.lib.inter;

/**
 * Receives a text value: a search word, a tab number or a phone number.
 */
public interface OnSearchListener {
    void onSearch(String text);
}
