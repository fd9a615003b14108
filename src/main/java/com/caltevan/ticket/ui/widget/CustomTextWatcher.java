package com.caltevan.ticket.ui.widget;

import android.text.TextWatcher;

/**
 *  文字监听器
 */
public interface CustomTextWatcher extends TextWatcher {

}
