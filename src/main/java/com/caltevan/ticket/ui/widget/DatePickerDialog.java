/*
 * Wraps the platform date dialog so the chosen date reaches a custom listener only when the
 * positive button is pressed. The platform callback is passed as null and its onDateSet is left
 * empty, so this onClick is the only delivery path. Any other button just dismisses the dialog.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 *  日期选择框
 */
public class DatePickerDialog extends android.app.DatePickerDialog
        implements android.app.DatePickerDialog.OnDateSetListener
{
    private OnPickerDateSetListener listener;

    public DatePickerDialog(Context context, int themeResId, OnPickerDateSetListener listener
            , int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, null, year, monthOfYear, dayOfMonth);
        this.listener = listener;
    }

    public DatePickerDialog(Context context, int themeResId, OnPickerDateSetListener listener
            , int year, int monthOfYear, int dayOfMonth, long minDate) {
        super(context, themeResId, null, year, monthOfYear, dayOfMonth);
        // minDate is in milliseconds since the epoch; days before it cannot be picked.
        getDatePicker().setMinDate(minDate);
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            DatePicker picker = getDatePicker();
            if (null != listener) {
                // Clearing focus commits a value still being typed into the picker before the
                // year, month and day are read.
                picker.clearFocus();
                // Month is zero-based as DatePicker reports it, so March arrives as 2.
                listener.onDateSet(picker, picker.getYear(),
                        picker.getMonth(), picker.getDayOfMonth());
            }
        } else {
            dismiss();
        }
    }

    public interface OnPickerDateSetListener {
        void onDateSet(DatePicker dp, int year, int month, int day);
    }
}
