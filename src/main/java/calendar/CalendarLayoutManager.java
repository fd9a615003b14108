package calendar;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical month list of the calendar widget; the page scrolls, not the list.
 */
public final class CalendarLayoutManager extends LinearLayoutManager {

    public CalendarLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
