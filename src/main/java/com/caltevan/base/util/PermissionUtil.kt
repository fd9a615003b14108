/*
 * Gates runtime permission and location requests behind a privacy check, then takes a single fresh
 * Tencent location fix and hands the result to listeners. doLocation checks privacy, then
 * permission, then the system location switch, then requests permission, and finally calls
 * doOnceLocation. doLocationCacheFirst can force that path, run it once per round, queue the
 * caller while a fix is in flight, or answer from the cached city or location. onLocationChanged
 * stores the fix, fills a missing adCode by reverse geocoding, then notifies the current listener
 * and drains the waiting queue. The host must forward onRequestPermissionsResult here, or
 * permission callbacks never fire.
 */
package com.caltevan.base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.view.Gravity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.util.log.LogF
import com.caltevan.base.widget.tmap.BaseMapHelper
import com.caltevan.base.widget.tmap.GeocodeCallback
import com.caltevan.base.widget.tmap.GeocodeHelper
import com.caltevan.base.widget.tmap.OnLocationListener
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.inter.OnBlankListener
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationManagerOptions
import com.tencent.map.geolocation.TencentLocationRequest
import kotlin.jvm.JvmField
import popup.PermissionPopup

/**
 * The instance itself is the Tencent callback, so removeUpdates(this) cancels exactly the request
 * that doOnceLocation registered.
 */
open class PermissionUtil : TencentLocationListener {

    var context: Activity
    private var permissionsPopup: PermissionPopup? = null
    /**
     * Only one listener is held, so a second requestPermission before the result arrives replaces
     * the first.
     */
    private var onPermissionListener: OnPermissionListener? = null
    /**
     * onRequestPermissionsResult ignores any result whose request code is not 23.
     */
    private val REQUEST_CODE_PERMISSION = 23

    /** 是否已在本轮自动定位时触发过 doLocation */
    private var locatedThisRound = false

    /** 定位等待队列：收集定位进行中时的非主动请求，待定位回调后统一分发 */
    private val waitingRoundListeners = ArrayList<OnLocationListener>()

    /** 本实例发起的单次定位是否仍在等待回调 */
    private var isOwnOnceLocation = false

    constructor(context: Activity) {
        this.context = context;
    }

    /**
     * If permission is already granted, onGranted runs synchronously. Otherwise the system dialog
     * is requested, and the outcome comes only through onRequestPermissionsResult. In the
     * privacy-restricted case, the guard callback reports onRefuse.
     */
    fun requestPermission(
        reqPermission: PermissionType,
        popText: String?,
        onPermissionListener: OnPermissionListener
    ) {
        if (PrivacyManager.isRestricted(context)) {
            PrivacyManager.guard(context, null) {
                onPermissionListener.onRefuse()
            }
            return
        }
        // Stored before the request so that onRequestPermissionsResult can dispatch to it later.
        this.onPermissionListener = onPermissionListener
        if (!isCheckSelfPermission(reqPermission)) {
            popText?.let {
                val permissionPopup = PermissionPopup(context).apply {
                    titleView.text = reqPermission.title
                    contentView.text = it
                }
                if (permissionPopup.isShowing) {
                    permissionPopup.dismiss()
                } else {
                    permissionPopup.showAtLocation(
                        permissionPopup.anchorView,
                        Gravity.TOP, 0, 0
                    )
                }
                // Kept so that onRequestPermissionsResult can dismiss the popup once the user
                // answers.
                this.permissionsPopup = permissionPopup
            }
            ActivityCompat.requestPermissions(
                context, arrayOf(reqPermission.permission),
                REQUEST_CODE_PERMISSION
            )
        } else {
            onPermissionListener.onGranted()
        }
    }

    /**
     * This listener runs from doLocation's onGranted before the fix starts. It does not run when
     * permission was already held.
     */
    fun setOnLocationGrantedListener(onBlankListener: OnBlankListener) {
        onGrantedListener = onBlankListener
    }

