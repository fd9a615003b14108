/*
 * Presenter for a calendar screen that builds a car-config cache over the greenDAO car-config DAO
 * at construction and declares view callbacks for holiday marks and pre-sale dates; position and
 * preSellDays are plain public state with no logic here.
 */
package com.caltevan.client.car.intercity.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.data.global.CalendarDayMark;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.gen.CarConfigResultDao;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.Map;

import cache.CarConfigCache;
import model.HireModel;

public final class CalendarPresenter extends BaseCarPresenter<CalendarPresenter.CalendarView, HireModel> {

    public final CarConfigCache<CarConfigResult,CarConfigResultDao> configCache;
    public int position = 0;
    /** 可预售天数（用车配置 maxPerSold），查节假日用 */
    public int preSellDays = 0;

    public CalendarPresenter(AppCompatActivity context, CalendarView view, HireModel model) {
        super(context, view, model);
        // The cache wraps the DAO from the base presenter's greenDAO manager, so that manager's
        // session must be usable by construction time.
        configCache = new CarConfigCache<>(getGreenDaoManager().getDaoSession().getCarConfigResultDao());
    }

    public interface CalendarView extends IBaseView {
        void notifyHoliday(Map<String, CalendarDayMark> holiday, int position);
        void notifyPreDate();
    }
}
