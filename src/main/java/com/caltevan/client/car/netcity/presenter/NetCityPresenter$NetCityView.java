/*
 * Declares the callbacks a presenter uses to push city business info, lines, shifts, notices, the
 * start point and no-service state to its view, along with two shared integer codes, 3 and 10.
 */
package com.caltevan.client.car.netcity.presenter;

import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.mvp.BaseCarView;

public interface NetCityPresenter$NetCityView extends BaseCarView {
    public static final int RESULT_SHIFT_DETAIL=3;
    public static final int HANDLER_WHAT_RECOMMEND=10;

    void notifyTab();

    void notifyCityBizInfo(SearchBean bean,boolean isSend);

    void notifyCityLine(SearchBean bean);

    void notifyNoServiceCity();

    void notifyCityShift();

    void notifyNotice();

    void notifyShowStart(SearchBean result);
}