    private var onGrantedListener: OnBlankListener? = null

    private fun isCheckSelfPermission(permissionType: PermissionType): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permissionType.permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /** 打印 LocationBean 关键字段 */
    private fun logLocationBean(tag: String, bean: LocationBean?) {
        if (bean == null) {
            LogF.e("locationReq", "$tag：bean=null")
            return
        }
        LogF.e(
            "locationReq",
            "$tag：adCode=${bean.adCode} centerAdCode=${bean.centerAdCode} city=${bean.city} lat=${bean.lat} lng=${bean.lng} centerLat=${bean.centerLat} centerLng=${bean.centerLng} isSameCity=${bean.isSameAdCode} isLocation=${bean.hasLatLng()}"
        )
    }

    /**
     * 城市编码反查：当 adCode 为空但已有经纬度时，调用反查接口获取城市编码。
     * 仅处理 adCode 缺失但经纬度齐全的数据，其余场景原样回调。
     *
     * @param bean   通过 LocationCache 或定位接口取得的数据
     * @param source bean 所来自的缓存对象，反查结果只回写该缓存
     * @param onReady 处理完成后的回调
     */
    private fun deliverWithAdCode(bean: LocationBean, source: LocationBean, onReady: (LocationBean) -> Unit) {
        // Example: adCode empty with lat/lng set leads to a reverse lookup. A non-empty adCode, or
        // missing coordinates, calls onReady at once, on the same call stack.
        if (!TextUtil.isEmptyString(bean.adCode) || !bean.hasLatLng()) {
            LogF.e(
                "locationReq",
                "无需反查城市编码：adCode=${bean.adCode} isLocation=${bean.hasLatLng()}"
            )
            onReady(bean)
            return
        }

        // 记录缓存中是否同样缺少城市编码，反查成功后回写缓存
        val baseApp = BaseApplication.getInstance()
        // The source checks compare identity, so a copied bean can still write back as long as the
        // original cache object is passed as source.
        val locationCache = baseApp.getLocationCache()
        // Decide before the async reverse lookup which cache the bean came from and whether it lacks
        // adCode; only that cache is written back, so another place never gets this place's code.
        val isLocationCacheSource = locationCache === source && TextUtil.isEmptyString(locationCache.adCode)
        val cacheCity = baseApp.getCacheCity()
        val isCityCacheSource = cacheCity === source && TextUtil.isEmptyString(cacheCity.adCode)

        LogF.e("locationReq", "定位结果缺少城市编码，按经纬度反查：lat=${bean.lat} lng=${bean.lng}")
        // The lookup is asynchronous, so onReady runs later. An empty lookup result leaves the
        // bean unchanged but still delivers it.
        GeocodeHelper.reverseGeocode(bean.lat, bean.lng, "城市编码反查", GeocodeCallback { adCode ->
            LogF.e("locationReq", "城市编码反查回调：adCode=$adCode")
            // 反查有结果才写入并回写缓存；为空时原样回调
            if (!adCode.isNullOrEmpty()) {
                bean.adCode = adCode
                saveAdCodeToCache(adCode, isLocationCacheSource, isCityCacheSource)
            }
            // Delivery is dropped for a finishing or destroyed activity, but the cache write-back
            // above has already happened.
            if (!context.isFinishing && !context.isDestroyed) {
                onReady(bean)
            } else {
                LogF.e("locationReq", "页面已销毁，不再回调定位结果")
            }
        })
    }

    /** 将反查到的城市编码写回定位缓存/城市缓存 */
    private fun saveAdCodeToCache(adCode: String, saveLocation: Boolean, saveCity: Boolean) {
        val baseApp = BaseApplication.getInstance()
        LogF.e(
            "locationReq",
            "城市编码回写缓存：adCode=$adCode saveLocation=$saveLocation saveCity=$saveCity"
        )
        // Each cache is re-read at write time rather than using the object captured before the
        // lookup, so whatever object is current receives the code and goes back through its
        // setter.
        if (saveLocation) {
            val locationCache = baseApp.getLocationCache()
            if (locationCache != null) {
                locationCache.adCode = adCode
                baseApp.setLocationCache(locationCache)
            }
        }
        if (saveCity) {
            val cacheCity = baseApp.getCacheCity()
            if (cacheCity != null) {
                cacheCity.adCode = adCode
                baseApp.setCacheCity(cacheCity)
            }
        }
    }

