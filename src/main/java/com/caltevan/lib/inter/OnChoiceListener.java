package com.caltevan.lib.inter;

/**
 * Receives the position of the chosen item.
 */
public interface OnChoiceListener {
    void onChoice(int position);
}
