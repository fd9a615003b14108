/*
 * Turns a holiday reply into the month groups of the grab date popup. Both callbacks end in
 * buildMonths: onResult passes the reply's holidays and onError passes null. A failed request
 * therefore still yields month grids, just without holiday data. The groups replace the contents
 * of the presenter's orderItems list.
 */
package com.caltevan.ticket.expand.grab.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.HolidayResult;
import com.caltevan.ticket.data.entity.ticket.MouthModel;
import com.caltevan.ticket.data.entity.train.SaleDate;
import com.caltevan.ticket.data.entity.train.TrainDateGroup;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.util.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The holidays of the pre-sale days (getHoliday): the grab date popup's month grids are built for
 * the pre-sale days with the holidays marked; without them the grids have no marks.
 */
public final class HolidayCallBack implements SingleCallBack<BaseResult<HolidayResult>> {

    private final GrabTrainPresenter presenter;

    public HolidayCallBack(GrabTrainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<HolidayResult> result) {
        // Holidays are null when the reply fails, has no body or has no data, and CalendarUtil is
        // then called with null.
        List<SaleDate> holidays = result.isSuccessWithOutMsg() && result.getBody() != null
                ? result.getBody().getData() : null;
        buildMonths(holidays);
    }

    @Override
    public void onError(Throwable e) {
        buildMonths(null);
    }

    private void buildMonths(List<SaleDate> holidays) {
        // orderItems is cleared first, so a repeated request replaces the months instead of
        // appending to them.
        presenter.orderItems.clear();
        // The sections are built for presenter.preSaleDays, and each MouthModel becomes one
        // TrainDateGroup labelled with getMouth.
        for (MouthModel month : CalendarUtil.getTicketDateSectionNew(presenter.preSaleDays, holidays)) {
            TrainDateGroup group = new TrainDateGroup();
            group.setMonthText(month.getMouth());
            ArrayList<TrainDateInfo> dates = new ArrayList<>();
            for (DateModel day : month.getList()) {
                // Each DateModel is copied field by field into a TrainDateInfo, including the
                // today, isTomnrron, holiday, rest day and click flags.
                TrainDateInfo date = new TrainDateInfo();
                date.setYear(day.getYear());
                date.setMonth(day.getMonth());
                date.setDay(day.getDate());
                date.setDateFull(day.getDateFull());
                date.setWeek(day.getWeek());
                date.setWeekAlias(day.getWeekAlias());
                date.setToday(day.isToday());
                date.setTomnrron(day.isTomnrron());
                date.setHoliday(day.isHoliday());
                date.setRestDay(day.getRestDay());
                date.setClick(day.isClick());
                dates.add(date);
            }
            group.setDateList(dates);
            presenter.orderItems.add(group);
        }
    }
}
