/*
 * Base presenter that ties a view to a model and keeps three greenDAO stores: home configuration,
 * per-tab timestamps and ad display records. Home configuration is served from the in-memory cache
 * first, then from the stored row for the current adCode, and otherwise from the network. A
 * network result is stored and then passed to saveTabData. If no stored config exists, a built-in
 * default is used. Ad requests go through mModel.getMobileAds, and enabled home and pay-down ads
 * are passed through saveAdvertiseData, which counts how often each is shown and drops any over
 * its limit. Network errors go to mView.netError and yield empty results.
 */
package com.caltevan.base.mvp

import android.content.Context
import android.util.ArrayMap
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.bean.OnCouponLabelListener
import com.caltevan.base.data.bean.OnHomeConfigListener
import com.caltevan.base.data.bean.OnMobileAdListener
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.AdvertisementResultGDao
import com.caltevan.base.data.dao.BizTabs
import com.caltevan.base.data.dao.BottomMenus
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.dao.HomeConfigResultGDao
import com.caltevan.base.data.dao.TabTimeG
import com.caltevan.base.data.dao.TabTimeGDao
import com.caltevan.base.data.enums.AdvertLocation
import com.caltevan.base.data.enums.AdvertPageType
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.BottomMenuType
import com.caltevan.base.data.enums.JumpType
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.MaxDiscountCoupon
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.lib.inter.OnSearchListener
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.TextUtil
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmField
import dao.DaoFactory
import dao.DaoHelper
import org.greenrobot.greendao.query.WhereCondition

/**
 * Subclasses fix the concrete view and model types. All network work goes through mModel, and
 * every failure is reported to mView.
 */
abstract class BaseLibPresenter<V : IBaseView,
        M : IBaseModel>
/**
 * @param view    view接口.
 * @param iModel  Model接口.
 * @param context 上下文.
 */
