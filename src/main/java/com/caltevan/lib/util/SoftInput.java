/*
 * Hides or shows the soft keyboard through the InputMethodManager. Hiding goes through the view's
 * window token. Showing first makes the view focusable and gives it focus.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 工具类，用来处理系统软键盘的操作。
 */
public class SoftInput {
    /**
     * 隐藏系统软键盘
     */
    public static void hideSoftInput(Context mContext, View focusView) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && focusView != null) {
            // Flag 0 hides the keyboard however it was opened.
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * 弹出系统软键盘，焦点给 focusView
     */
    public static void showSoftInput(Context mContext, View focusView) {
        if (focusView == null) return;
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        // The view must hold focus first, because showSoftInput opens the keyboard only for the
        // focused view.
        focusView.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
