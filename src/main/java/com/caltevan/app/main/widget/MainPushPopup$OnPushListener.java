/*
 * Callback interface with two no-argument events, onClick and onCancel.
 */
package com.caltevan.app.main.widget;

public interface MainPushPopup$OnPushListener {
    void onClick();

    void onCancel();
}
