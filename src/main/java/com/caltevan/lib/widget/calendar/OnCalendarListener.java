/*
 * Receives the date string of the day chosen in a calendar.
 */
package com.caltevan.lib.widget.calendar;

public interface OnCalendarListener {
    void onChoiceDate(String date);
}
