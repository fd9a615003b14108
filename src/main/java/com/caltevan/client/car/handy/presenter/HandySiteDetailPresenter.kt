/*
 * Keeps the site shown on a detail screen and its passing information in two mutable fields. It
 * also declares the view callbacks for refreshing the site details and for showing a nearby point
 * of interest, which may be null; the class body makes no requests of its own.
 */
package com.caltevan.client.car.handy.presenter

import androidx.appcompat.app.AppCompatActivity
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.bean.IntercityPassingBean
import com.caltevan.client.data.entity.car.IntercitySite
import com.caltevan.client.data.tmap.NearPoiResult
import com.caltevan.client.mvp.BaseCarPresenter
import model.HireModel

class HandySiteDetailPresenter(activity: AppCompatActivity?, iView: HandySiteDetailPresenter.HandyView, c: HireModel) :
    BaseCarPresenter<HandySiteDetailPresenter.HandyView, HireModel>(activity, iView, c) {

    var site: IntercitySite? = null

    var passingInfo: IntercityPassingBean? = null

    interface HandyView : IBaseView {
        /**
         * 刷新站点详情
         */
        fun notifySiteInfo()

        /**
         * 刷新周边信息
         */
        fun notifyNearPoi(poi: NearPoiResult.PoiInfo?)
    }
}
