/*
 * With index 15, the all-dates icon passes the bar's selected date to its tab listener.
 */
package action;


/**
 * Click lambdas by index. 15: BusCalendarBar's "all dates" icon hands the selected date to its listener.
 */
public final class CalendarClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public CalendarClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 15: {
                // Nothing happens with no listener or an empty date list, so getSelectDate is
                // called only when dates exist.
                com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar o = (com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar) owner;
                // 全部日期：把当前选中的日期交给监听者
                if (o.tabSelectListener != null && !o.dateList.isEmpty()) {
                    o.tabSelectListener.onCalendar(o.getSelectDate());
                }
                break;
            }
            default:
                break;
        }
    }
}