    /**
     * 定位入口：隐私校验→权限校验→系统定位开关→申请权限→单次定位
     */
    @SuppressLint("CheckResult")
    fun doLocation(
        isClick: Boolean,
        purpose: String,
        onLocation: OnLocationListener,
        onPopup: (String, String) -> Unit
    ) {
        // This is a companion field shared by all instances, so the latest doLocation call on any
        // instance replaces the listener that every onLocationChanged reports to.
        onLocationListener = onLocation
        // 隐私协议未同意：回调 noPermission
        if (PrivacyManager.isRestricted(context)) {
            PrivacyManager.guard(context, null) {
                onLocationListener?.noPermission()
            }
            return
        }
        val locationPermissionType = PermissionType.LOCATION
        val isCheckSelfPermission = isCheckSelfPermission(locationPermissionType)
        // 主动请求(isClick=true)时始终继续走流程以触发系统权限申请；否则无权限直接结束
        if (!isClick && !isCheckSelfPermission) {
            onLocationListener?.noPermission()
            return
        }

        // The service switch is checked before any permission request, so a disabled service never
        // opens the permission dialog, even on a click.
        if (BaseLibUtil.isLocationUnEnabled(context)) {
            if (isClick) {
                onPopup.invoke("开启定位服务", "系统定位服务已关闭，请打开定位服务")
            }
            onLocationListener?.noService()
            return
        }
        // When permission is already held, the fix starts directly, without calling
        // onGrantedListener or updating the refusal flag.
        if (isCheckSelfPermission) {
            doOnceLocation()
            return
        }
        // Below API 23 there is no runtime request, and the fix starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(locationPermissionType, purpose, object : OnPermissionListener {
                override fun onGranted() {
                    // Order on grant: the granted listener runs first, then the fix starts, then
                    // the refusal flag is cleared.
                    onGrantedListener?.onCallBack()
                    doOnceLocation()
                    saveLocationRefuse(false)
                }

                override fun onRefuse() {
                    if (isClick) {
                        onPopup.invoke(
                            "开启定位权限",
                            "${purpose}，请于\"设置\"-\"应用\"-\"权限\"中配置权限"
                        )
                    }
                    onLocationListener?.noPermission()
                    saveLocationRefuse(true)
                }
            })
        } else {
            doOnceLocation()
        }
    }

    /** 记录用户是否拒绝定位 */
    private fun saveLocationRefuse(isRefuse: Boolean) {
        // Stored under "locationRefuse" as "1" for refused and "0" otherwise.
        LocalCache.writeSimpleString(context, "locationRefuse", if (isRefuse) "1" else "0")
    }

    /**
     * 关键点：定位成功回调时保存缓存，后续非主动模式优先用缓存。
     *
     * - isClick=true：主动点击，强制系统重新定位
     * - isClick=false + oncePerRound=false：直接从缓存取值（无缓存回调失败）
     * - isClick=false + oncePerRound=true：本轮未定位时才实际定位
     */
    @SuppressLint("CheckResult")
    fun doLocationCacheFirst(
        isClick: Boolean,
        purpose: String,
        onLocation: OnLocationListener,
        onPopup: (String, String) -> Unit,
        oncePerRound: Boolean = false
    ) {
        if (isClick) {
            // 点击入口：标记为已定位并强制系统重新定位（同时更新缓存）
            locatedThisRound = true
            doLocation(true, purpose, onLocation, onPopup)
            return
        }
        // oncePerRound=true：本轮未定位且未在定位中时触发一次
        if (oncePerRound && !locatedThisRound && !isInOnceLocation) {
            locatedThisRound = true
            doLocation(false, purpose, onLocation, onPopup)
            return
        }
        // 定位进行中：加入等待队列，定位回调后由 notifyWaitingListeners 统一分发
        if (isInOnceLocation) {
            // Queued listeners are drained only by this instance's onLocationChanged, through
            // notifyWaitingListeners.
            waitingRoundListeners.add(onLocation)
            return
        }
        // 优先城市缓存，无则定位缓存，均无则提示
        val cacheCity = BaseApplication.getInstance().getCacheCity()
        // The cached city takes priority. The location cache is used only when no city is cached.
        val cachedLocation = cacheCity ?: BaseApplication.getInstance().getLocationCache()
        if (cachedLocation != null) {
            LogF.e(
                "locationReq",
                "非主动触发，复用缓存定位结果：来源=${if (cachedLocation === cacheCity) "首页缓存城市" else "定位缓存"}"
            )
            logLocationBean("缓存内容", cachedLocation)
            val copy = cachedLocation.copy()
            // Example: if isSameAdCode is true and coordinates exist, the copy is used as is.
            // Otherwise its lat/lng become the center values as strings, e.g. centerLat 30.5 gives
            // "30.5". Working on a copy leaves the cached object's coordinates untouched.
            val dealtBean = if (cachedLocation.isSameAdCode && cachedLocation.hasLatLng()) {
                // 已是目标城市：直接使用
                copy
            } else {
                // 否则用中心点经纬度替换
                copy.lat = "${cachedLocation.centerLatAsDouble}"
                copy.lng = "${cachedLocation.centerLngAsDouble}"
                copy
            }
            // 缓存分支经反查补 adCode 后再回调，对齐主动定位返回效果
            deliverWithAdCode(dealtBean, cachedLocation) { code ->
                logLocationBean("回调业务", code)
                onLocation.onSuccess(code)
            }
        } else {
            // With no cache at all, the caller gets a failure prompt and nothing is queued.
            onLocation.onFailed("暂无定位结果，请点击定位")
        }
    }

    /**
     * 仅请求一次定位信息，拿到结果或失败都立即移除更新
     */
    private fun doOnceLocation() {
        // Only the key's length is logged. A null key logs as 0.
        val key = BaseLibUtil.getTencentMapKey()
        // 打印请求级别与 key 长度（不打印明文 key）
        LogF.e("locationReq", "单次：requestLevel=POI keyLength=${key?.length ?: 0}")
        // Both flags are set before the request, so doLocationCacheFirst calls made while the fix
        // is pending go into the waiting queue.
        isInOnceLocation = true
        isOwnOnceLocation = true
        TencentLocationManagerOptions.setKey(key)
        val locationRequest = TencentLocationRequest.create()
        // POI 级别（含地址与经纬度）
        locationRequest.setRequestLevel(
            TencentLocationRequest.REQUEST_LEVEL_POI
        )
        locationRequest.setAllowGPS(true)
        // The callback is delivered on the main looper, so onLocationChanged and the queue it
        // drains run on the main thread.
        TencentLocationManager.getInstance(context)
            .requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper())
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        TencentLocationManager.getInstance(context).removeUpdates(this)
        // Flags are cleared only if this instance started the fix. A fix started by another
        // instance keeps the shared isInOnceLocation set.
        if (isOwnOnceLocation) {
            isOwnOnceLocation = false
            isInOnceLocation = false
        }
    }

    /**
     * 权限回调在此处
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The popup is dismissed before dispatch. An empty grantResults array, as when the request
        // is cancelled, counts as refusal, and only the first entry is checked.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            permissionsPopup?.dismiss()
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionListener?.onGranted()
            } else {
                onPermissionListener?.onRefuse()
            }
        }
    }

    /**
     * 重置本轮定位标记
     */
    fun resetLocationRound() {
        // After a reset, the next oncePerRound call performs a real fix again.
        locatedThisRound = false
    }

    override fun onLocationChanged(
        tencentLocation: TencentLocation,
        error: Int,
        reason: String
    ) {
        // Captured before the flags are cleared, so it records whether a single fix was pending
        // when this callback arrived.
        val wasInOnce = isInOnceLocation
        isInOnceLocation = false
        isOwnOnceLocation = false
        // 回调后移除监听，释放资源
        TencentLocationManager.getInstance(context).removeUpdates(this)
        if (error == TencentLocation.ERROR_OK) {
            // The timestamp is recorded only for successful fixes.
            lastOnceLocationTime = System.currentTimeMillis()
            // 打印腾讯返回的原始 TencentLocation 字段
            LogF.e(
                "locationReq",
                "定位回调：provider=${tencentLocation.provider} lat=${tencentLocation.latitude} lng=${tencentLocation.longitude} accuracy=${tencentLocation.accuracy} adCode=${tencentLocation.getadCode()} cityCode=${tencentLocation.cityCode} province=${tencentLocation.province} city=${tencentLocation.city} district=${tencentLocation.district} poiSize=${tencentLocation.poiList?.size}"
            )
            // 定位成功：转换为 LocationBean 并缓存为 locationCache
            val locationBean = BaseMapHelper.changeMapToLocationBean(
                tencentLocation,
                if (tencentLocation.poiList != null && tencentLocation.poiList.isNotEmpty()) tencentLocation.poiList[0] else null
            )
            // The raw bean becomes the location cache before the lookup, so deliverWithAdCode can
            // treat it as the location-cache source when writing back adCode.
            BaseApplication.getInstance().locationCache = locationBean

            // 缺少城市编码时按经纬度反查补齐，再通知当前监听与等待队列
            deliverWithAdCode(locationBean!!, locationBean) { result ->
                LogF.e("locationReq", "定位成功:${JasonParsons.parseToString(result)}")
                // The shared listener hears only about a fix that was pending, while the waiting
                // queue is always notified.
                if (onLocationListener != null && wasInOnce) {
                    onLocationListener?.onSuccess(result)
                }
                // 分发给本轮等待队列中的监听
                notifyWaitingListeners(result, null)
            }
        } else {
            // 定位失败：仅当前单次定位请求时通知错误
            LogF.e(
                "locationReq",
                "定位失败：error=$error reason=$reason provider=${tencentLocation.provider}"
            )
            if (onLocationListener != null && wasInOnce) {
                onLocationListener?.onFailed("定位失败：$reason")
            }
            // 分发错误给等待队列
            notifyWaitingListeners(null, "定位失败：$reason")
        }
    }

    /**
     * The JvmField companion members are static state shared by every PermissionUtil instance.
     */
    companion object {
        /** 单次定位开始后置 true，回调后置 false，用于 doLocationCacheFirst 检测定位中 */
        @JvmField
        var isInOnceLocation = false

        //单次定位回调时间
        @JvmField
        var lastOnceLocationTime = 0L

        /**
         * Every doLocation call overwrites this, so only the most recent caller gets direct
         * success or failure callbacks.
         */
        @JvmField
        var onLocationListener: OnLocationListener? = null
    }

    /**
     * The queue is copied and cleared before dispatch, so a listener that queues itself again
     * during the callback is kept for the next fix and is not called twice. A non-null bean means
     * success; otherwise failMsg is sent.
     */
    private fun notifyWaitingListeners(dealtBean: LocationBean?, failMsg: String?) {
        if (waitingRoundListeners.isEmpty()) return
        val listeners = ArrayList(waitingRoundListeners)
        waitingRoundListeners.clear()
        for (l in listeners) {
            if (dealtBean != null) {
                l.onSuccess(dealtBean)
            } else {
                l.onFailed(failMsg)
            }
        }
    }

    /**
     * Status updates from the location service are ignored.
     */
    override fun onStatusUpdate(name: String, status: Int, desc: String) {
    }
}
