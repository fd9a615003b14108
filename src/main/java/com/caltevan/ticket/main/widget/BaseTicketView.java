/*
 * View contract shared by ticket screens: one-button popups, with default or custom confirm text,
 * and a request to open a web page.
 */
package com.caltevan.ticket.main.widget;

import com.caltevan.base.mvp.IBaseView;

public interface BaseTicketView extends IBaseView {
    void showPopup(String content);

    void notifyWeb(String title, String url, String bizType);

    void showPopup(String content, String confirmText);
}
