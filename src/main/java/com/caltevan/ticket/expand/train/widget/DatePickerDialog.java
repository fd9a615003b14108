package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

public class DatePickerDialog extends android.app.DatePickerDialog implements android.app.DatePickerDialog.OnDateSetListener {

    public final OnPickerDateSetListener pickerListener;

    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnPickerDateSetListener {

        /**
         * @param view        The view associated with this listener.
         * @param year        The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *                    with {@link java.util.Calendar}.
         * @param dayOfMonth  The day of the month that was set.
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Creates a new date picker dialog for the specified date using the given theme.
     */
    public DatePickerDialog(Context context, int theme, OnPickerDateSetListener listener, int year,
                            int monthOfYear, int dayOfMonth) {

        // A null listener keeps the platform dialog from reporting the date itself. The date
        // reaches pickerListener from onClick instead.
        super(context, theme, null, year, monthOfYear, dayOfMonth);
        pickerListener = listener;

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The date is delivered through OnPickerDateSetListener in onClick.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the positive button delivers a date. With no pickerListener the choice is dropped.
        if (which == BUTTON_POSITIVE) {

            DatePicker mDatePicker = getDatePicker();
            if (pickerListener != null) {
                // Clearing focus commits a value still being typed into a picker field, so the
                // getters below read it. The month passed on is 0-11.
                mDatePicker.clearFocus();
                pickerListener.onDateSet(mDatePicker,mDatePicker.getYear(),mDatePicker.getMonth(),mDatePicker.getDayOfMonth());
            }

        } else {
            dismiss();
        }

    }

}
