/*
 * Keeps the state for the rebooking shift list: a day offset, preDay, that starts at 0, a config
 * cache opened from the greenDao session, and a view contract that is told which date offset to
 * load.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.dao.CarConfigResult
import com.caltevan.client.data.gen.CarConfigResultDao
import com.caltevan.client.mvp.BaseCarPresenter
import cache.CarConfigCache
import model.HireModel

/**
 * 班次
 */
class IntercityChangeListPresenter(context: Context,
                                   iView:  ShiftView,  mMode:  HireModel) :
        BaseCarPresenter< IntercityChangeListPresenter.ShiftView,  HireModel>(context, iView, mMode) {

    var preDay = 0

    /**
     * daoSession is read without a safe call here, unlike the rebooking info presenter.
     */
    val configCache:CarConfigCache<CarConfigResult, CarConfigResultDao>? = CarConfigCache(greenDaoManager.daoSession.carConfigResultDao)

    interface  ShiftView : IBaseView {
        /**
         * 通知，根据改签后日期加载数据
         */
        fun notifyPreDate(preDay: Int)
    }
}