constructor(context: Context?, @JvmField val mView: V, @JvmField val mModel: M) {

    /**
     * 上下文.
     */
    @JvmField
    val mContext: Context

    /**
     * greenDao管理工具.
     */
    @JvmField
    protected val mGreenDaoManager: DaoFactory

    /**
     * 首页配置数据模型.
     */
    @JvmField
    var mHomeConfigDao: DaoHelper<HomeConfigResultG, HomeConfigResultGDao>? = null
    /**
     * Holds one timestamp row per business tab code; saveTabData uses it to expire tabs that have
     * not been seen for 30 days.
     */
    var mTabTimeDao: DaoHelper<TabTimeG, TabTimeGDao>? = null

    /**
     * 首页广告数据模型.
     */
    @JvmField
    var mAdvertisementDao: DaoHelper<AdvertisementResultG, AdvertisementResultGDao>? = null
    /**
     * In-memory copy of the home config, set either from the database in getHomeConfigCache or
     * from a successful reqHomeConfig. It is used only while its adCode matches BaseApplication's
     * adCode.
     */
    private var homeConfigCache: HomeConfigResultG? = null
    /**
     * Latest ad request, stored only when openJump is true, so the next getMobileAds call can
     * cancel it.
     */
    var mAdDisposable: Disposable? = null
    /**
     * Empty hook that subclasses may override.
     */
    open fun detach() {
    }

    /**
     * 获取缓存的数据.
     *
     * @param configListener 监听
     */
    fun getHomeConfigCache(configListener: OnHomeConfigListener) {
        (getHomeConfigCache { config -> configListener.onConfig(config) })
    }

    /**
     * 获取缓存的数据.
     *
     * @param config 监听
     */
    fun getHomeConfigCache(config: (HomeConfigResultG) -> Unit) {
        // A cached config whose adCode no longer matches skips the database and goes straight to
        // the network. The database is read only when nothing is cached.
        if (homeConfigCache != null) {
            if (BaseApplication.getInstance().adCode == homeConfigCache!!.adCode) {
                config(homeConfigCache!!)
                return
            }
        } else {
            val homeConfigG = homeConfigDao
            if (homeConfigG != null) {
                homeConfigCache = homeConfigG
                config(homeConfigG)
                return
            }
        }
        // The empty outDate lambda means expired tab codes found during this refresh are ignored
        // here.
        reqHomeConfig(config) {}
    }

    /**
     * 获取缓存的数据.
     *
     * @return 缓存数据
     */
    val homeConfigDao: HomeConfigResultG?
        get() {
            // Only the first stored row is examined. reqHomeConfig clears the table before
            // inserting, so normally there is at most one row. The getter returns null when the
            // DAO is missing, the table is empty or the adCode differs.
            if (mHomeConfigDao != null) {
                val homeConfigs = mHomeConfigDao!!.loadAll()
                if (homeConfigs.size > 0) {
                    val config = homeConfigs[0]
                    if (BaseApplication.getInstance().adCode == config.adCode) {
                        return config
                    }
                }
            }
            return null
        }

    /**
     * 保存打点数据.
     */
    fun saveAdvertiseData(advertType: AdvertLocation, bizTabCode: String? = "", pushTab: String? = "", position: String,
                          popups: List<AdvertisementResultG>): List<AdvertisementResultG> {
        // Both maps are keyed by adNo plus suffix. For example, adNo "X1" with bizTabCode "A" and
        // pushTab "" gives "X1A". A null tab value is concatenated as the text "null".
        val showAdvertises: MutableList<AdvertisementResultG> = ArrayList()
        val saveMaps = ArrayMap<String, AdvertisementResultG>()
        val advertisesMap = ArrayMap<String, AdvertisementResultG>()
        val whereConditions: MutableList<WhereCondition> = ArrayList()
        // Tab filters are added only when non-empty, while the page path filter always applies.
        // The same conditions are reused for the cleanup query below.
        if (!TextUtil.isEmptyString(bizTabCode)) {
            whereConditions.add(AdvertisementResultGDao.Properties.BizTabCode.eq(bizTabCode))
        }
        if (!TextUtil.isEmptyString(pushTab)) {
            whereConditions.add(AdvertisementResultGDao.Properties.PushTab.eq(pushTab))
        }
        whereConditions.add(AdvertisementResultGDao.Properties.PagePath.eq(advertType.path))
        val suffix = bizTabCode + pushTab
        if (mAdvertisementDao != null) {
            // Loads the stored display records for this position, ordered by Id, as the source of
            // the previous counts.
            val data = mAdvertisementDao!!.queryOrdered(AdvertisementResultGDao.Properties.Position.eq(position), AdvertisementResultGDao.Properties.Id, *whereConditions.toTypedArray())
            for (advertisement in data) {
                if (advertisement != null) {
                    saveMaps[advertisement.adNo + suffix] = advertisement
                }
            }
        }
        var count: Int
        var dayCount: Int
        for (advertisement in popups) {
            advertisesMap[advertisement.adNo + suffix] = advertisement
            val oldAd = saveMaps[advertisement.adNo + suffix]
            if (oldAd != null) {
                // Total count always grows by one, while the daily count grows only when the
                // stored day is today and otherwise becomes 0. Example: stored countShow "3",
                // dayShow "2", dayText today gives count 4 and dayCount 3; with popUpTimes 3 the
                // ad is skipped.
                count = oldAd.countShowAsInt + 1
                dayCount = if (oldAd.dayText == DateUtil.getTodayDate()) {
                    oldAd.dayShowAsInt + 1
                } else {
                    0
                }
                // 只展示限定的条数
                if (advertisement.popUpTimesAsInt != 0 && count > advertisement.popUpTimesAsInt || advertisement.dailyPopUpLimitAsInt != 0 && dayCount > advertisement.dailyPopUpLimitAsInt) {
                    continue
                }
                showAdvertises.add(advertisement)
                // Reusing the stored id makes the update overwrite the existing row instead of
                // adding a new one.
                advertisement.id = oldAd.id
                advertisement.countShow = count.toString()
                advertisement.dayShow = dayCount.toString()
                advertisement.dayText = DateUtil.getTodayDate()
                advertisement.bizTabCode = bizTabCode
                advertisement.pushTab = pushTab
                if (mAdvertisementDao != null) {
                    mAdvertisementDao!!.update(advertisement)
                }
            } else {
                // First sighting: the ad is shown and its counters start at 1.
                advertisement.countShow = "1"
                advertisement.dayShow = "1"
                advertisement.dayText = DateUtil.getTodayDate()
                advertisement.bizTabCode = bizTabCode
                advertisement.pushTab = pushTab
                showAdvertises.add(advertisement)
                if (mAdvertisementDao != null) {
                    // 缓存文件
                    mAdvertisementDao!!.insert(advertisement)
                }
            }
        }
        if (mAdvertisementDao != null) {
            // This query is filtered by position, page path and the given tabs. Matching rows are
            // deleted unless their adNo, joined with the current suffix, appears in popups.
            val oldData = mAdvertisementDao!!.queryOrdered(AdvertisementResultGDao.Properties.Position.eq(position), AdvertisementResultGDao.Properties.Id, *whereConditions.toTypedArray())
            for (advertisement in oldData) {
                if (advertisement != null) {
                    val newAdvertisement = advertisesMap[advertisement.adNo + suffix]
                    if (newAdvertisement == null) {
                        mAdvertisementDao!!.deleteByKey(advertisement.id)
                    }
                }
            }
        }
        // Returns only the ads that passed the limits, in the order of popups.
        return showAdvertises
    }

    /**
     * 保存业务tab以及时间.
     */
    fun saveTabData(result: HomeConfigResultG, outDate: (List<String>) -> Unit) {
        // Builds one record per current business tab, stamped with the current time in
        // milliseconds as text.
        val tabTimes: MutableList<TabTimeG> = ArrayList()
        if (result.bizTabs != null) {
            for (bizTab in result.bizTabs) {
                val time = TabTimeG()
                time.bizTabCode = bizTab.bizTabCode
                time.historyTime = System.currentTimeMillis().toString()
                tabTimes.add(time)
            }
        }
        // Deletes the old rows for the current tab codes before inserting, so each current tab has
        // one row with a fresh timestamp.
        if (mTabTimeDao != null) {
            val currentCodes = tabTimes.map { it.bizTabCode }
            for (old in mTabTimeDao!!.loadAll()) {
                if (old.bizTabCode in currentCodes) {
                    mTabTimeDao!!.deleteByKey(old.autoId)
                }
            }
            mTabTimeDao!!.insertAll(tabTimes)
        }
        val expiredTabCodes: MutableList<String> = ArrayList()
        if (mTabTimeDao != null) {
            val data = mTabTimeDao!!.loadAll()
            for (time in data) {
                val timeValue = TextUtil.strToLong(time.historyTime)
                // 30 days is 2,592,000,000 ms, which exceeds Int range. The toLong() keeps the
                // product in Long. Tabs inserted just above are never expired here, so only tabs
                // missing from the current config can age out.
                if (System.currentTimeMillis() - (30 * 24 * 60 * 60 * 1000.toLong() + timeValue) > 0) {
                    expiredTabCodes.add(time.bizTabCode)
                    mTabTimeDao!!.deleteByKey(time.autoId)
                    if (mAdvertisementDao != null) {
                        // Removes every stored ad record tied to the expired tab.
                        val mobileAdvertisesByBizTabData = mAdvertisementDao!!.queryOrdered(AdvertisementResultGDao.Properties.BizTabCode.eq(time.bizTabCode), AdvertisementResultGDao.Properties.Id)
                        for (advertise in mobileAdvertisesByBizTabData) {
                            if (advertise != null) {
                                mAdvertisementDao!!.deleteByKey(advertise.id)
                            }
                        }
                    }
                }
            }
        }
        // Always called, with an empty list when nothing expired.
        outDate(expiredTabCodes)
    }

    /**
     * 添加事件.
     *
     * @param dis 回收
     */
    fun addDisposable(dis: Disposable?) {
        // Delegates to the model, which owns the subscriptions released by dispose().
        mModel.addDisposable(dis)
    }

    /**
     * 移动广告.
     *
     * @param bizTabCode 业务标识
     * @param bizTypeCode 业务类型
     * @param position 广告位置
     * @param onMobile 监听
     */
    fun getMobileAds(adventType: AdvertLocation, bizTabCode: String, bizTypeCode: String,
                     position: String = "",
                     onMobile: OnMobileAdListener) {
        // openOrder is passed as null, so home and pay-down ads are never counted or returned
        // through this overload; only other enabled ads reach the listener.
        getMobileAds(adventType, bizTabCode, bizTypeCode, position, null, null, true) { advertisements -> onMobile.OnMobileAd(advertisements) }
    }

    /**
     * 移动广告.
     *
     * @param bizTabCode 业务标识
     * @param bizTypeCode 业务类型
     * @param position 广告位置
     * @param adCode 城市编码
     */
    fun getMobileAds(pageType: AdvertLocation, bizTabCode: String? = "", bizTypeCode: String? = "", position: String = "", adCode: String? = null, openOrder: Boolean? = null,
                     openJump: Boolean = true,
                     adverts: (List<AdvertisementResultG>) -> Unit) {
        // Cancels the previous request only if it was stored, which happens only when openJump was
        // true.
        if (mAdDisposable != null) {
            mAdDisposable!!.dispose()
        }
        // A null or blank adCode falls back to the cached city's center adCode, or "000000" when
        // there is no cached city.
        val adCodeValue = if (adCode == null || adCode.isBlank()) BaseApplication.getInstance()?.cacheCity?.centerAdCode
                ?: "000000" else adCode
        // pagePath and adCode are always sent; bizTabCode, pushTab and position are sent only when
        // not blank.
        val map = HashMap<String, String?>(5)
        map.put("pagePath", pageType.path)
        map["adCode"] = adCodeValue
        if (bizTabCode != null && !bizTabCode.isBlank()) {
            map.put("bizTabCode", bizTabCode)
        }
        if (bizTypeCode != null && !bizTypeCode.isBlank()) {
            map.put("pushTab", bizTypeCode)
        }
        if (!position.isBlank()) {
            map["position"] = position
        }
        val disposable = mModel.getMobileAds(map, object : SingleCallBack<BaseResult<List<AdvertisementResultG>>> {
            override fun onResult(result: BaseResult<List<AdvertisementResultG>>) {
                if (result.isSuccess) {
                    val value: List<AdvertisementResultG> = result.body as List<AdvertisementResultG>

                    val advertises: MutableList<AdvertisementResultG> = ArrayList()

                    //首页缓存逻辑计数
                    val homeAdvertises: MutableList<AdvertisementResultG> = ArrayList()

                    // Disabled ads are dropped. Ads at the pay-down or home position are set aside
                    // for show counting; the rest are returned as they are.
                    for (advert in value) {
                        if (advert.isEnable == YesNo.TRUE) {
                            if (advert.position == AdvertPageType.PAY_DOWN_AD.type || advert.position == AdvertPageType.HOME.type) {
                                homeAdvertises.add(advert)
                            } else {
                                advertises.add(advert)
                            }
                        }
                    }
                    // Both home and pay-down ads are counted under the home position. When
                    // openOrder is not true they are discarded.
                    if (homeAdvertises.isNotEmpty() && openOrder == true) {
                        advertises.addAll(saveAdvertiseData(pageType, bizTabCode, bizTypeCode, AdvertPageType.HOME.type, homeAdvertises))
                    }
                    // The callback runs only when the result succeeds; an unsuccessful result that
                    // is not an error never calls adverts.
                    adverts(advertises)
                }
            }

            // Reports the error and still calls back with an empty list.
            override fun onError(e: Throwable) {
                mView.netError(e)
                adverts(ArrayList())
            }
        })
        // When openJump is false the request is not tracked and a later call cannot cancel it.
        if (openJump) {
            mAdDisposable = disposable
        }
    }

    /**
     * 获取移动广告点击消息.
     *
     * @param advert ad实体
     */
    fun clickMobileAd(advert: AdvertisementResultG) {
        // Ads with no jump record no click and open nothing.
        if (advert.jumpType == JumpType.NO_JUMP) {
            return
        }
        val map = HashMap<String, String?>(1)
        map["adNo"] = advert.adNo
        // Passes no callback, so the view navigates at once without waiting for the click to be
        // recorded.
        mModel.addMobileAdClicks(map, null)
        mView.pushToAdvertisement(advert)
    }

    /**
     * 请求首页数据.
     *
     * @param config 监听
     */
    fun reqHomeConfig(config: (HomeConfigResultG) -> Unit, outDate: (List<String>) -> Unit) {
        // Uses the same "000000" fallback as getMobileAds. This value is stamped onto the result.
        val adCode = BaseApplication.getInstance()?.cacheCity?.centerAdCode ?: "000000"
        val map = HashMap<String, String?>(2)
        map["getAppType"] = "ALL"
        map["adcode"] = adCode
        mModel.getHomeConfig(map, object : SingleCallBack<BaseResult<HomeConfigResultG>> {
            override fun onResult(result: BaseResult<HomeConfigResultG>) {
                if (result.isSuccess && result.body != null) {
                    val homeConfigG = result.body
                    // Stores the adCode on the config so later cache and database checks can
                    // compare it with the current one.
                    homeConfigG!!.adCode = adCode
                    homeConfigCache = homeConfigG
                    if (mHomeConfigDao != null) {
                        // Clearing before insert keeps a single row, which homeConfigDao reads at
                        // index 0.
                        mHomeConfigDao!!.clear()
                        mHomeConfigDao!!.insert(homeConfigG)
                    }
                    // The caller receives the config first, and saveTabData runs after it returns.
                    config(homeConfigG).also { saveTabData(homeConfigG, outDate) }
                } else {
                    // An unsuccessful or empty response is handled the same as a network error.
                    setDefaultHomeConfigDao(config)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                setDefaultHomeConfigDao(config)
            }
        })
    }

    /**
     * 第一次安装初始的数据.
     */
    fun setDefaultHomeConfigDao(config: (HomeConfigResultG) -> Unit) {
        // Runs only when no stored config matches. Otherwise the callback is not called at all.
        // The default is neither cached nor stored, so the next request tries the network again.
        if (homeConfigDao == null) {
            val homeConfigG = HomeConfigResultG()
            val menus = ArrayList<BottomMenus>()
            menus.add(BottomMenus(BottomMenuType.FIRST_PAGE.type, BottomMenuType.FIRST_PAGE.title))
            menus.add(BottomMenus(BottomMenuType.MY.type, BottomMenuType.MY.title))
            homeConfigG.setBottomMenus(menus)
            val bizTabs = ArrayList<BizTabs>()
            bizTabs.add(BizTabs(BizType.TICKET.code, BizType.TICKET.label, "1", "ticket", "2"))
            bizTabs.add(BizTabs(BizType.CAR_INTERCITY.code, BizType.CAR_INTERCITY.label, "1", "shift_intercity", "2"))
            homeConfigG.setBizTabs(bizTabs)
            config(homeConfigG)
        }
    }

    /**
     * 注销.
     */
    open fun dispose() {
        // Releases the model's subscriptions; mAdDisposable is not touched here.
        mModel.dispose()
    }

    /**
     * 获取客服电话.
     *
     * @param onListener 监听
     */
    fun getServiceTel(onListener: OnSearchListener) {
        // May trigger a network request when no usable config is cached.
        getHomeConfigCache { config: HomeConfigResultG ->
            val serviceTels = config.serviceTels
            // Uses only the first service entry. If it has a number and sub-numbers, the first
            // sub-number replaces it. When the list is empty the listener is never called.
            if (serviceTels != null && serviceTels.isNotEmpty()) {
                var value: String?
                value = serviceTels[0].telNo
                if (value != null && serviceTels[0].subTels != null && serviceTels[0].subTels!!.size > 0) {
                    value = serviceTels[0].subTels!![0].telNo
                }
                onListener.onSearch(value)
            }
        }
    }

    /**
     * 请求最大折扣金额优惠券.
     */
    fun reqMaxDiscount(switchCode: String, onCoupon: OnCouponLabelListener) {
        // Adapts the listener interface to the lambda overload.
        reqMaxDiscount(switchCode) { label -> onCoupon.OnCoupon(label) }
    }

    /**
     * 请求最大折扣金额优惠券.
     */
    fun reqMaxDiscount(switchCode: String, onCoupon: (String) -> Unit) {
        val map = HashMap<String, String?>()
        map["switchCode"] = switchCode
        mModel.getMaxDiscountAmountCouponByUserNo(map, object : SingleCallBack<BaseResult<MaxDiscountCoupon>> {
            override fun onResult(result: BaseResult<MaxDiscountCoupon>) {
                if (result.isSuccess) {
                    // A successful response with no body reports an empty label. An unsuccessful
                    // response calls nothing.
                    val value = result.body as MaxDiscountCoupon?
                    onCoupon(value?.label ?: "")
                }
            }

            // Errors report an empty label, so the caller always gets an answer on failure.
            override fun onError(e: Throwable) {
                mView.netError(e)
                onCoupon("")
            }
        })
    }

    /**
     * Kotlin runs property initializers in declaration order. The earlier null assignments to the
     * DAO fields happen first, and this block then replaces them.
     */
    init {
        mContext = context ?: BaseApplication.getInstance().context
        mGreenDaoManager = DaoFactory(mContext)
        val session = mGreenDaoManager.session
        // Without a session all three DAO fields stay null, and every method then skips storage.
        if (session != null) {
            mHomeConfigDao = DaoHelper(session.getHomeConfigResultGDao())
            mTabTimeDao = DaoHelper(session.getTabTimeGDao())
            mAdvertisementDao = DaoHelper(session.getAdvertisementResultGDao())
        }
    }
}
