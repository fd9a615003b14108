package listeners;

import android.content.Intent;

import com.caltevan.lib.widget.calendar.OnCalendarListener;
import com.caltevan.ticket.main.CalendarActivity;

/**
 * Calendar choices by index. 20: CalendarActivity hands the chosen date back ("selectDate") under
 * its page type as result code, and closes.
 */
public final class CalendarDateListener implements OnCalendarListener {

    private final int index;
    private final Object owner;

    public CalendarDateListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onChoiceDate(String date) {
        switch (index) {
            case 20: {
                CalendarActivity o = (CalendarActivity) owner;
                Intent intent = new Intent();
                intent.putExtra("selectDate", date);
                o.setResult(o.pageType, intent);
                o.finish();
                break;
            }
            default:
                break;
        }
    }
}
