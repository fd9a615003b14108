/*
 * Reads six transfer parameters from the launching intent into the presenter when the activity is
 * created. It then forwards them to every page it opens, either as intent extras or as a Bundle
 * from getTransferParam. initPresenter has to run before the extras are read. initCarCreate runs
 * last, so subclass setup sees the parameters already filled in. A value the caller has already
 * put on an outgoing intent is never overwritten, and null or blank strings are not forwarded. On
 * destroy, the presenter is disposed and then detached.
 */
package com.caltevan.client.mvp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import com.caltevan.base.util.log.LogF
import com.caltevan.client.main.PayActivity
import route.PageType

/**
 * des   用车基础
 * 在页面之间传递 mixEvent、moreLineNo 等参数
 */
abstract class BaseCarActivity<P : BaseCarPresenter<*, *>, D : ViewDataBinding> :
    UtilCarActivity() {
    /**
     * Assigned in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: P
    /**
     * Not assigned in this class, so it must be set before its first read or lateinit throws.
     */
    lateinit var mDataBinding: D

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = initPresenter()
        // Hands the same presenter instance to the parent class as well.
        mBasePresenter = mPresenter
        val param: Bundle? = intent.extras
        // With no extras, the presenter keeps whatever defaults it already had.
        if (param != null) {
            // A missing string key is stored as "", so these presenter fields are not left null by
            // this step.
            mPresenter.mMixEvent = param.getString("mixEvent") ?: ""
            mPresenter.mMoreLineNo = param.getString("moreLineNo") ?: ""
            mPresenter.mBizTabCode = param.getString("bizTabCode") ?: ""
            mPresenter.mBizTypeCode = param.getString("bizTypeCode") ?: ""
            // A missing key reads as false.
            mPresenter.mIsOnlyHire = param.getBoolean("isOnlyHire")
            mPresenter.mSwitchCode = param.getString("switchCode") ?: ""
        }
        ("Activity::----------\nmMoreLineNo:" + mPresenter.mMoreLineNo + "\nmMixEvent:" + mPresenter.mMixEvent + "" + mPresenter.mBizTabCode + "\nmBizTypeCode:" + mPresenter.mBizTypeCode + "\nmIsOnlyHire:" + mPresenter.mIsOnlyHire + "\nmSwitchCode:" + mPresenter.mSwitchCode)
            .let { LogF.e("TransferParam", it) }
        // Called after the parameters are copied, so subclass initialisation can rely on them.
        initCarCreate()
    }

    /**
     * Called once per onCreate, before any extra is read.
     */
    abstract fun initPresenter(): P
    open fun customStartWeb(
        title: String?,
        url: String?,
        orderNo: String?,
        bizType: String?,
        isTip: Boolean?,
        pageType: Int,
        bizTabCode: String? = null
    ) {
        // Opens PayActivity with the page-specific extras set first.
        val intent: Intent = Intent(mContext, PayActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("bizType", bizType)
        intent.putExtra("isTip", isTip)
        intent.putExtra("pageType", pageType)
        // When bizTabCode is null, the key stays absent, so the presenter's mBizTabCode can be
        // filled in later.
        if (bizTabCode != null) {
            intent.putExtra("bizTabCode", bizTabCode)
        }
        // The explicit arguments are already on the intent, so a bizTabCode passed here wins over
        // the presenter's value.
        addTransferParamsToIntent(intent)
        // This call runs addTransferParamsToIntent again, but the keys are already present, so
        // nothing changes, and PAGE_PAY's code serves as the request code.
        transferStartActivity(intent, PageType.PAGE_PAY.code)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's disposal runs before it is detached.
        mPresenter.dispose()
        mPresenter.detach()
    }

    fun transferStartActivity(intent: Intent) {
        addTransferParamsToIntent(intent)
        // Goes to the parent's start method and skips any override of the same name in a subclass.
        super.customStartSingleActivity(intent)
    }

    fun transferStartActivity(intent: Intent, code: Int) {
        addTransferParamsToIntent(intent)
        super.customStartSingleActivity(intent, code)
    }

    /**
     * 附加传递参数后通过 launcher 启动页面
     */
    fun transferStartLauncher(
        callback: ActivityResultLauncher<Intent>?,
        intent: Intent
    ) {
        addTransferParamsToIntent(intent)
        super.customStartLauncher(callback, intent)
    }

    /**
     * For example, if the presenter holds mixEvent "A" and the intent already carries "B", "B" is
     * kept; a blank moreLineNo is not added at all.
     */
    fun addTransferParamsToIntent(intent: Intent) {
        if (intent.extras?.containsKey("mixEvent") != true && mPresenter.mMixEvent.let {
                it != null && !it.isNullOrBlank()
            }
        ) {
            intent.putExtra("mixEvent", mPresenter.mMixEvent)
        }
        if (intent.extras?.containsKey("moreLineNo") != true && mPresenter.mMoreLineNo.let {
                it != null && !it.isNullOrBlank()
            }
        ) {
            intent.putExtra("moreLineNo", mPresenter.mMoreLineNo)
        }
        if (intent.extras?.containsKey("bizTabCode") != true && mPresenter.mBizTabCode.let { it != null && !it.isNullOrBlank() }
        ) {
            intent.putExtra("bizTabCode", mPresenter.mBizTabCode)
        }
        if (intent.extras?.containsKey("bizTypeCode") != true && mPresenter.mBizTypeCode.let {
                it != null && !it.isNullOrBlank()
            }
        ) {
            intent.putExtra("bizTypeCode", mPresenter.mBizTypeCode)
        }
        // Unlike the string keys, isOnlyHire is added even when false, as long as the intent lacks
        // it.
        if (intent.extras?.containsKey("isOnlyHire") != true
        ) {
            intent.putExtra("isOnlyHire", mPresenter.mIsOnlyHire)
        }
        if (intent.extras?.containsKey("switchCode") != true && mPresenter.mSwitchCode.let {
                it != null && !it.isNullOrBlank()
            }
        ) {
            intent.putExtra("switchCode", mPresenter.mSwitchCode)
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? {
        // API 33 and above use the typed lookup; older versions use the untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, clazz)
        } else {
            // The cast is unchecked because of erasure, so a wrong type only fails where the
            // caller uses the value.
            bundle.getParcelable<Parcelable>(key) as T?
        }
    }

    /**
     * The Bundle is new, so every containsKey check is false, and each value is decided only by
     * the presenter's state.
     */
    fun getTransferParam(): Bundle {
        val param: Bundle = Bundle()
        if (!param.containsKey("mixEvent") && mPresenter.mMixEvent.let {
                it != null && !it.isNullOrBlank()
            }
        ) {
            param.putString("mixEvent", mPresenter.mMixEvent)
        }
        if (!param.containsKey("moreLineNo") && mPresenter.mMoreLineNo.let {
                it != null && !it.isNullOrBlank()
            }
        ) {
            param.putString("moreLineNo", mPresenter.mMoreLineNo)
        }
        if (!param.containsKey("bizTabCode") && mPresenter.mBizTabCode.let { it != null && !it.isNullOrBlank() }) {
            param.putString("bizTabCode", mPresenter.mBizTabCode)
        }
        if (!param.containsKey("bizTypeCode") && mPresenter.mBizTypeCode.let {
                it != null && !it.isNullOrBlank()
            }
        ) {
            param.putString("bizTypeCode", mPresenter.mBizTypeCode)
        }
        if (!param.containsKey("isOnlyHire")) {
            param.putBoolean("isOnlyHire", mPresenter.mIsOnlyHire)
        }
        // Unlike the other strings and unlike addTransferParamsToIntent, switchCode is put even
        // when blank.
        if (!param.containsKey("switchCode")) {
            param.putString("switchCode", mPresenter.mSwitchCode)
        }
        return param
    }
}
