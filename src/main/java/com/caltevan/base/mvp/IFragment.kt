/*
 * Gives Fragment subclasses shared view behaviour by forwarding location, advert, navigation,
 * feedback, dial and permission calls to the hosting IBaseActivity kept in mContext. mContext is
 * assigned in onAttach, so every forwarding method depends on the fragment being attached first.
 * One LoadingDialog is created lazily and reused by the loading methods. The launch helpers add a
 * page type extra and turn off transition animations. setOnReadyViewListener either fires at once
 * or registers a lifecycle observer, which onDestroy removes.
 */
package com.caltevan.base.mvp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.widget.GirdAdvertWidget
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.util.LogCode
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.advent.GridMenuView
import com.caltevan.base.widget.banner.InfiniteBanner
import com.caltevan.base.widget.tmap.OnLocationListener
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.loading.LoadingDialog
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import constants.IntentKeys

/**
 * 功能描述: 提供实现类公共方法
 */
abstract class IFragment : Fragment(), IBaseView {

    companion object {
        /**
         * Initial value of mPageType. customStartActivity forwards mPageType as the "pageType"
         * extra when the intent has none.
         */
        const val DEFAULT_PAGE_TYPE = 0
    }

    /**
     * Holds the most recent observer added by setOnReadyViewListener so that onDestroy can remove
     * it. A later call replaces the reference.
     */
    var observer: LifecycleObserver? = null;

    /**
     * 是否准备就绪
     */
    open var isViewReady = false;

    /**
     * 上下文
     */
    lateinit var mContext: IBaseActivity

    /**
     * 页面加载弹框
     */
    private var loadingDialog: LoadingDialog? = null;

    /**
     * 页面类型
     */
    @JvmField
    var mPageType = DEFAULT_PAGE_TYPE;

    /**
     * 重置Bundle
     */
    open fun reSetBundle(bundle: Bundle?) {

    }

    /**
     * 重置位置数据
     */
    open fun reSetLocation(location: LocationBean?) {

    }

    /**
     * 选中后展示角标
     */
    open fun resetView(advertType: AdvertLocation?, bizTabCode: String?, imageResName: Boolean?, textResName: Boolean?) {

    }

    /**
     * 执行定位
     */

    @SuppressLint("CheckResult")
    open fun doLocation(isClick: Boolean, purpose: String?, onLocationListener: OnSimplifyListener?) {
        // Nothing happens when the listener is null. A null purpose is sent as an empty string.
        onLocationListener?.apply {
            mContext.doLocation(isClick, purpose ?: "", this);
        }
    }

