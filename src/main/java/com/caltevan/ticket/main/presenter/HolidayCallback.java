package com.caltevan.ticket.main.presenter;

import com.caltevan.base.data.global.CalendarDayMark;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The holidays within the pre-sale days (queryHolidays): keyed by date for the calendar, which is
 * built with the same pre-sale day count; without them the calendar has no marks.
 */
public final class HolidayCallback implements SingleCallBack<BaseResult<List<CalendarDayMark>>> {

    private final TicketCalendarPresenter presenter;
    private final String preSellDays;

    public HolidayCallback(TicketCalendarPresenter presenter, String preSellDays) {
        this.presenter = presenter;
        this.preSellDays = preSellDays;
    }

    @Override
    public void onResult(BaseResult<List<CalendarDayMark>> result) {
        Map<String, CalendarDayMark> marks = new HashMap<>();
        if (result.isSuccessWithOutMsg() && result.getBody() != null) {
            for (CalendarDayMark mark : result.getBody()) {
                if (mark != null && mark.getDate() != null) {
                    marks.put(mark.getDate(), mark);
                }
            }
        }
        presenter.mView.notifyHoliday(marks, preSellDays);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.notifyHoliday(new HashMap<>(), preSellDays);
    }
}
