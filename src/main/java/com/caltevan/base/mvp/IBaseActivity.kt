/*
 * Base activity for the app's screens. On creation it reads the page type from the launch extras,
 * builds the loading dialog and the permission and picture helpers, and registers a receiver that
 * reacts to privacy-agreement broadcasts. Its navigation helpers launch screens without animation
 * and forward the page type, and a process-wide time check can block repeated launches of the same
 * screen. Popups requested before the window has focus are queued and shown when focus arrives. Ad
 * setup fetches ads through the presenter, sorts them by position onto the given views, and shows
 * the dialog ad once per key for the application.
 */
package com.caltevan.base.mvp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.caltevan.base.BaseApplication
import com.caltevan.base.R
import com.caltevan.base.content.widget.GirdAdvertWidget
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.bean.ITakePhotoResult
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.data.enums.AdvertPosition
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.util.BaseParamUtil
import com.caltevan.base.util.CacheActivity
import com.caltevan.base.util.LogCode
import com.caltevan.base.util.PermissionUtil
import com.caltevan.base.util.PictureUtil
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.advent.GridMenuView
import com.caltevan.base.widget.advent.dialog.AdventPushDialog
import com.caltevan.base.widget.banner.InfiniteBanner
import com.caltevan.base.widget.tmap.OnLocationListener
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.popup.loading.LoadingDialog
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.ToastUtil

import java.util.ArrayList

import constants.IntentKeys

/**
 * Open base that subclasses extend; it fulfils IBaseView through the loading, toast and error
 * methods below.
 */
open class IBaseActivity : AppCompatActivity(), IBaseView {

    /**
     * Created in onCreate; loading() and loadingNoCancel() create a new one if it has become null.
     */
    var loadingDialog: LoadingDialog? = null

    private var permissionUtil: PermissionUtil? = null

    private var pictureUtil: PictureUtil? = null

    /**
     * 窗口就绪后待执行的监听器
     */
    private var pendingReadyView: OnReadyView? = null

    /**
     * Set by the first initAdvertView call to advertType.code + bizTabCode + bizTypeCode; later
     * calls with a different combination return early until initAdMark clears it.
     */
    private var advertKey: String? = null

    // 监听隐私协议同意的广播
    private var privacyReceiver: android.content.BroadcastReceiver? = null

    /**
     * 当前Activity是否持有输入焦点
     */
    private var windowHasFocus = false

    /**
     * 是否存在焦点中待执行的弹窗
     */
    private var waitPopupPending = false

    /**
     * 焦点中待执行弹窗的监听器
     */
    private var waitPopupListener: OnWaitPopupListener? = null

    /**
     * 焦点中待执行弹窗队列
     */
    private val popupQueue: ArrayList<TextPopup>? = ArrayList()

    /**
     * Holds the last titled popup built by the two-argument delayShowPopup, so onDestroy can
     * dismiss it.
     */
    var delayPopup: TextPopup? = null

    private var advertDialog: AdventPushDialog? = null

    /**
     * Subclasses must assign this before initAdvertView, which returns without fetching ads while
     * it is null.
     */
    @JvmField
    var mBasePresenter: BaseLibPresenter<out IBaseView, out IBaseModel>? = null

    /**
     * Read from the "pageType" extra, defaulting to 0, and copied into intents launched through
     * the custom start methods unless they already carry one.
     */
    @JvmField
    var mPageType = 0

    @JvmField
    var mContext: AppCompatActivity? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Runs before subclasses can set mBasePresenter, so at this point it normally only clears
        // advertKey.
        initAdMark()
        BaseApplication.instance.setActivity(this)
        val bundle = intent.extras
        if (bundle != null) {
            mPageType = bundle.getInt("pageType", 0)
        }
        loadingDialog = LoadingDialog(this)
        permissionUtil = PermissionUtil(this)
        pictureUtil = PictureUtil(this, permissionUtil)
        // The picture helper shares permissionUtil, so permission prompts for picking pictures go
        // through the same helper whose results onRequestPermissionsResult forwards.
        pictureUtil!!.create()

