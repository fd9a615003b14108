/*
 * Builds a map from date string to CalendarDayMark and gives it to the view together with the
 * presenter's preSellDays.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.data.global.CalendarDayMark;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预售期内的节假日（queryHolidays）：按日期放进标记表交给日历；失败时日历不带标记。
 */
public final class HolidayCallback implements SingleCallBack<BaseResult<List<CalendarDayMark>>> {

    private final CalendarPresenter presenter;

    public HolidayCallback(CalendarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<CalendarDayMark>> result) {
        // A fresh map is made for each reply. A failed or empty reply still calls notifyHoliday
        // with an empty map, so the calendar is drawn.
        Map<String, CalendarDayMark> marks = new HashMap<>();
        if (result.isSuccessWithOutMsg() && result.getBody() != null) {
            for (CalendarDayMark mark : result.getBody()) {
                // Null entries and marks without a date are skipped. If two marks share a date,
                // the later one replaces the earlier one.
                if (mark != null && mark.getDate() != null) {
                    marks.put(mark.getDate(), mark);
                }
            }
        }
        presenter.mView.notifyHoliday(marks, presenter.preSellDays);
    }

    @Override
    public void onError(Throwable e) {
        // An error is handled like an empty reply instead of being passed to netError.
        presenter.mView.notifyHoliday(new HashMap<>(), presenter.preSellDays);
    }
}
