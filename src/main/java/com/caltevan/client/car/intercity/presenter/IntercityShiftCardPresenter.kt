/*
 * Holds the state of a shift card screen. The caller sets quickShiftDetail and replaces the member
 * line and service package lists through the setters. The getters hand out those same list
 * instances. selectMemberCard and selectServicePackage each show loading, fetch one detail record
 * through the model and pass the body back to the view with the caller's position unchanged.
 * Loading is stopped on both success and error, but a non-success result produces no notify
 * callback. quickShiftDetail should be set before selectServicePackage, because the price sent in
 * that request is read from it.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.client.car.intercity.presenter.IntercityShiftCardPresenter.IntercityShiftView
import com.caltevan.client.data.entity.car.QuickShiftDetailResult
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import model.HireModel
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack

class IntercityShiftCardPresenter(
    context: Context?,
    iView: IntercityShiftView,
    model: HireModel
) : BaseCarPresenter<IntercityShiftCardPresenter.IntercityShiftView, HireModel>(context, iView, model) {

    var quickShiftDetail: QuickShiftDetailResult? = null
    private var memberLineList = arrayListOf<MemberLineResultG>()
    private var lstServicePackage = arrayListOf<ServicePackageInfo>()

    val placeholder = ""

    /** 线路编号（班次详情查询参数） */
    var lineNo: String = ""

    /**
     * Returns the live list, not a copy, so changes made through it change the presenter's state.
     */
    val memberLines: ArrayList<MemberLineResultG>
        get() = memberLineList

    val servicePackages: ArrayList<ServicePackageInfo>
        get() = lstServicePackage

    /**
     * Replaces the reference outright, so a list obtained earlier from memberLines is no longer
     * the one held here.
     */
    fun setMemberLines(list: ArrayList<MemberLineResultG>) {
        memberLineList = list
    }

    fun setServicePackages(list: ArrayList<ServicePackageInfo>) {
        lstServicePackage = list
    }


    /**
     * 选会员卡：取会员卡详情后弹出会员卡弹框，position 原样交回。
     */
    fun selectMemberCard(memberLine: MemberLineResultG, position: Int) {
        val params = HashMap<String, String>(1)
        // A null memberCardId is sent as an empty string instead of skipping the request.
        params["memberCardId"] = memberLine.memberCardId ?: ""
        mView.loading()
        mModel.getMemberCardOne(params, object : SingleCallBack<BaseResult<MemberCardResultG>> {
            override fun onResult(result: BaseResult<MemberCardResultG>) {
                mView.stopLoading()
                // When isSuccess is false, loading is stopped but the view gets no callback; on
                // success result.body may still be null and is passed on as is.
                if (result.isSuccess) {
                    mView.notifyMemberCard(result.body, position)
                }
            }

            override fun onError(e: Throwable) {
                mView.stopLoading()
                mView.netError(e)
            }
        })
    }

    /**
     * 选服务包：取服务包详情后弹出服务包弹框，position 原样交回。
     */
    fun selectServicePackage(servicePackage: ServicePackageInfo, position: Int) {
        val params = HashMap<String, String>(2)
        params["code"] = servicePackage.code ?: ""
        // With no quickShiftDetail or no ticketPrice, productPrice is sent empty; a ticketPrice of
        // 35.5 is sent as "35.5".
        params["productPrice"] = quickShiftDetail?.ticketPrice?.toString() ?: ""
        mView.loading()
        mModel.queryOneServicePackageById(params, object : SingleCallBack<BaseResult<ServicePackageResultG>> {
            override fun onResult(result: BaseResult<ServicePackageResultG>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    mView.notifyServicePackage(result.body, position)
                }
            }

            override fun onError(e: Throwable) {
                mView.stopLoading()
                mView.netError(e)
            }
        })
    }

    /**
     * notifyQuickShiftDetail is not called by this presenter.
     */
    interface IntercityShiftView : BaseCarView {
        fun notifyQuickShiftDetail()

        fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int)

        fun notifyServicePackage(packageResult: ServicePackageResultG?, position: Int)
    }
}
