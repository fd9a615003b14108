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

class IntercityShiftCardPresenter(
    context: Context?,
    iView: IntercityShiftView,
    model: HireModel
) : BaseCarPresenter<IntercityShiftCardPresenter.IntercityShiftView, HireModel>(context, iView, model) {

    var quickShiftDetail: QuickShiftDetailResult? = null
    private var memberLineList = arrayListOf<MemberLineResultG>()
    private var lstServicePackage = arrayListOf<ServicePackageInfo>()

    val placeholder = ""

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to it show
     * here.
     */
    fun setMemberLines(list: ArrayList<MemberLineResultG>) {
        memberLineList = list
    }

    /**
     * Same as setMemberLines: the given list is kept by reference.
     */
    fun setServicePackages(list: ArrayList<ServicePackageInfo>) {
        lstServicePackage = list
    }


    interface IntercityShiftView : BaseCarView {
        fun notifyQuickShiftDetail()

        /**
         * cardResult may be null. position is passed through unchanged.
         */
        fun notifyMemberCard(cardResult: MemberCardResultG?, position: Int)

        fun notifyServicePackage(packageResult: ServicePackageResultG?, position: Int)
    }
}
