/*
 * Holds the state of a road-problem report screen: time, address, selected location,
 * pickup-or-trip choice and order data, plus access to the locally cached user record.
 * updateLocation reads the pickup or destination fields of orderParams, builds a SearchBean from
 * them and then asks the view to redraw the location. ReportView lists the callbacks the screen
 * can receive, of which only onNotifyReportLocationChanged is fired here.
 */
package com.caltevan.client.car.online.report.presenter

import android.content.Context
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.OrderParams
import com.caltevan.client.mvp.BaseCarPresenter
import dao.DaoFactory
import dao.DaoHelper
import model.ReportModel

class ReportRoadPresenter(context: Context, iView: ReportRoadPresenter.ReportView, model: ReportModel)
    : BaseCarPresenter<ReportRoadPresenter.ReportView, ReportModel>(context, iView, model){

    var reportTimestamp : Long = 0
    var reportAddress: String? = null
    var locationBean : SearchBean? = null
    /**
     * Defaults to true. updateLocation overwrites it before reading orderParams, so it reflects
     * the last requested side even when no location could be built.
     */
    var isPickup = true
    /**
     * Must be set before updateLocation is called. While it is null, both the address and the
     * coordinates resolve to null, so locationBean becomes null.
     */
    var orderParams: OrderParams? = null

    val items = ArrayList<Any>()
    val choices = ArrayList<String>()
    /**
     * The DAO helper is built from a new DaoFactory session when the presenter is constructed.
     * userInfoRepository exposes the same instance.
     */
    protected val userRepository: DaoHelper<UserInfoResultG, UserInfoResultGDao> = DaoHelper(DaoFactory(context).daoSession.userInfoResultGDao)
    protected var mUserInfo: UserInfoResultG? = null

    /** 当前用户（上报时带手机号） */
    var userInfo: UserInfoResultG?
        get() = mUserInfo
        set(value) {
            mUserInfo = value
        }

    /** 本地缓存的用户信息 */
    val userInfoRepository: DaoHelper<UserInfoResultG, UserInfoResultGDao>
        get() = userRepository

    /**
     * Picks the pickup or destination address by the flag. The location is set only when the
     * address is non-empty and coordinates exist, otherwise null (also when orderParams is null).
     * The view is notified either way, so it must handle a null location.
     */
    fun updateLocation(isPickup: Boolean){
        this.isPickup = isPickup
        val reportAddress = if (isPickup) orderParams?.fromAddress else orderParams?.toAddress
        val reportLocation = if (isPickup) orderParams?.fromLatLng else orderParams?.toLatLng
        var locationBean :SearchBean? = null
        // Example: fromAddress "" with valid coordinates fails the check, as does a non-empty
        // address with a null LatLng. Both cases leave locationBean null.
        if (!reportAddress.isNullOrEmpty() && reportLocation != null){
            locationBean = SearchBean()
            locationBean.snippet = reportAddress
            // Coordinates are stored as decimal strings through Double.toString, so 31.2 becomes
            // "31.2".
            locationBean.lat = reportLocation.latitude.toString()
            locationBean.lng = reportLocation.longitude.toString()
        }
        // This is assigned even when it is null, so a previous location is cleared rather than
        // kept.
        this.locationBean = locationBean
        mView?.onNotifyReportLocationChanged()
    }

    interface ReportView : IBaseView {
        fun onNotifyUserPhone(phone: String)
        fun onNotifyReportTimeChanged()
        fun onNotifyReportTypeChanged()
        fun onNotifyReportLocationChanged()
        fun onNotifyReportError(msg: String)
        fun onNotifyReportSuccess()
    }

}
