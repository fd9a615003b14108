/*
 * Holds the routing values that a BaseCarFragment copies in from its arguments and out into
 * outgoing intents. It forwards loading and network error calls to the view and derives the handy
 * bus mode from mSwitchCode.
 */
package com.caltevan.client.mvp

import android.content.Context

import com.caltevan.base.data.enums.ServiceType
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseView

import com.caltevan.ticket.data.dao.GreenDaoManager

import kotlin.jvm.JvmField

import model.JsonParams

abstract class BaseCarPresenter<V : IBaseView, M : JsonParams>(
    context: Context?, iView: V, iModel: M
) : BaseLibPresenter<V, M>(context, iView, iModel) {

    var greenDaoManager: GreenDaoManager = GreenDaoManager(context)

    @JvmField
    var mMixEvent: String? = null

    @JvmField
    var mMoreLineNo: String? = null

    @JvmField
    var mBizTabCode: String? = null

    @JvmField
    var mBizTypeCode: String? = null

    @JvmField
    var mIsOnlyHire: Boolean = false

    @JvmField
    var mSwitchCode: String = ""
    fun showLoading() {
        mView.loading()
    }

    fun hideLoading() {
        mView.stopLoading()
    }

    fun netError(e: Throwable?) {
        mView.netError(e)
    }

    /**
     * True only when mSwitchCode exactly equals the HANDY_BUS service code; it is recomputed on
     * each read.
     */
    val isHandyBusMode: Boolean
        get() = ServiceType.HANDY_BUS.code == mSwitchCode
}
