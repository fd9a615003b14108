/*
 * Base fragment for screens driven by a BaseCarPresenter. onCreate builds the presenter through
 * initPresenter and copies six routing values from the fragment arguments into it. The transfer
 * start methods later copy those values back into outgoing intents, unless an intent already
 * carries the key. Other helpers open RichActivity for protocols and notices, show one-button text
 * popups, tint buttons from the cached home config and toast network errors. onDestroy dismisses
 * the tracked popup, then disposes and detaches the presenter.
 */
package com.caltevan.client.mvp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.graphics.drawable.GradientDrawable

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.enums.ColorType
import com.caltevan.base.data.enums.ProtocolListType
import com.caltevan.base.mvp.IFragment
import com.caltevan.base.util.LogCode
import com.caltevan.base.util.log.LogF
import com.caltevan.base.web.BaseWebActivity
import com.caltevan.car.client.R
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.ToastUtil
import com.caltevan.lib.widget.SearchButton

import com.caltevan.base.data.enums.ProtocolType

/**
 * P and D tie each subclass to its presenter and binding types; mDataBinding is lateinit and never
 * assigned here, so a subclass must set it before reading it.
 */
abstract class BaseCarFragment<P : BaseCarPresenter<*, *>, D : ViewDataBinding> : IFragment(),
    BaseCarView {

    lateinit var mPresenter: P

    lateinit var mDataBinding: D
    /**
     * Tracks only the location and permission popups, so a new one replaces one still showing and
     * onDestroy can dismiss it.
     */
    private var popup: TextPopup? = null

    /**
     * Called once at the start of onCreate, before the arguments are copied into the returned
     * presenter.
     */
    abstract fun initPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = initPresenter()
        // A missing string key becomes an empty string and a missing isOnlyHire reads as false;
        // with no arguments bundle the presenter keeps its own defaults.
        arguments?.let {
            mPresenter?.mMoreLineNo = it.getString("moreLineNo") ?: ""
            mPresenter?.mMixEvent = it.getString("mixEvent") ?: ""
            mPresenter?.mBizTabCode = it.getString("bizTabCode") ?: ""
            mPresenter?.mBizTypeCode = it.getString("bizTypeCode") ?: ""
            mPresenter?.mIsOnlyHire = it.getBoolean("isOnlyHire")
            mPresenter?.mSwitchCode = it.getString("switchCode") ?: ""
        }
        // 打印当前Fragment接收到的传递参数
        LogF.e(
            "TransferParam",
            "Fragment::----------\nmMoreLineNo:${mPresenter?.mMoreLineNo}\nmMixEvent:${mPresenter?.mMixEvent}" +
                    "\nmBizTabCode:${mPresenter?.mBizTabCode}" +
                    "\nmBizTypeCode:${mPresenter?.mBizTypeCode}\nmIsOnlyHire:${mPresenter?.mIsOnlyHire}" +
                    "\nmSwitchCode:${mPresenter?.mSwitchCode}"
        )
    }

    open fun jumpToProtocol(
        code: String?,
        bizType: String?,
    ) {
        // RichActivity gets the code, the bizType and a list type of PROTOCOL; jumpToNotice
        // differs only in passing NOTICE.
        Intent(mContext, RichActivity::class.java).apply {
            putExtra("protocolCode", code)
            putExtra("bizType", bizType)
            putExtra("type", ProtocolListType.PROTOCOL.code)
        }.also {
            customStartActivity(it)
        }
    }

    fun jumpToNotice(
        noticeCode: String?,
        bizType: String?,
    ) {
        Intent(mContext, RichActivity::class.java).apply {
            putExtra("protocolCode", noticeCode)
            putExtra("bizType", bizType)
            putExtra("type", ProtocolListType.NOTICE.code)
        }.also {
            customStartActivity(it)
        }
    }

    /**
     * Same launch as the open overload, but the code and bizType come from the ProtocolType entry.
     */
    fun jumpToProtocol(carProtocolType: ProtocolType) {
        Intent(mContext, RichActivity::class.java).apply {
            putExtra("protocolCode", carProtocolType.code)
            putExtra("bizType", carProtocolType.bizType)
            putExtra("type", ProtocolListType.PROTOCOL.code)
        }.also {
            customStartActivity(it)
        }
    }

    /**
     *  开启定位服务弹框
     */
    fun showLocationPopup() {
        // The old popup is dismissed first because the reference to it is about to be replaced and
        // could no longer be dismissed later.
        if (popup?.isShowing == true) {
            popup?.dismiss()
        }
        popup = TextPopup(mContext)
        popup?.setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
        popup?.setContentWithColor(
            ContextCompat.getColor(mContext, R.color.black),
            "请开启定位服务"
        )
        popup?.rightButton?.text = getString(R.string.ensure)
        popup?.togglePopup()
    }

    /**
     *  前往设置权限弹框
     */
    fun showPermissionPopup() {
        if (popup?.isShowing == true) {
            popup?.dismiss()
        }
        popup = TextPopup(mContext)
        popup?.setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
        popup?.setContentWithColor(
            ContextCompat.getColor(mContext, R.color.black),
            getString(R.string.need_location)
        )
        popup?.rightButton?.text = getString(R.string.ensure)
        popup?.togglePopup()
    }

    fun showAdvertisePush(adCode: String?) {}
    /**
     * Each call makes a fresh popup that is not stored in popup, so onDestroy does not dismiss it.
     */
    override fun showPopup(msg: String) {
        val textPopup = TextPopup(mContext)
        textPopup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON)
        textPopup.setContentWithColor(ContextCompat.getColor(mContext, R.color.black), msg)
        textPopup.rightButton?.text = getString(R.string.ensure)
        textPopup.togglePopup()
    }

    /**
     * 有部分布局需要自定义按钮的背景色
     */
    open fun initButtonColor(button: SearchButton) {
        // The drawable is applied inside the callback, so the button keeps its current background
        // until the cached config arrives.
        mPresenter?.getHomeConfigCache { result: HomeConfigResultG ->
            // 设置按钮背景色
            val newDrawable = result.getGradientBackground(
                ColorType.BUTTON,
                GradientDrawable.Orientation.LEFT_RIGHT
            )
            button.buttonBackground(newDrawable)
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? {
        // On API 33 and later the typed getParcelable is used; older versions use the deprecated
        // untyped call with an unchecked cast to T.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
            key,
            clazz
        ) else (bundle.getParcelable<Parcelable>(key) as? T)
    }

    override fun netError(e: Throwable) {
        // Errors whose text mentions a detached context get no toast, but stopLoading still runs
        // in every case.
        if (!e.toString().contains("not attached to a context")) {
            ToastUtil.showShortToast(
                mContext,
                LogCode.errorCode(e)
            )
        }
        stopLoading()
    }

    /**
     * Both transfer starts add the routing extras first, then hand the intent to the IFragment
     * launch helpers.
     */
    fun transferStartLauncher(launcher: ActivityResultLauncher<Intent>?, intent: Intent) {
        putTransferParams(intent)
        super.customStartLauncher(launcher, intent)
    }

    fun transferStartActivity(intent: Intent) {
        putTransferParams(intent)
        super.customStartSingleActivity(intent)
    }

    private fun putTransferParams(intent: Intent) {
        // Values already in the intent win, and string values are added only when non-blank; for
        // example, mMixEvent "A" is added when the intent has no mixEvent, while a blank mMixEvent
        // adds nothing.
        if (intent.extras?.containsKey("mixEvent") != true) {
            if (!mPresenter?.mMixEvent.isNullOrBlank()) {
                intent.putExtra("mixEvent", mPresenter?.mMixEvent)
            }
        }
        if (intent.extras?.containsKey("moreLineNo") != true) {
            if (!mPresenter?.mMoreLineNo.isNullOrBlank()) {
                intent.putExtra("moreLineNo", mPresenter?.mMoreLineNo)
            }
        }
        if (intent.extras?.containsKey("bizTabCode") != true) {
            if (!mPresenter?.mBizTabCode.isNullOrBlank()) {
                intent.putExtra("bizTabCode", mPresenter?.mBizTabCode)
            }
        }
        if (intent.extras?.containsKey("bizTypeCode") != true) {
            if (!mPresenter?.mBizTypeCode.isNullOrBlank()) {
                intent.putExtra("bizTypeCode", mPresenter?.mBizTypeCode)
            }
        }
        // Unlike the string fields, isOnlyHire and switchCode are added whenever the key is
        // absent, even when false or empty.
        if (intent.extras?.containsKey("isOnlyHire") != true) {
            intent.putExtra("isOnlyHire", mPresenter?.mIsOnlyHire)
        }
        if (intent.extras?.containsKey("switchCode") != true) {
            intent.putExtra("switchCode", mPresenter?.mSwitchCode)
        }
    }

    fun customStartWeb(title: String?, url: String?) {
        val intent = Intent(mContext, BaseWebActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
        }
        // Plain startActivity is used here, so no routing extras are added to this intent.
        startActivity(intent)
        mContext?.overridePendingTransition(0, 0) // 页面切换无动画
    }

    override fun onDestroy() {
        super.onDestroy()
        if (popup?.isShowing == true) {
            popup?.dismiss()
        }
        // A fragment whose onCreate never ran has no presenter to release.
        if (::mPresenter.isInitialized) {
            mPresenter.dispose()
            mPresenter.detach()
        }
    }
}