        // 注册隐私协议同意广播接收器，onDestroy 中取消注册
        if (privacyReceiver == null) {
            // Delivers the privacy broadcast to onPrivacyAgreed; the action check ignores any
            // other intent that reaches this receiver.
            privacyReceiver = object : android.content.BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == "com.caltevan.base.action.PRIVACY_AGREED") {
                        this@IBaseActivity.onPrivacyAgreed()
                    }
                }
            }
            val filter = IntentFilter("com.caltevan.base.action.PRIVACY_AGREED")
            // Since API 33 a receiver for non-system broadcasts must declare whether it is
            // exported; NOT_EXPORTED limits delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(privacyReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(privacyReceiver, filter)
            }
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP returns to an existing main activity and removes the screens above
     * it; the tab code and any bundle ride along as extras.
     */
    open fun backToMain(bizTabCode: String? = null, bundle: Bundle? = null) {
        val intent = Intent(this, BaseApplication.instance.mainActivity)
        bizTabCode?.let { intent.putExtra("bizTabCode", it) }
        bundle?.let { intent.putExtras(it) }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        customStartActivity(intent)
        CacheActivity.finishActivity()
    }

    fun choicePicturePopup(purpose: String, result: ITakePhotoResult) {
        pictureUtil?.choicePicturePopup(purpose, result)
    }

    /**
     * Unlike the privacy receiver, this registers as EXPORTED on API 33+, so broadcasts from other
     * apps can also reach the receiver.
     */
    fun customRegisterReceiver(receiver: android.content.BroadcastReceiver?, intentFilter: IntentFilter?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * Checks the literal "pageType" key in the extras, then launches and disables the open
     * transition, using the per-activity override API on API 34+ and overridePendingTransition
     * before that.
     */
    fun customStartLauncher(launcher: ActivityResultLauncher<Intent>?, intent: Intent) {
        val extras = intent.extras
        if (extras == null || !extras.containsKey("pageType")) {
            intent.putExtra("pageType", mPageType)
        }
        launcher?.launch(intent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * A null intent is ignored; NO_ANIMATION plus a zero pending transition removes the open
     * animation.
     */
    fun customStartActivity(intent: Intent?) {
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            if (!intent.hasExtra(IntentKeys.KEY_PAGE_TYPE)) {
                intent.putExtra("pageType", mPageType)
            }
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    fun customStartActivity(intent: Intent, code: Int) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        if (!intent.hasExtra(IntentKeys.KEY_PAGE_TYPE)) {
            intent.putExtra("pageType", mPageType)
        }
        startActivityForResult(intent, code)
        overridePendingTransition(0, 0)
    }

    /**
     * Drops the launch when isFastJump reports the same target within the last second.
     */
    fun customStartSingleActivity(intent: Intent?) {
        if (intent == null || isFastJump(intent)) return
        customStartActivity(intent)
    }

    fun customStartSingleActivity(intent: Intent, code: Int) {
        if (isFastJump(intent)) return
        customStartActivity(intent, code)
    }

    /**
     * 等待焦点获取的弹窗的监听
     */
    fun interface OnWaitPopupListener {
        fun onShow()
    }

    /**
     * Builds a one-button text popup. With window focus it shows at once and then flushes any
     * queued popups. Without focus it is queued, and onWindowFocusChanged later runs the stored
     * listener to show the whole queue.
     */
    fun delayShowPopup(msg: String?) {
        val context = mContext ?: return
        val popup = TextPopup(context)
        popup.setType(TextPopup.TEXT_ONE_BUTTON)
        popup.setContentWithColor(
            ContextCompat.getColor(context, R.color.black),
            msg
        )
        val confirmBtn = getString(R.string.ensure)
        popup.rightButton.text = confirmBtn
        if (windowHasFocus) {
            popup.togglePopup()

            // 显示队列中等待的弹窗
            flushDelayPopups()
        } else {
            popupQueue?.add(popup)
            waitPopupPending = true
            waitPopupListener = OnWaitPopupListener { flushDelayPopups() }
        }
    }

    /**
     * Titled variant with the same focus-or-queue rule; it also records the popup in delayPopup,
     * so only the most recent one is dismissed on destroy.
     */
    private fun delayShowPopup(title: String?, content: String?) {
        val context = mContext ?: return
        val popup = TextPopup(context)
        popup.setType(TextPopup.TITLE_ONE_BUTTON)
        val black = R.color.black
        popup.setTitle(
            ContextCompat.getColor(context, black),
            title
        )
        popup.setContentWithColor(
            ContextCompat.getColor(context, black),
            content
        )
        val confirmBtn = getString(R.string.ensure)
        popup.rightButton.text = confirmBtn
        delayPopup = popup
        if (windowHasFocus) {
            popup.togglePopup()

            // 显示队列中等待的弹窗
            flushDelayPopups()
        } else {
            popupQueue?.add(popup)
            waitPopupPending = true
            waitPopupListener = OnWaitPopupListener { flushDelayPopups() }
        }
    }

    /**
     * 定位（简化回调）
     */
    fun doLocation(
        isClick: Boolean,
        purpose: String,
        onSimplifyListener: OnSimplifyListener
    ) {
        // Skips the request while the activity is finishing; the error is only logged, and the
        // listener is never called.
        if (mContext != null && mContext!!.isFinishing) {
            LogF.e("locationReq", "mContext.isFinishing()")
            return
        }
        // Adapts the four-way location callback to the two-way simplified one: missing permission
        // and a disabled location service both reach onFailed, each with a fixed message.
        permissionUtil?.doLocation(isClick, purpose, object : OnLocationListener {
            override fun onSuccess(mapLocation: LocationBean?) {
                onSimplifyListener.onSuccess(mapLocation)
            }

            override fun onFailed(error: String?) {
                onSimplifyListener.onFailed(error)
            }

            override fun noPermission() {
                onSimplifyListener.onFailed("未开启定位权限")
            }

            override fun noService() {
                onSimplifyListener.onFailed("未开启系统定位服务")
            }
        }, ::delayShowPopup)
    }

    /**
     * 定位
     */
    fun doLocation(
        isClick: Boolean,
        purpose: String,
        onLocationListener: OnLocationListener
    ) {
        if (mContext != null && mContext!!.isFinishing) {
            LogF.e("locationReq", "mContext.isFinishing()")
            return
        }
        // Same finishing guard; the full listener is passed through unchanged, with delayShowPopup
        // as the popup hook.
        permissionUtil?.doLocation(isClick, purpose, onLocationListener, ::delayShowPopup)
    }

    /**
     * 优先使用缓存定位
     *
     * [oncePerRound] 每轮只定位一次
     */
    @JvmOverloads
    fun doLocationCacheFirst(
        isClick: Boolean,
        purpose: String,
        onSimplifyListener: OnSimplifyListener,
        oncePerRound: Boolean = false
    ) {
        if (mContext != null && mContext!!.isFinishing) {
            LogF.e("locationReq", "mContext.isFinishing()")
            return
        }
        // With oncePerRound, the helper is told to locate only once per round; onResume starts a
        // new round through resetLocationRound.
        permissionUtil?.doLocationCacheFirst(
            isClick,
            purpose,
            object : OnLocationListener {
                override fun onSuccess(mapLocation: LocationBean?) {
                    onSimplifyListener.onSuccess(mapLocation)
                }

                override fun onFailed(error: String?) {
                    onSimplifyListener.onFailed(error)
                }

                override fun noPermission() {
                    onSimplifyListener.onFailed("未开启定位权限")
                }

                override fun noService() {
                    onSimplifyListener.onFailed("未开启系统定位服务")
                }
            },
            ::delayShowPopup,
            oncePerRound
        )
    }

    fun requestPermission(
        reqPermission: PermissionType,
        purpose: String?,
        onPermissionListener: OnPermissionListener
    ) {
        permissionUtil?.requestPermission(reqPermission, purpose, onPermissionListener)
    }

    /**
     * Clears the pending flag first, shows every queued popup in insertion order, then empties the
     * queue so none is shown twice.
     */
    fun flushDelayPopups() {
        waitPopupPending = false
        if (popupQueue != null) {
            for (item in popupQueue!!) item.togglePopup()
            popupQueue?.clear()
        }
    }

    /**
     * 拨打电话
     */
    @SuppressLint("CheckResult")
    fun doCall(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission; NEW_TASK is added to the intent.
        if (isFinishing) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * 重置广告键并取消进行中的广告请求
     */
    fun initAdMark() {
        // Disposing the presenter's ad subscription stops a pending result from filling views, and
        // clearing advertKey lets initAdvertView accept a new combination.
        val disposable = mBasePresenter?.mAdDisposable
        advertKey = null
        disposable?.dispose()
    }

    /**
     * 初始化广告位
     */
    fun initAdvertView(
        advertType: AdvertLocation,
        bizTabCode: String = "",
        bizTypeCode: String = "",
        adCode: String = "",
        banner: InfiniteBanner? = null,
        bottomBanner: InfiniteBanner? = null,
        view: GridMenuView? = null,
        widget: GirdAdvertWidget? = null,
        isDialogAuto: Boolean = true,
        advertCount: (topCount: Int, bannerCount: Int, circleCount: Int) -> Unit
    ) {
        // Example: code "A", tab "t1" and type "" give the key "At1". A later call with tab "t2"
        // builds "At2", does not match, and returns without loading.
        if (advertKey == null || advertKey == advertType.code + bizTabCode + bizTypeCode) {
            advertKey = advertType.code + bizTabCode + bizTypeCode
        } else {
            return
        }
        val presenter = mBasePresenter ?: return
        // adCode is appended only for the dialog-once lookup, so different ad codes under one key
        // each get their own dialog.
        val adKey = advertKey + adCode
        //默认只显示一次弹窗
        val isDialogShow = BaseApplication.instance.adDialogMap.isEmpty()
                || BaseApplication.instance.adDialogMap[adKey] == null
        // isDialogShow is true only when adDialogMap has no entry for adKey. Any old dialog is
        // dismissed before a new one may be created, and the dialog exists only when both
        // isDialogAuto and isDialogShow hold.
        advertDialog?.dismiss()
        if (isDialogAuto && isDialogShow) {
            advertDialog = AdventPushDialog(this)
            advertDialog?.setPresenter(presenter)
        }
        banner?.setPresenter(presenter)
        bottomBanner?.setPresenter(presenter)
        view?.setPresenter(presenter)
        widget?.setPresenter(presenter)
        // isDialogShow is passed through to the request. The lambda runs with the returned list
        // and may fire after the views have changed, unless initAdMark disposed the request first.
        presenter.getMobileAds(advertType, bizTabCode, bizTypeCode, "", adCode, isDialogShow, false) { list ->
            val bannerTopList: MutableList<AdvertisementResultG> = ArrayList()
            val bannerList: MutableList<AdvertisementResultG> = ArrayList()
            val circleList: MutableList<AdvertisementResultG> = ArrayList()
            val gridList: MutableList<AdvertisementResultG> = ArrayList()
            val dialogList: MutableList<AdvertisementResultG> = ArrayList()
            // Each ad goes to exactly one list by its position; positions not matched here are
            // dropped.
            for (advert in list) {
                when (advert.position) {
                    AdvertPosition.BANNER_TOP.type -> {
                        bannerTopList.add(advert)
                    }
                    AdvertPosition.BANNER_BOTTOM.type, AdvertPosition.BANNER_ORDER_DETAIL.type, AdvertPosition.BANNER_PAY_FINISH.type -> {
                        bannerList.add(advert)
                    }
                    AdvertPosition.INDEX_CIRCLE.type, AdvertPosition.BANNER_HAILING_CIRCLE.type -> {
                        circleList.add(advert)
                    }
                    AdvertPosition.HOME.type, AdvertPosition.PAY_DOWN_AD.type -> {
                        dialogList.add(advert)
                    }
                    AdvertPosition.GRID.type -> {
                        gridList.add(advert)
                    }
                    else -> {}
                }
            }

            banner?.setMobileAds(bannerTopList)
            bottomBanner?.setMobileAds(bannerList)
            view?.setMobileAds(circleList)
            widget?.setMobileAds(gridList)
            //弹窗广告
            if (isDialogAuto && dialogList.isNotEmpty() && isDialogShow) {
                // Showing the dialog records "1" under adKey in the application-wide map, so later
                // calls with the same adKey skip the dialog while the application instance lives.
                advertDialog?.setMobileAds(dialogList)
                advertDialog?.show()
                BaseApplication.instance.adDialogMap[adKey] = "1"
            }
            // Only the top banner, bottom banner and circle counts are reported; grid and dialog
            // ads are not counted.
            advertCount(
                bannerTopList.size,
                bannerList.size,
                circleList.size
            )
        }
    }

    /**
     * [initAdvertView]无广告数量回调的重载
     */
    fun initAdvertView(
        advertType: AdvertLocation,
        bizTabCode: String = "",
        bizTypeCode: String = "",
        adCode: String = "",
        banner: InfiniteBanner? = null,
        bottomBanner: InfiniteBanner? = null,
        view: GridMenuView? = null,
        widget: GirdAdvertWidget? = null,
        isDialogAuto: Boolean = true
    ) {
        // Same as the full version with a callback that ignores the counts.
        initAdvertView(advertType, bizTabCode, bizTypeCode, adCode, banner, bottomBanner, view, widget, isDialogAuto) { _: Int, _: Int, _: Int -> }
    }

    /**
     * Example: a jump to X at t=1000 ms is allowed and stored. A second jump to X at t=1500 gives
     * 500, which is in 1..999, so it is blocked and the time is not updated. A jump at t=2100 then
     * gives 1100 and is allowed. A difference of 0 is not blocked, and an intent that resolves to
     * no activity only updates the time.
     */
    fun isFastJump(intent: Intent): Boolean {
        val currentTime = System.currentTimeMillis()
        val activityInfo = intent.resolveActivityInfo(packageManager, 0)
        if (activityInfo != null) {
            val name = activityInfo.name
            if (name == lastJumpActivityName) {
                if (currentTime - lastFastJumpTime in 1..999) {
                    return true
                }
            }
            lastJumpActivityName = name
        }
        lastFastJumpTime = currentTime
        return false
    }

    /**
     * 是否拒绝打开定位权限
     */
    val isRefuseLocation: Boolean
        get() = LocalCache.getSimpleString(this, "locationRefuse") == YesNo.TRUE.value

    /**
     * Returns while the context is missing or finishing. Otherwise it dismisses a showing dialog
     * before showing it again, so repeated calls leave one dialog, and a touch outside it cancels
     * it.
     */
    override fun loading() {
        if (mContext == null || mContext!!.isFinishing) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext!!)
        } else {
            loadingDialog?.dismissLoading()
        }
        loadingDialog?.setCanceledOnTouchOutside(true)
        loadingDialog?.showLoading()
    }

    /**
     * Same as loading(), except a touch outside does not cancel the dialog.
     */
    override fun loadingNoCancel() {
        if (mContext == null || mContext!!.isFinishing) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext!!)
        } else {
            loadingDialog?.dismissLoading()
        }
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.showLoading()
    }

    /**
     * Shows the code that LogCode derives from the error and always closes the loading dialog.
     */
    override fun netError(e: Throwable) {
        ToastUtil.showShortToast(mContext, LogCode.errorCode(e))
        stopLoading()
    }

    /**
     * Releases location, popups, picture helper and ad dialog. It unregisters the privacy receiver
     * registered in onCreate and nulls it so it is not unregistered twice.
     */
    public override fun onDestroy() {
        super.onDestroy()
        CacheActivity.removeActivity(this)
        permissionUtil?.stopLocation()
        delayPopup?.dismiss()
        popupQueue?.clear()
        pictureUtil?.destroy()
        advertDialog?.dismiss()
        privacyReceiver?.let { unregisterReceiver(it) }
        privacyReceiver = null
    }

    /**
     * 隐私协议同意后回调，子类可重写
     */
    open fun onPrivacyAgreed() {
        // The default reaction sends a feedback broadcast with fixed entry and business names,
        // posted to the UI thread.
        runOnUiThread { pushToFeedBack("homePage","app重启","","") }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets PermissionUtil finish the requests it started for location, pictures and
        // requestPermission.
        permissionUtil?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onResume() {
        super.onResume()
        // Starts a new round for doLocationCacheFirst calls made with oncePerRound.
        permissionUtil?.resetLocationRound()
    }

    /**
     * On gaining focus it first runs the queued-popup listener, at most once per pending batch,
     * and then the ready-view listener, which is cleared after one call.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        windowHasFocus = hasFocus
        if (hasFocus && waitPopupPending) {
            waitPopupListener?.let {
                it.onShow()
                waitPopupPending = false
            }
        }
        if (hasFocus) {
            pendingReadyView?.let {
                it.onViewReady()
                pendingReadyView = null
            }
        }
    }

    override fun pushToAdvertisement(result: AdvertisementResultG) {
        sendPushCustomBroadcast(CommonParam(result))
    }

    open fun pushToFeedBack(
        entryName: String?,
        bizName: String?,
        orderNo: String?,
        bizNo: String?
    ) {
        val feedBackMap = BaseParamUtil.getFeedBackParam(entryName, bizName, orderNo, bizNo)
        sendPushCustomBroadcast(CommonParam("feedback", feedBackMap))
    }

    /**
     * setPackage makes the broadcast explicit to this app's own package; type "broadcast" and the
     * CommonParam go as extras.
     */
    fun sendPushCustomBroadcast(common: CommonParam) {
        val intentSend = Intent()
        intentSend.action = "com.caltevan.app.http.CustomPushReceiver"
        intentSend.setPackage(packageName)
        intentSend.putExtra("type", "broadcast")
        intentSend.putExtra("common", common)
        sendBroadcast(intentSend)
    }

    /**
     * With focus the listener runs immediately. Otherwise it is stored for the next focus gain,
     * and only the latest stored listener is kept.
     */
    open fun setOnReadyViewListener(onReadyListener: OnReadyView) {
        if (windowHasFocus)
            onReadyListener.onViewReady()
        else
            pendingReadyView = onReadyListener
    }

    override fun stopLoading() {
        loadingDialog?.dismissLoading()
    }

    /**
     * 停止定位，按需使用
     */
    fun stopLocation() {
        permissionUtil?.stopLocation()
    }

    override fun toast(text: String) {
        ToastUtil.showShortToast(mContext, text)
    }

    /**
     * Companion fields are shared by every activity in the process, so the fast-jump check spans
     * screens.
     */
    companion object {
        // 上次跳转的时间及目标Activity，用于拦截快速重复跳转
        private var lastFastJumpTime = 0L
        private var lastJumpActivityName = ""
    }

}
