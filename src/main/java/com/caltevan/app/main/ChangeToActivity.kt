/*
 * Hosts one ticket fragment picked from the presenter's cached home config, based on the page type
 * and the optional param string in the intent extras. initCreate parses the param into bizTabCode,
 * bizTypeCode and title. FragmentConfigCallback then hands back the fragment and a coupon-lead
 * switch, and the fragment is added and refreshed. The callback and onResume share resumeHandled
 * so each resume cycle gets one refreshFragment call. The login-coupon layout's visibility is
 * cached in lastVisibility, so the view is only touched when the value changes.
 */
package com.caltevan.app.main

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import base.BaseTicketActivity
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.mvp.IFragment
import com.caltevan.base.util.JasonParsons
import com.caltevan.gz.ticket.R
import com.caltevan.lib.util.StatusBarUtils
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.TicketBlankPresenter
import com.caltevan.ticket.mvp.model.TicketBaseModel
import com.zh.carbyticket.databinding.ActivityTicketFragmentBinding
import home.ButtonClickListener
import home.CouponConfigCallback
import home.FragmentConfigCallback
import home.ShareClickListener
import route.PageType
import java.util.concurrent.atomic.AtomicReference

class ChangeToActivity : BaseTicketActivity() {
    /**
     * Volatile so that a write from the config callback is seen by refreshFragment, which reads it
     * together with the login state.
     */
    @JvmField
    @Volatile
    var couponLead = false
    @JvmField
    var title: String? = null
    @JvmField
    var bizTabCode: String = ""
    @JvmField
    var bizTypeCode: String = ""
    @JvmField
    var fragment: IFragment? = null
    /**
     * Read by updateCouponVisibility: the coupon layout shows only while this is true and the user
     * is not logged in.
     */
    @JvmField
    var loginRequired = false
    /**
     * Set when the config callback has already refreshed the fragment. The next onResume then
     * skips its own refresh once and clears the flag. If the callback lands after onResume, that
     * resume's refresh finds fragment null and does nothing.
     */
    @JvmField
    var resumeHandled = false

    override fun initPresenter(): BaseTicketPresenter<*, *> {
        return TicketBlankPresenter(mContext, this, TicketBaseModel())
    }

    override fun initCreate() {
        val mDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_ticket_fragment)
        this.mDataBinding = mDataBinding
        val fManager = supportFragmentManager
        val fTransaction = fManager.beginTransaction()
        StatusBarUtils.initStatusBar(this, R.color.white)
        val extras = intent.extras
        if (extras != null) {
            // A missing "pageType" reads as 0, and a type that fromType cannot map makes the
            // type!! below throw.
            val type = PageType.fromType(extras.getInt("pageType"))
            var param = extras.getString("param")

            // A null param is treated as blank, so parsing is skipped and title stays null rather
            // than "".
            if (param == null) {
                param = ""
            }
            if (!param.isBlank()) {
                val figureMap = JasonParsons.parseToMapString(param)
                bizTabCode = figureMap["bizTabCode"] ?: ""
                bizTypeCode = figureMap["bizTypeCode"] ?: ""
                title = figureMap["title"] ?: ""
            }
            type!!
            (mPresenter as TicketBlankPresenter).getHomeConfigCache(FragmentConfigCallback(this, type) { fragment, couponLeadSwith ->
                this.fragment = fragment
                // The transaction begun above is committed only here, so nothing is added until
                // the callback fires.
                fTransaction.add(R.id.ticket_fragment_container, fragment)
                fTransaction.commit()
                // Coupon lead is on only when the switch value is exactly the empty string.
                couponLead = couponLeadSwith == ""
                if (!resumeHandled) {
                    refreshFragment()
                    resumeHandled = true
                }
            })

            // Only these six page types get the coupon click handler and the coupon config
            // request.
            if (type == PageType.ACTIVITY_BUS || type == PageType.ACTIVITY_TRAIN
                || type == PageType.ACTIVITY_INTERCITY || type == PageType.ACTIVITY_CHARTER
                || type == PageType.ACTIVITY_HAILING || type == PageType.ACTIVITY_HANDY
            ) {
                (mDataBinding as ActivityTicketFragmentBinding).vLogin.vCouponLayout.setOnClickListener(
                    ButtonClickListener(0, this)
                )
                (mPresenter as TicketBlankPresenter).getHomeConfigCache(CouponConfigCallback(this))
            }
        }
    }

    @JvmField
    val lastVisibility = AtomicReference<Boolean>()

    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShareClickListener(0, this))

    /**
     * lastVisibility starts as null, so the first call always writes the view: false != null, and
     * GONE is applied.
     */
    fun updateCouponVisibility() {
        val show = loginRequired && !BaseApplication.getInstance().isLogin()
        if (show != lastVisibility.get()) {
            lastVisibility.set(show)
            (mDataBinding as ActivityTicketFragmentBinding).vLogin.vCouponLayout.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    @Synchronized
    fun refreshFragment() {
        val login = BaseApplication.getInstance().isLogin()
        // The coupon flag passed to the fragment is true only when coupon lead is on and the user
        // is logged in.
        val cp = couponLead && login
        fragment?.resetView(AdvertLocation.BUSINESS_HOME, title, cp, false)
    }

    override fun onResume() {
        super.onResume()
        if (!resumeHandled) {
            refreshFragment()
        }
        resumeHandled = false
        updateCouponVisibility()
    }

    companion object {
        const val defaultIndex = 0
    }
}