    /**
     * 执行定位，如果有正在获取中的定位返回该次定位值
     * Boolean 是否在同一轮定位获取到对应定位后，就不进行再获取定位
     */
    @SuppressLint("CheckResult")
    @JvmOverloads
    open fun doLocationCacheFirst(isClick: Boolean, purpose: String?, onLocationListener: OnSimplifyListener?, oncePerRound: Boolean = false) {
        // @JvmOverloads gives Java callers a variant without oncePerRound, which then defaults to
        // false.
        onLocationListener?.apply {
            mContext.doLocationCacheFirst(isClick, purpose ?: "", this, oncePerRound)
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        mContext.stopLocation()
    }

    /**
     * 初始化广告位
     */
    fun initAdvertView(advertType: AdvertLocation,
                       bizTabCode: String = "",
                       bizTypeCode: String = "",
                       adCode: String = "",
                       banner: InfiniteBanner? = null,
                       bottomBanner: InfiniteBanner? = null,
                       view: GridMenuView? = null,
                       widget: GirdAdvertWidget? = null,
                       enabled: Boolean = true) {
        // Delegates with a no-op callback, so the three advert counts are ignored.
        mContext.initAdvertView(advertType, bizTabCode, bizTypeCode, adCode, banner, bottomBanner, view, widget, enabled) { _, _, _ -> };
    }

    /**
     * 初始化广告位
     */
    fun initAdvertView(advertType: AdvertLocation,
                       bizTabCode: String = "",
                       bizTypeCode: String = "",
                       adCode: String = "",
                       banner: InfiniteBanner? = null,
                       bottomBanner: InfiniteBanner? = null,
                       view: GridMenuView? = null,
                       widget: GirdAdvertWidget? = null,
                       enabled: Boolean = true,
                       advertCount: (Int, Int, Int) -> Unit) {
        // Same as the overload above, but advertCount receives the three Int values reported by
        // the host.
        mContext.initAdvertView(advertType, bizTabCode, bizTypeCode, adCode, banner, bottomBanner, view, widget, enabled, advertCount);
    }

    /**
     * 跳转到广告
     */
    override fun pushToAdvertisement(result: AdvertisementResultG) {
        mContext.pushToAdvertisement(result);
    }

    /**
     * 申请意见反馈页面
     */
    fun pushToFeedBack(entryName: String?, bizName: String?, orderNo: String?, bizNo: String?) {
        mContext.pushToFeedBack(entryName, bizName, orderNo, bizNo);
    }

    /**
     * 回到指定的目录
     */
    fun backToMain(bizTabCode: String?, bundle: Bundle?) {
        mContext.backToMain(bizTabCode, bundle);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // This runs before the reassignment below. It relies on onAttach having already set
        // mContext, because the Fragment lifecycle calls onAttach before onCreate.
        mContext.initAdMark()
        if (null != activity) {
            mContext = activity as IBaseActivity;
        } else {
            BaseApplication.getInstance().activity;
        }

        // The dialog is built once here. loading and loadingNoCancel reuse it afterwards.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(mContext)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        // The cast throws when the host Activity is not an IBaseActivity. The host is also stored
        // on the application singleton.
        mContext = activity as IBaseActivity
        BaseApplication.getInstance().activity = mContext;
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the lifecycle observer registered by setOnReadyViewListener, if there is one.
        observer?.apply {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * 显示对话框
     */
    override fun loading() {
        // Creates the dialog if needed. Otherwise the existing one is dismissed and then shown
        // again, so repeated calls keep reusing a single dialog.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(mContext)
        } else {
            loadingDialog!!.dismissLoading()
        }
        // Tapping outside may close this dialog. loadingNoCancel sets false instead.
        loadingDialog?.setCanceledOnTouchOutside(true)
        loadingDialog?.showLoading();

    }

    /**
     * 显示不可取消的对话框
     */
    override fun loadingNoCancel() {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(mContext)
        } else {
            loadingDialog!!.dismissLoading()
        }
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.showLoading();

    }

    /**
     * 取消加载状态
     */
    override fun stopLoading() {
        loadingDialog?.dismissLoading()
    }

    /**
     * 显示吐司
     */
    override fun toast(text: String) {
        ToastUtil.showShortToast(mContext, text)
    }

    /**
     * 网络连接异常提示
     */
    override fun netError(e: Throwable) {
        // LogCode.errorCode turns the throwable into the toast text. The loading dialog is then
        // dismissed so a failed request does not leave it on screen.
        ToastUtil.showShortToast(mContext, LogCode.errorCode(e));
        stopLoading()
    }

    /**
     * 通过Class跳转界面
     */
    fun customStartActivity(intent: Intent) {
        // This is a plain assignment, so any flags the caller set are replaced. For example,
        // FLAG_ACTIVITY_CLEAR_TOP would be dropped.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION;
        // The extra is only added when the caller has not set a page type, so an explicit value
        // wins.
        if (!intent.hasExtra(IntentKeys.KEY_PAGE_TYPE)) {
            intent.putExtra("pageType", mPageType)
        }

        startActivity(intent);
        // Zero resources for both enter and exit turn off the transition animation.
        mContext.overridePendingTransition(0, 0)
    }

    /**
     * 通过Class跳转界面
     */
    fun customStartActivity(intent: Intent, code: Int) {
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION;
        if (!intent.hasExtra(IntentKeys.KEY_PAGE_TYPE)) {
            intent.putExtra("pageType", mPageType)
        }
        // Launched from the fragment, so the result for this code comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, code)
        mContext.overridePendingTransition(0, 0)
    }

    /**
     * 支持单一跳转的Activity
     */
    fun customStartSingleActivity(intent: Intent) {
        // The launch is skipped when the host's isFastJump returns true for this intent.
        if (mContext.isFastJump(intent)) return;
        customStartActivity(intent);
    }

    /**
     * 支持单一跳转的Activity
     */
    fun customStartSingleActivity(intent: Intent, code: Int) {
        if (mContext.isFastJump(intent)) return;
        customStartActivity(intent, code);
    }

    /**
     * 设置视图准备就绪监听
     */
    fun setOnReadyViewListener(onReadyListener: OnReadyView) {
        // There are three paths. An already-ready view or a lifecycle at STARTED or later fires
        // the callback immediately. Otherwise a ViewReadyObserver is registered and stored in
        // observer.
        if (isViewReady) {
            onReadyListener.onViewReady();
        } else {
            // Reaching STARTED counts as ready even if isViewReady is still false.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                onReadyListener.onViewReady();
            } else {
                observer = ViewReadyObserver(this, onReadyListener);
                lifecycle.addObserver(observer!!);
            }
        }
    }

    @SuppressLint("CheckResult")
    fun doCall(phone: String) {
        // An empty number does nothing. ACTION_DIAL only opens the dialer; for example, "123"
        // becomes "tel:123" and the number is not called.
        if (TextUtil.isEmptyString(phone)) return;
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"));
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        startActivity(intent);
    }

    /**
     * 添加激活器
     */
    fun customStartLauncher(launcher: ActivityResultLauncher<Intent>?, intent: Intent?) {
        // A null intent is ignored. The launcher is passed through even if it is null.
        intent?.let {
            mContext.customStartLauncher(launcher, intent);
        }
    }

    /**
     * 权限申请
     */
    fun requestPermission(permissionType: PermissionType?, message: String?, listener: OnPermissionListener?) {
        // Both the permission type and the listener are required, while the message may be null.
        // If either is missing, the request is only logged and never sent.
        if (permissionType != null && listener != null) {
            mContext.requestPermission(permissionType, message, listener);
        } else {
            LogF.e("requestPermission", "null == mContext")
        }
    }

    @SuppressLint("CheckResult")
    fun doLocation(isClick: Boolean, purpose: String?, onLocationListener: OnLocationListener?) {
        // An overload for the OnLocationListener type. A null listener is ignored, and a null
        // purpose becomes an empty string.
        onLocationListener?.apply {
            mContext.doLocation(isClick, purpose ?: "", this);
        }
    }


}
