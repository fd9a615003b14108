package listeners;

import android.app.Activity;
import android.content.Intent;

import com.caltevan.lib.widget.calendar.OnCalendarListener;
import com.caltevan.ticket.main.CalendarActivity;

import route.PageType;

/**
 * Calendar choices by index. 20: CalendarActivity hands the chosen date back ("selectDate") and
 * closes; the train callers read their page type as result code, the bus callers RESULT_OK.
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
                o.setResult(o.pageType == PageType.MAIN_TRAIN_CALENDAR.getType() ? o.pageType : Activity.RESULT_OK, intent);
                o.finish();
                break;
            }
            default:
                break;
        }
    }
}
