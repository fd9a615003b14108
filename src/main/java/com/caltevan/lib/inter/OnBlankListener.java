package com.caltevan.lib.inter;

/**
 * A callback that carries no value.
 */
public interface OnBlankListener {
    void onCallBack();
}
