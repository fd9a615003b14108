/*
 * Callback that passes back the position of a chosen item.
 */
package com.caltevan.ticket.service.interfaces;

public interface ChoiceCallBack {
    void choiceItem(int position);
}
