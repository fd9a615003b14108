/*
 * Hides the soft keyboard for a view's window by asking InputMethodManager first to show input for
 * that view and then to hide it.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 工具类，用来处理系统软键盘的操作。
 *
 */

public class SoftInput {
    /**
     * 强制隐藏系统软键盘
     */
    public static void hideSoftInput(Context mContext, View focusView) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(focusView,
                InputMethodManager.SHOW_FORCED);
        // The window token tells the manager which window's input to hide, so focusView must be
        // attached to a window.
        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);

    }
}
