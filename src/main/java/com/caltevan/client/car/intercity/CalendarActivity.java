/*
 * Lets the user pick a date on a calendar marked with holidays and returns that date to the
 * caller. Loading takes two steps: the car config supplies the pre-sell day count, then a holiday
 * query uses that count. The holiday callback hands its map and a position to notifyHoliday, which
 * builds the months and shows them. A cached config lets the holiday query start before the fresh
 * config arrives.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.global.CalendarDayMark;
import com.caltevan.base.util.BaseCalendarUtil;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCalendarBinding;
import com.caltevan.client.car.intercity.presenter.CalendarPresenter;
import com.caltevan.client.car.intercity.presenter.ConfigCallback;
import com.caltevan.client.car.intercity.presenter.HolidayCallback;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.bean.CalendarMonth;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.HireModel;

import query.QueryResult;

public class CalendarActivity extends BaseCarActivity implements CalendarPresenter.CalendarView {

    /** Result code of a chosen date; the date pages read it as RESULT_OK. */
    public static final int DEFAULT_CODE = android.app.Activity.RESULT_OK;

    private final List<CalendarMonth> monthList = new ArrayList<>();
    public String selectDate;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_calendar);

        // The incoming date, possibly null, is later passed to the calendar builder as the current
        // choice.
        selectDate = getIntent().getStringExtra("selectDate");

        CalendarPresenter presenter = (CalendarPresenter) mPresenter;
        QueryResult configs = presenter.configCache.queryList();
        // a cached config holds the pre-sell days, so holidays can be queried right away
        if (configs.size > 0) {
            // maxPerSold of the first cached config becomes preSellDays through TextUtil.strToInt.
            presenter.preSellDays = TextUtil.strToInt(((CarConfigResult) configs.get(0)).getMaxPerSold());
            presenter.mView.notifyPreDate();
        }
        HashMap<String, String> map = new HashMap<>(0);
        // The config is requested even on a cache hit, with an empty parameter map; ConfigCallback
        // gets the presenter so it can act on the answer.
        presenter.mModel.getCarConfig(map, new ConfigCallback(presenter));
    }

    @Override
    public final void notifyPreDate() {
        CalendarPresenter presenter = (CalendarPresenter) mPresenter;
        HashMap<String, String> map = new HashMap<>(2);
        // preSellDays is sent as a string, so a count of 30 goes out as "30", together with
        // searchType "vacation".
        map.put("preSellDays", "" + presenter.preSellDays);
        map.put("searchType", "vacation");
        HireModel model = presenter.mModel;
        HolidayCallback callback = new HolidayCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("queryHolidays", map));
        model.setSubscribe(model.commonApi.queryHolidays(body), callback);
    }

    @Override
    public final void notifyHoliday(Map<String, CalendarDayMark> holidays, int position) {
        // position and the holiday map come from the holiday callback; selectDate marks the
        // incoming choice.
        List<CalendarMonth> list = BaseCalendarUtil.initCalendarDate(position, selectDate, "", holidays, null);
        ((ActivityCarCalendarBinding) mDataBinding).calendarWidget.setCalendarList(list);
        ((ActivityCarCalendarBinding) mDataBinding).calendarWidget.setOnCalendarListener(date -> {
            Intent mIntent = new Intent();
            mIntent.putExtra("selectDate", date);
            setResult(DEFAULT_CODE, mIntent);
            finish();
        });
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        return new CalendarPresenter(mContext, this, new HireModel());
    }
}
