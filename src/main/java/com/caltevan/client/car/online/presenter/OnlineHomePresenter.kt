/*
 * Drives the online car-hailing home screen: it loads notices, the user's profile, the city list,
 * reservation rules and recommended pickup points, asks for route prices and places orders, and
 * reports each result through the OnlineView callbacks. Requests go out through mModel, either via
 * setSubscribe with a SingleCallBack or through model helpers that take one. handleCity sets
 * targetModel, the selected city, and inquirePrice and loadReservedRule read it. prepareCity fills
 * cityList once, buildTimeMap fills dateMap for formatTime, and searchRecommend fills
 * recommendList for findNearest. Construction opens the local user-info cache and either restores
 * the cached user or fetches it from the server.
 */
package com.caltevan.client.car.online.presenter

import android.text.TextUtils
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.data.enums.BizType
import com.caltevan.base.data.enums.ProtocolListType
import com.caltevan.base.data.enums.RecordLocation
import com.caltevan.base.data.global.ContentItem
import com.caltevan.base.data.global.NoticeInfo
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineHomePresenter.OnlineView
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.online.BizModelBusiness
import com.caltevan.client.data.entity.online.HailingRecommendResult
import com.caltevan.client.data.entity.online.PlaceResult
import com.caltevan.client.data.entity.online.RoutePriceResult
import com.caltevan.client.data.entity.online.ServiceArea
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.util.CarDateUtil
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.util.LocalCache
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import dao.DaoFactory
import dao.DaoHelper
import io.reactivex.disposables.Disposable
import model.CarOrderModel
import model.JsonParams
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import request.BizInfo
import request.OrderRequest
import request.PriceInquiry
import route.AnalyticsEvent
import entity.ReservedRuleResult
import kotlin.jvm.JvmField

/**
 * Uses mModel, mView and mContext from OnlinePrepaidPresenter, and the init block already calls
 * into mContext and mView. Those must therefore be usable as soon as the superclass constructor
 * returns.
 */
