/*
 * Holds the screen state of the intercity shift list and sends no requests itself. The screen
 * reads and writes shiftDayOffset directly. configDao wraps the greenDao CarConfigResultDao, which
 * is taken from the session once at construction.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import cache.CarConfigCache
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.car.intercity.presenter.IntercityShiftListPresenter.ShiftView
import com.caltevan.client.data.dao.CarConfigResult
import com.caltevan.client.data.gen.CarConfigResultDao
import com.caltevan.client.mvp.BaseCarPresenter
import model.HireModel

/**
 * 描述:城际班次列表
 */
class IntercityShiftListPresenter(
    context: Context?,
    iView: ShiftView,
    model: HireModel
) : BaseCarPresenter<IntercityShiftListPresenter.ShiftView, HireModel>(context, iView, model) {

    //当前起始天数
    var shiftDayOffset: Int = 0

    val configDao: CarConfigCache<CarConfigResult, CarConfigResultDao>? =
        CarConfigCache<CarConfigResult, CarConfigResultDao>(
            greenDaoManager.daoSession.carConfigResultDao
        )

    /**
     * The presenter itself never calls notifyPreDate; it is left for the screen's own code to use.
     */
    interface ShiftView : IBaseView {

        fun notifyPreDate(preDay: Int)
    }
}
