/*
 * Wraps an array as WheelView items and counts a null array as empty.
 */
package com.caltevan.ticket.ui.widget.wheel;

import android.content.Context;

/**
 * The items of a WheelView, shown as their text.
 */
public class ArrayWheelAdapter<T> {

    private final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes give empty text, which WheelView relies on for the rows above the
        // first item or below the last.
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        T item = items[index];
        return item == null ? "" : item.toString();
    }
}
