/*
 * Shows a date-picker calendar for ticket searches, with holiday marks and a range set by the
 * number of pre-sale days. initCreate reads the selected date and page type from the intent and
 * looks up pre-sale days in the bus or train config cache, depending on the page type. It then
 * asks the model for holiday data. notifyHoliday later receives the holiday marks with the
 * pre-sale days and fills the calendar widget. Both steps use the TicketCalendarPresenter built by
 * initPresenter.
 */
package com.caltevan.ticket.main;

import androidx.databinding.DataBindingUtil;

import b6.BusPreSaleKey;
import route.PageType;
import enums.ConfigKey;

import com.caltevan.base.data.global.CalendarDayMark;
import com.caltevan.base.util.BaseCalendarUtil;
import com.caltevan.lib.bean.CalendarMonth;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityTicketCalendarBinding;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.main.presenter.HolidayCallback;
import com.caltevan.ticket.main.presenter.TicketCalendarPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.HomeModel;

import query.QueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

import listeners.CalendarDateListener;

public class CalendarActivity extends BaseTicketActivity implements TicketCalendarPresenter.CalendarView {

    /**
     * Used when the intent carries no "pageType" extra, so only the last branch below, which fixes
     * pre-sale days at "1", can apply.
     */
    public static final int DEFAULT_PAGE_TYPE = 0;
    /**
     * Date passed in by the caller; it stays null when the intent has no "selectDate" extra.
     */
    public String selectDate;
    public int pageType = 0;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_calendar);

        selectDate = getIntent().getStringExtra("selectDate");
        pageType = getIntent().getIntExtra("pageType", DEFAULT_PAGE_TYPE);

        // Pre-sale days come from the cached bus or train config, falling back to the key's default
        TicketCalendarPresenter presenter = (TicketCalendarPresenter) mPresenter;
        String preSellDays = "";
        if (pageType == PageType.MAIN_BUS_CALENDAR.getType()) {
            String name = BusPreSaleKey.PRE_SALE_DAY.getName();
            // Bus config rows are matched on their Key column, while train rows below are matched
            // on Name.
            WhereCondition condition = ConfigBusBeanDao.Properties.Key.eq(name);
            QueryResult result = presenter.busConfigDao.query(condition);
            // Only the first matching row is read; any duplicates with the same key are ignored.
            if (result.size > 0) {
                preSellDays = ((ConfigBusBean) result.get(0)).getValue();
            }
            if (TextUtil.isEmptyString(preSellDays)) {
                preSellDays = BusPreSaleKey.PRE_SALE_DAY.getDefaultValue();
            }
        } else if (pageType != PageType.MAIN_TRAIN_CALENDAR.getType()) {
            preSellDays = "1";
        } else {
            String name = ConfigKey.PRE_SALE_DAY.getName();
            WhereCondition condition = ConfigTrainBeanDao.Properties.Name.eq(name);
            QueryResult result = presenter.trainConfigDao.query(condition);
            if (result.size > 0) {
                preSellDays = ((ConfigTrainBean) result.get(0)).getValue();
            }
            // The train branch falls back to the bus pre-sale default, the same as the bus branch.
            if (TextUtil.isEmptyString(preSellDays)) {
                preSellDays = BusPreSaleKey.PRE_SALE_DAY.getDefaultValue();
            }
        }

        HashMap<String, String> map = new HashMap<>(2);
        map.put("preSellDays", preSellDays);
        // The request always asks for the "vacation" search type, with the pre-sale days sent
        // along.
        map.put("searchType", "vacation");
        // preSellDays is given to the callback as well as the request, so the same value is at
        // hand when the holiday marks arrive.
        presenter.mModel.getHoliday(map, new HolidayCallback(presenter, preSellDays));
    }

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new TicketCalendarPresenter(mContext, this, new HomeModel());
    }

    @Override
    public final void notifyHoliday(Map<String, CalendarDayMark> markMap, String preSellDays) {
        // The pre-sale days string is turned into an int to set how many days the calendar covers,
        // starting from selectDate with markMap flagging holidays.
        List<CalendarMonth> months = BaseCalendarUtil.initCalendarDate(TextUtil.strToInt(preSellDays), selectDate, "", markMap, null);

        ((ActivityTicketCalendarBinding) mDataBinding).calendarWidget.setCalendarList(months);
        ((ActivityTicketCalendarBinding) mDataBinding).calendarWidget.setOnCalendarListener(new CalendarDateListener(20, this));

    }
}
