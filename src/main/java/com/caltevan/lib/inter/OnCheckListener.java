package com.caltevan.lib.inter;

/**
 * Receives the new checked state of a check or switch widget.
 */
public interface OnCheckListener {
    void onCheck(boolean isCheck);
}
