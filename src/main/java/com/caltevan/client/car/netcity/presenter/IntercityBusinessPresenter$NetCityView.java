/*
 * Extends BaseCarView with one callback, notifyTab, for tab refreshes.
 */
package com.caltevan.client.car.netcity.presenter;

import com.caltevan.client.mvp.BaseCarView;

public interface IntercityBusinessPresenter$NetCityView extends BaseCarView {
    void notifyTab();
}