class OnlineHomePresenter(activity: IBaseActivity?, view: OnlineView?, model: CarOrderModel?) :
    OnlinePrepaidPresenter(activity, view, model) {

    interface OnlineView : OnlinePrepaidPresenter.OnlineView {

        companion object {
            const val PAGE_STATE_START = 8
            const val PAGE_POINT = 0
            const val PAGE_ENSURE = 1
            const val PAGE_RESET_START = 2
            const val PAGE_STATE_HELP = 7
            const val PAGE_STATE_END = 9
        }

        /**
         * Receives 3000 when an endpoint or city business list is missing or a non-reserved
         * inquiry is rejected, and receives 0 for the other rejected inquiries.
         */
        fun notifyPrePriceError(later: Int)
        fun showIsInArea(searchBean: SearchBean?)
        fun notInCityList(startTextRes: Int)
        fun setPreState(viewState: Int)
        fun notifyArea(areas: List<ServiceArea>, searchBean: SearchBean)
        fun resetContactData(phone: String?, name: String?)
        fun notifyRecommendList(recommendList: MutableList<SearchBean>, latLng: LatLng)

        fun notifyPrePriceEnsure(prePrice: RoutePriceResult?, isReserved: Boolean)

        fun notifyEnsureNetError()
        fun notifyNotice()
        fun notifyBookSucceed(result: PlaceResult?)

        fun notifyReservedTime(ruleResult: ReservedRuleResult?)
        fun notifyPointBannerAds(list: List<AdvertisementResultG>?)
        fun notifyPointResAds(list: List<AdvertisementResultG>)

        fun showTimeTipPopup(tip: String?)
        fun showPriceFull(text: String?, count: Int)
        fun showRunningOrder()
        fun initCityBusiness(bizModels: List<BizModelBusiness>?)
    }

    /**
     * Holds the selected city. handleCity replaces it with an entry from cityList. inquirePrice
     * needs its businesses, and loadReservedRule sends its cityNo.
     */
    @JvmField
    var targetModel: TargetModel? = null
    /**
     * Restored from the cache by initUserInfo or set by loadUserInfo. submitOrder sends the
     * umRecordSubmit event only while this is non-null.
     */
    var userInfo: UserInfoResultG? = null
    /**
     * Assigned once in init. loadUserInfo keeps it holding at most the latest fetched profile.
     */
    val userInfoCache: DaoHelper<UserInfoResultG, UserInfoResultGDao>?
    val cityList = ArrayList<TargetModel>()
    /**
     * Holds the pending city-list request. prepareCity disposes it before starting another, so
     * only the latest bean gets handled.
     */
    @JvmField
    var disposable: Disposable? = null
    @JvmField
    var pendingCityNo: String? = null
    @JvmField
    val notices = ArrayList<NoticeInfo>()
    val recommendList = ArrayList<SearchBean>()

    /**
     * Asks for the first page of up to 20 notice items. On success it replaces notices and calls
     * notifyNotice even when nothing arrives, so the view must cope with an empty list.
     */
    fun loadNotices() {
        val params = HashMap<String, String>(5)
        params[""] = BizType.CAR_HAILING.type
        params["brand"] = ""
        params["type"] = ProtocolListType.NOTICE.type
        params["pageNum"] = "1"
        params["pageSize"] = "20"
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaType(),
            mModel.getGlobalBodyParam("findContentListByLimit", params)
        )
        mModel.setSubscribe(mModel.commonApi.findContentListByLimit(requestBody),
            object : SingleCallBack<BaseResult<ContentItem>> {
                override fun onResult(`object`: BaseResult<ContentItem>) {
                    val result = `object` as BaseResult<ContentItem>
                    if (result.isSuccess) {
                        // The list is cleared before the body is checked, so a successful response
                        // with no items wipes the earlier notices.
                        notices.clear()
                        result.body?.list?.let { data ->
                            if (data.isNotEmpty()) {
                                notices.addAll(data)
                            }
                        }
                        mView.notifyNotice()
                    }
                }

                override fun onError(e: Throwable) {
                    mView.netError(e)
                }
            })
    }

    fun inquirePrice(fromBean: SearchBean?, toBean: SearchBean?, inquiry: PriceInquiry?) {
        // Validation happens before loading() is called, so an early return never leaves a spinner
        // showing. The toast names the endpoints if either is missing, and otherwise names the
        // city.
        if (fromBean == null || toBean == null || targetModel?.businesses == null) {
            mView.toast(if (fromBean == null || toBean == null) "请重新选择上下车点" else "请重新选择出发城市")
            mView.notifyPrePriceError(3000)
            return
        }
        // Taken before the parameters are built, so the recorded cost_time covers building the
        // request, the network round trip and the handling of the reply.
        val startTime = System.currentTimeMillis()
        val params = HashMap<String, Any>(13)
        params["fromCityNo"] = fromBean.cityNo
        params["fromAddress"] = fromBean.title
        params["fromLng"] = fromBean.lng
        params["fromLat"] = fromBean.lat
        params[""] = toBean.cityNo
        params["toAddress"] = toBean.title
        params["toLng"] = toBean.lng
        params["toLat"] = toBean.lat
        // A point the user picked as self sends a fixed poiType of self. Otherwise a missing
        // poiType is sent as a blank value instead of being left out.
        if (fromBean.isSelfed) {
            params["fromPoiType"] = "self"
        } else {
            params["fromPoiType"] = fromBean.poiType ?: ""
        }
        if (!fromBean.poiId.isNullOrBlank()) {
            params[""] = fromBean.poiId
        }
        if (!toBean.poiId.isNullOrBlank()) {
            params[""] = toBean.poiId
        }
        if (toBean.isSelfed) {
            params[""] = "self"
        } else {
            params[""] = toBean.poiType ?: ""
        }
        // A null inquiry counts as neither proxy nor reserved, so both flags go out as "0".
        params["proxyed"] = if (inquiry != null && inquiry.isProxyed) "1" else "0"
        params["reserved"] = if (inquiry != null && inquiry.isReserved) "1" else "0" //预约车标识
        params[""] = inquiry?.requestId ?: ""
        // Joins the bizNo of every business in the selected city with commas and no trailing
        // separator. For example, A, B and C become "A,B,C".
        targetModel?.let { model ->
            val sb = StringBuilder()
            model.businesses?.let {
                for (i in it.indices) {
                    sb.append(it[i].bizNo)
                    if (i != it.size - 1) {
                        sb.append(",")
                    }
                }
            }
            params[""] = sb
        }
        params["fromOutsided"] = fromBean.isOutSide
        params["toOutsided"] = toBean.isOutSide
        params["fromAddressSource"] = fromBean.addressSourceEnum.type
        params["toAddressSource"] = toBean.addressSourceEnum.type
        mView.loading()
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaType(),
            JsonParams.bodyParam("inquiryMultipleRoute", params)
        )
        mModel.setSubscribe(mModel.api.inquiryMultipleRoute(requestBody), object : SingleCallBack<BaseResult<RoutePriceResult>> {
            override fun onResult(`object`: BaseResult<RoutePriceResult>) {
                val result = `object` as BaseResult<RoutePriceResult>
                mView.stopLoading()
                if (result.isSuccessWithOutMsg) {
                    // Passes the reserved flag along so the view can tell a reservation quote from
                    // an immediate one.
                    mView.notifyPrePriceEnsure(result.body, inquiry != null && inquiry.isReserved)
                } else if (result.pubResponse.code != "" && "" != result.pubResponse.code) {
                    mView.notifyPrePriceError(0)
                    if ("" != result.pubResponse.code) {
                        mView.toast(result.pubResponse.msg)
                    } else {
                        mView.showRunningOrder()
                    }
                } else if ("" == result.pubResponse.code) {
                    // A rejected reservation shows the server message in a time-tip popup. A
                    // rejected immediate request toasts the message and reports a 3000 delay
                    // instead.
                    val isReserve = (inquiry != null && inquiry.isReserved)
                    if (isReserve) {
                        mView.showTimeTipPopup(result.pubResponse.msg)
                    } else {
                        mView.toast(result.pubResponse.msg)
                        mView.notifyPrePriceError(1000 * 3)
                    }
                }
                // Recorded for every reply that reaches onResult, whatever its outcome. Nothing is
                // recorded from onError.
                val costTime = System.currentTimeMillis() - startTime
                val recordParams = HashMap<String, Any>(1)
                recordParams["cost_time"] = costTime
                BstApiImpl.getInstance().recordApi
                    .umRecord(mContext, AnalyticsEvent.ONLINE_REQUEST_PRICE_TIME.type, recordParams)
            }

            // Sends both the generic netError and the price-specific notifyEnsureNetError, so the
            // view can reset its price panel.
            override fun onError(e: Throwable) {
                mView.netError(e)
                mView.notifyEnsureNetError()
            }
        })
    }

    fun loadReservedRule() {
        val params = HashMap<String, String>(1)
        // Falls back to a blank city when no city has been chosen yet.
        params["fromCityNo"] = targetModel?.cityNo ?: ""
        mView.loading()
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaType(),
            JsonParams.stringBodyParam("getReservedRule", params)
        )
        mModel.setSubscribe(mModel.api.getReservedRule(requestBody), object : SingleCallBack<BaseResult<ReservedRuleResult>> {
            override fun onResult(`object`: BaseResult<ReservedRuleResult>) {
                val result = `object` as BaseResult<ReservedRuleResult>
                mView.stopLoading()
                if (result.isSuccess) {
                    mView.notifyReservedTime(result.body)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * Maps each display key built by CarDateUtil.getDataCustom to the date string from
     * DateUtil.getTimeList. buildTimeMap rebuilds it, and formatTime reads it back.
     */
    val dateMap = HashMap<String, String>()

    /**
     * Builds a picker tree of date key, then hour, then ten-minute marks, starting with a "-"
     * placeholder entry. The window opens at serverTime plus minHours, rounded up to the next
     * ten-minute mark, and closes at serverTime plus maxDays days, rounded down. A null rule
     * returns an empty map and leaves dateMap as it was.
     */
    fun buildTimeMap(rule: ReservedRuleResult?): LinkedHashMap<String, Map<String, Array<String?>>> {
        // 根据规则生成时间列表
        var dateList: List<String>? = null
        var startTime: Long = 0
        var endTime: Long = 0
        if (rule != null) {
            dateMap.clear()
            startTime = DateUtil.getDateTime(rule.serverTime)
            startTime += rule.minHours.toLong() * 60 * 60 * 1000 //加上小时数
            endTime = DateUtil.getDateTime(rule.serverTime)
            endTime += rule.maxDays.toLong() * 24 * 60 * 60 * 1000 //加上天数
            val minuteTime = DateUtil.getDateTimeString(startTime, "mm").toInt()
            // Rounds the start up. For example, 10:37 becomes 10:40, and 10:55 skips to 11:00.
            // Exactly 10:50 stays as it is, because only minutes above 50 jump to the next hour.
            if (minuteTime > 50) { //超过50分，直接进入下个小时
                startTime += (60 - minuteTime) * 60 * 1000L
            } else if (minuteTime % 10 > 0) { //四舍五入到10分钟
                startTime += (10 - minuteTime % 10) * 60 * 1000L
            }
            val endMinute = DateUtil.getDateTimeString(endTime, "mm").toInt()
            // Rounds the end down to a ten-minute mark. For example, 18:07 becomes 18:00 and 18:47
            // becomes 18:40.
            if (endMinute < 10) {
                endTime -= endMinute * 60 * 1000L
            } else if (endMinute % 10 > 0) {
                endTime -= (endMinute % 10) * 60 * 1000L
            }
            dateList = DateUtil.getTimeList(
                DateUtil.getDateTimeString(startTime, "yyyy-MM-dd"),
                DateUtil.getDateTimeString(endTime, "yyyy-MM-dd")
            )
        }
        val timeMap = LinkedHashMap<String, Map<String, Array<String?>>>()
        if (dateList != null) {
            val placeholderMap = LinkedHashMap<String, Array<String?>>()
            placeholderMap["-"] = arrayOf("-")
            timeMap[""] = placeholderMap
            for (i in dateList.indices) {
                val currentData = dateList[i]
                var start = 0
                // Only the first day starts at the rounded start hour and only the last day stops
                // at the rounded end hour. Every day in between covers hours 0 to 23.
                if (i == 0) {
                    start = DateUtil.getDateTimeString(startTime, "HH").toInt()
                }
                var end = 23
                if (i == dateList.size - 1) {
                    end = DateUtil.getDateTimeString(endTime, "HH").toInt()
                }
                // The !! throws if getDataCustom returns null for a date.
                val dateKey = CarDateUtil.getDataCustom(currentData, "")!!
                dateMap[dateKey] = currentData
                val hourMap = LinkedHashMap<String, Array<String?>>()
                for (j in start..end) {
                    var firstMinute = 0
                    if (i == 0 && start == j) {
                        firstMinute = DateUtil.getDateTimeString(startTime, "mm").toInt()
                    }
                    var lastMinute = 50
                    if (i == dateList.size - 1 && j == end) {
                        lastMinute = DateUtil.getDateTimeString(endTime, "mm").toInt()
                    }
                    val minuteList: Array<String?>
                    // start is 0 on every day but the first, so hour 0 of those days also takes
                    // this branch with firstMinute 0. In that case it yields all six marks, 00 to
                    // 50.
                    if (j == start) {
                        // 第一个小时只保留起始分钟之后的10分钟刻度
                        val offset = 6 - (60 - firstMinute) / 10
                        minuteList = arrayOfNulls<String>(6 - offset)
                        for (h in offset until 6) {
                            minuteList[h - offset] =
                                if (h == 0) "0$h" else (h * 10).toString()
                        }
                    } else {
                        // Uses every mark up to lastMinute. A full hour gives 50/10+1 = 6 entries,
                        // and a last hour ending at 30 gives 4 entries: 00, 10, 20 and 30.
                        minuteList = arrayOfNulls<String>(lastMinute / 10 + 1)
                        for (h in 0 until minuteList.size) {
                            minuteList[h] = if (h == 0) "0$h" else (h * 10).toString()
                        }
                    }
                    val hour = j.toString()
                    // Pads the hour to two digits, so 9 becomes "09". Keys then match the display
                    // format.
                    hourMap["${if (j < 10) "0$hour" else hour}"] = minuteList
                }
                timeMap[dateKey] = hourMap
            }
        }
        return timeMap
    }

    /**
     * Runs only when a user token exists. On success it replaces the whole cache with the single
     * new record, so initUserInfo's first-row lookup reads it next time.
     */
    fun loadUserInfo() {
        if (BaseApplication.getInstance().userToken.isNullOrBlank()) return
        val params = HashMap<String, String>(1)
        params["userToken"] = BaseApplication.getInstance().userToken
        mView.loading()
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaType(),
            mModel.getGlobalBodyParam("getByCondition", params)
        )
        mModel.setSubscribe(mModel.commonApi.getByCondition(requestBody), object : SingleCallBack<BaseResult<UserInfoResultG>> {
            override fun onResult(`object`: BaseResult<UserInfoResultG>) {
                val result = `object` as BaseResult<UserInfoResultG>
                mView.stopLoading()
                if (result.isSuccess) {
                    userInfoCache?.deleteAll()
                    userInfoCache?.insert(result.body)
                    val body = result.body
                    userInfo = body
                    if (body != null) {
                        mView.resetContactData(body.phone, body.name)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    fun prepareCity(bean: SearchBean?) {
        // A null bean is ignored.
        if (bean == null || "" == bean.cityNo) return
        // The first call fetches the city list and handles the bean once the list arrives. Later
        // calls handle it right away against the list already held.
        if (cityList.isEmpty()) {
            disposable?.dispose()
            if (cityList.isNotEmpty()) {
                handleCity(bean)
            } else {
                val params = HashMap<String, String>(0)
                mView.loading()
                disposable = mModel.getCityList(
                    params,
                    object : SingleCallBack<Any?> {
                        // handleCity runs only when the reply has a body. stopLoading runs either
                        // way.
                        override fun onResult(result: Any?) {
                            (result as BaseResult<List<TargetModel>>).body?.let {
                                cityList.addAll(it)
                                handleCity(bean)
                            }
                            mView.stopLoading()
                        }

                        override fun onError(e: Throwable) {
                            mView.netError(e)
                        }
                    })
            }
        } else {
            handleCity(bean)
        }
    }

    /**
     * If the bean is in the current city, its cityNo is aligned to targetModel's and the view is
     * told it is inside the area. Otherwise the matching city becomes targetModel, its businesses
     * and service areas go to the view, and a missing city or missing areas end in the no-service
     * message.
     */
    fun handleCity(bean: SearchBean?) {
        if (bean == null) return
        if (OnlineHelper.isCurrentCity(
                bean.cityNo,
                targetModel?.cityNo,
                cityList
            )
        ) {//当前城市
            bean.cityNo = targetModel?.cityNo
            mView.showIsInArea(bean)
        } else {
            val cityModel = OnlineHelper.getCityModel(bean.cityNo, cityList)
            // Set only once notifyArea has run. A known city with null serviceAreas still switches
            // targetModel but shows no-service.
            var areaNotified = false
            if (cityModel != null) {
                targetModel = cityModel
                bean.cityNo = cityModel.cityNo
                mView.initCityBusiness(cityModel.businesses)
                cityModel.serviceAreas?.let { areas ->
                    mView.notifyArea(areas, bean)
                    areaNotified = true
                }
            }
            // 城市不存在或没有服务范围时提示无服务
            if (!areaNotified) {
                LogF.w("ONLINE_LOG_BUSINESS", bean.cityNo + "不在城市列表")
                mView.notInCityList(R.string.car_city_no_service)
            }
        }
    }

    fun recordLocation(auto: Boolean) {
        val params = HashMap<String, Any>(1)
        params["automatic_location"] = if (auto) "yes" else ""
        BstApiImpl.getInstance().recordApi.umRecord(mContext, AnalyticsEvent.ONLINE_LOCATION.type, params)
    }

    /**
     * Records the submit event before validation, so attempts that are rejected early are counted
     * too.
     */
    fun submitOrder(
        fromBean: SearchBean?,
        toBean: SearchBean?,
        startTime: Long,
        confirmType: Int,
        routeId: String?,
        initRouteId: String,
        lng: LatLng?,
        extraReq: OrderRequest
    ) {
        BstApiImpl.getInstance().recordApi.umRecord(mContext, AnalyticsEvent.ONLINE_SUBMIT_ORDER.type)
        if (fromBean == null || toBean == null || fromBean.cityNo == null || toBean.cityNo == null) {
            mView.showRunningOrder()
            return
        }
        val params = HashMap<String, Any>(27)
        params["fromCityNo"] = fromBean.cityNo
        params["fromAddress"] = fromBean.title
        params["fromLng"] = fromBean.lng
        params["fromLat"] = fromBean.lat
        params[""] = toBean.cityNo
        params["toAddress"] = toBean.title
        params["toLng"] = toBean.lng
        params["toLat"] = toBean.lat
        if (!fromBean.poiId.isNullOrBlank()) {
            params[""] = fromBean.poiId
        }
        if (!toBean.poiId.isNullOrBlank()) {
            params[""] = toBean.poiId
        }
        // Concatenating with a string sends priceFull in its string form.
        params["pricefulled"] = "" + extraReq.priceFull
        if (fromBean.isSelfed) {
            params["fromPoiType"] = "self"
        } else {
            params["fromPoiType"] = fromBean.poiType ?: ""
        }
        if (toBean.isSelfed) {
            params[""] = "self"
        } else {
            params[""] = toBean.poiType ?: ""
        }
        params["contactPhone"] = extraReq.contactPhone
        params["contactName"] = extraReq.contactName
        params["proxyed"] = if (extraReq.isProxyed) "1" else "0"
        params["reserved"] = if (extraReq.isReserved) "1" else "0" //预约车标识:1是，0否
        params[""] = extraReq.preTime
        //service type
        val bizNos = ArrayList<BizInfo>()
        val maps = ArrayList<HashMap<String, String>>()
        val businessList = extraReq.businessList
        for (i in businessList.indices) {
            bizNos.add(
                BizInfo(
                    businessList[i].bizNo,
                    if (businessList[i].checkCarpool) "1" else "0"
                )
            )
            val bizMap = HashMap<String, String>(2)
            bizMap[""] = businessList[i].bizNo
            bizMap["carpooled"] = if (businessList[i].checkCarpool) "1" else "0"
            maps.add(bizMap)
        }
        params["bizInfos"] = maps
        params["fromOutsided"] = fromBean.isOutSide
        params["toOutsided"] = toBean.isOutSide
        params["redispatched"] = "TRUE"
        // Sends at least one passenger, so 0 or a negative count becomes 1.
        params["passengerNum"] = if ((extraReq.passengerNum < 1)) 1 else extraReq.passengerNum
        params["fromAddressSource"] = fromBean.addressSourceEnum.type
        params["toAddressSource"] = toBean.addressSourceEnum.type
        // confirmType 0 means not confirmed and any other value means confirmed. Only 2 marks the
        // address as modified, so 1 is sent as confirmed and direct.
        params["fromAddressConfirmed"] = if (confirmType == 0) "0" else "1" //0：前端未确认，1：已经确认
        params["fromAddressConfirmType"] =
            if (confirmType == 2) "modified" else "direct" //纠偏类型：direct：直接确认；modified：修改纠偏（默认direct）
        if (lng != null)
            // Written longitude first, then latitude.
            params["userLocation"] = "${lng.longitude},${lng.latitude}"
        // routeId is sent only when present, while initRouteId is always included.
        routeId?.let { params["routeId"] = it }
        params["initRouteId"] = initRouteId
        mView.loading()
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaType(),
            JsonParams.bodyParam("place", params)
        )
        mModel.setSubscribe(mModel.api.doPlace(requestBody), object : SingleCallBack<BaseResult<PlaceResult>> {
            override fun onResult(`object`: BaseResult<PlaceResult>) {
                val result = `object` as BaseResult<PlaceResult>
                mView.stopLoading()
                if (result.isSuccessWithOutMsg) {
                    // The submit analytics record needs the user profile, so it is skipped while
                    // userInfo is still unknown.
                    userInfo?.let {
                        BstApiImpl.getInstance().recordApi.umRecordSubmit(
                            mContext,
                            BizType.CAR_HAILING.type,
                            it,
                            result.body.orderNo,
                            result.body.orderAmount,
                            "",
                            ""
                        )
                    }
                    mModel.recordUploadToBst(
                        RecordLocation.RECORD_SUBMIT_LOCATION.type,
                        BizType.CAR_HAILING.type, result.body.orderNo
                    )
                    // Serializes each BizInfo to JSON and joins the results with "##", trimming
                    // the trailing separator. The isNotEmpty guard keeps substring from getting a
                    // negative end index.
                    if (bizNos.isNotEmpty()) {
                        val bizNosSb = StringBuilder()
                        for (i in bizNos.indices) {
                            val string: String = JasonParsons.parseToString(bizNos[i])
                            bizNosSb.append(string)
                            bizNosSb.append("##")
                        }
                        val key = bizNosSb.substring(0, bizNosSb.toString().length - 2)
                        LogF.w("ONLINE_LOG_BUSINESS", key)
                        LocalCache.writeSimpleString(mContext, "onlineCheckBizNos", key)
                    }
                    mView.notifyBookSucceed(result.body)
                } else {
                    if (TextUtils.equals(result.pubResponse.code, "MUST_PRICEFULL_ORDER")) {
                        // Passes the passengerNum given by the caller, not the value clamped to at
                        // least one.
                        mView.showPriceFull(result.pubResponse.msg, extraReq.passengerNum)
                    } else if ("" == result.pubResponse.code) {
                        mView.showTimeTipPopup(result.pubResponse.msg)
                    } else if ("" == result.pubResponse.code) {
                        mView.showRunningOrder()
                    } else if ("" == result.pubResponse.code) {
                        mView.showPopup(result.pubResponse.msg)
                    } else if (result.isSuccess) {
                    }
                }
                // Measured from the startTime argument supplied by the caller, not from when this
                // request began. It is recorded for every reply that reaches onResult.
                val stayTime = System.currentTimeMillis() - startTime
                val recordParams = HashMap<String, Any>(1)
                recordParams["stay_time"] = stayTime
                BstApiImpl.getInstance().recordApi
                    .umRecord(mContext, AnalyticsEvent.ONLINE_STAY_TIME.type, recordParams)
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    /**
     * Scans recommendList linearly for the point closest to location. It returns null when
     * location is null or the list is empty, and on equal distances it keeps the earlier entry
     * because the comparison is strict.
     */
    fun findNearest(location: LatLng?): SearchBean? {
        var result: SearchBean? = null
        if (location == null || recommendList.isEmpty()) return result
        var min: Double? = null
        for (bean in recommendList) {
            val distance = TencentLocationUtils.distanceBetween(
                bean.latAsDouble, bean.lngAsDouble, location.latitude, location.longitude
            )
            // min!! cannot fail here, because the first pass sets result and min together before
            // any comparison reads min.
            if (result == null || distance < min!!) {
                min = distance
                result = bean
            }
        }
        return result
    }

    /**
     * Turns picker values into "date HH:mm:00". For example, hour "09" and minute "40" give
     * "<date> 09:40:00". Keys built by buildTimeMap resolve through dateMap, and any other key
     * goes through DateUtil.getDateTime with the current year.
     */
    fun formatTime(reserveDate: String, hour: String, minute: String): String {
        val formatDate = if (dateMap.containsKey(reserveDate)) {
            dateMap[reserveDate]
        } else {
            DateUtil.getDateTime(reserveDate, "", DateUtil.getDateNow("yyyy") + "")
        }
        return "$formatDate $hour:$minute:00"
    }

    /**
     * Kotlin runs this after every property initializer above it, so the fields are ready when
     * initUserInfo reads them.
     */
    init {
        val instance = DaoFactory(mContext)
        userInfoCache = DaoHelper(instance.daoSession.userInfoResultGDao)
        initUserInfo()
    }

    /**
     * Uses the first cached profile when one exists and otherwise fetches it. The elvis branch
     * runs only when userInfoCache is null, because the let block returns Unit in both of its
     * paths.
     */
    fun initUserInfo() {
        userInfoCache?.let {
            val uiMatchQueryResult = it.queryAll()
            if (uiMatchQueryResult.isNotEmpty()) {
                val loginResult = uiMatchQueryResult[0]
                userInfo = loginResult
                mView.resetContactData(loginResult.phone, loginResult.name)
            } else {
                loadUserInfo()
            }
        } ?: loadUserInfo()
    }

    companion object {

        @JvmStatic
        fun searchRecommend(presenter: OnlineHomePresenter, bean: SearchBean) {
            val params = HashMap<String, String>(1)
            // Sent longitude first, while the LatLng handed to the view takes latitude first.
            params["location"] = "${bean.lng},${bean.lat}"
            params["useCase"] = "from_search"
            presenter.mModel.getRecommendAddress(params,
                object : SingleCallBack<Any?> {
                    override fun onResult(`object`: Any?) {
                        val result = `object` as BaseResult<List<HailingRecommendResult>>
                        if (result.isSuccess) {
                            // Cleared on any successful reply, so an empty or missing body still
                            // notifies the view with an empty list.
                            presenter.recommendList.clear()
                            result.body?.let { recommendList ->
                                if (recommendList.isNotEmpty()) {
                                    presenter.recommendList.addAll(recommendList.map { OnlineHelper.changeRecommendToSearchBean(it, bean) })
                                }
                            }
                            presenter.mView.notifyRecommendList(
                                presenter.recommendList,
                                LatLng(bean.latAsDouble, bean.lngAsDouble)
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors are only logged, leaving recommendList and the view untouched.
                        LogF.e("ONLINE_LOG_BUSINESS", "Error: ${e.message}")
                    }
                })
        }
    }
}
