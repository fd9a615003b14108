/*
 * Turns place data from several sources into SearchBean address objects, each tagged with an
 * AddressType source. The sources are map search results and suggestions, location fixes,
 * recommendations, city hot points, common addresses, carpool orders and order details. It also
 * matches region codes against a TargetModel city list by prefix, answers order-state questions
 * for the trip screens, and formats distances. The object holds no mutable state, so its functions
 * can be called in any order. The recommend tagging is a round trip: resetSpotSearchBean turns a
 * base source into a *_RECOMMEND or *_RECOMMEND_HISTORY variant, and changeNearPoiToSearchBean
 * maps those variants back to the base source when the next point is picked.
 */
package com.caltevan.client.car.online.presenter

import android.annotation.SuppressLint
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.base.util.JasonParsons
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.data.entity.car.CarOrderEntities
import com.caltevan.client.data.entity.online.CarpoolOrder
import com.caltevan.client.data.entity.online.CityHotPointResult
import com.caltevan.client.data.entity.online.HailingRecommendResult
import com.caltevan.client.data.entity.online.OnlineOrderInfo
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.client.data.entity.online.POIInfoExt
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.TextUtil
import com.tencent.lbssearch.httpresponse.Poi
import com.tencent.map.carpreview.CarTypeConfig
import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.map.navi.agent.data.POIInfo
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import route.AddressType
import route.DispatchState
import route.OrderState
import route.OrderStatus
import route.PoiType

object OnlineHelper {
    /**
     * Page identifiers used as plain integers; only their distinct values matter to code that
     * compares them.
     */
    const val PAGE_POINT = 0
    const val PAGE_ENSURE = 1
    const val PAGE_RESET_START = 2
    /**
     * String keys shared by callers that store or read values under the same name, so renaming one
     * means changing both ends.
     */
    const val ORDER_NO = "orderNo"
    const val ONLINE_TIP = ""
    const val ONLINE_CITY = "city"
    const val ONLINE_CITY_NO = "cityNo"
    const val ONLINE_LOCATION = "location"
    const val ONLINE_CHOICE = "choice"
    const val ONLINE_START_INFO = "startInfo"
    const val ONLINE_END_INFO = "endInfo"
    const val ONLINE_CHOICE_ADDRESS = "choiceAddress"
    const val ONLINE_TITLE = "title"
    const val ONLINE_ORDER_CHANGE = "isChangeState"
    const val ONLINE_ORDER_DETAIL = "orderDetail"
    const val ONLINE_REPORT_IMAGE = "reportImage"
    const val ONLINE_HELP_OLD = "helpOlded"
    const val ONLINE_IS_COUPON = "isCoupon"
    const val ONLINE_CURRENT_CITY = "currentCity"
    const val ONLINE_CURRENT_CITY_NO = "currentCityNo"
    const val ONLINE_VIEW_STATE = "viewState"
    const val ONLINE_ADDRESS_TYPE = "addressType"

    /**
     * 埋点
     */
    const val LOG_MAP_GESTURE = "ONLINE_LOG_MAP_GESTURE"
    /**
     * Tag strings for the map, camera and location events listed in this group.
     */
    const val LOG_MAP_CLEAR = "ONLINE_LOG_MAP_CLEAR"
    const val LOG_SYNCHRO = "ONLINE_LOG_SYNCHRO"
    const val LOG_CAMERA = "ONLINE_LOG_CAMERA"

    const val LOG_LOCATION = "ONLINE_LOG_LOCATION"
    const val LOG_DRIVER_POINT = "ONLINE_LOG_DRIVER_POINT"
    const val LOG_ROUTE = "ONLINE_LOG_ROUTE"
    const val LOG_POLYGON = "ONLINE_LOG_POLYGON"
    const val LOG_NEAR = "ONLINE_LOG_NEAR_CAR"
    const val LOG_MANY_LOCATION = "ONLINE_LOG_MANY_LOCATION"
    const val LOG_ANIMA_CAR = "ONLINE_LOG_ANIMA_CAR"
    // log
    const val LOG_HEART = "ONLINE_LOG_HEART"
    /**
     * Tag strings for heartbeat, business and recommendation logs.
     */
    const val LOG_BUSINESS = "ONLINE_LOG_BUSINESS"
    const val LOG_RECOMMEND = "ONLINE_LOG_RECOMMEND"

    // 业务线编号
    const val ONLINE_BIZ_NO = ""
    // 业务线暂存
    const val KEY_TAB_BY_BIZ = ""
    // tab编号
    const val ONLINE_BIZ_TAB_CODE = "bizTabCode"

    /**
     * 根据 地址寻找目标城市
     */
    @JvmStatic
    fun getCityModel(adCode: String?, cityList: List<TargetModel>): TargetModel? {
        // 1.遍历 目标城市
        adCode ?: return null
        // Codes shorter than 4 characters are rejected before any prefix is taken. Without this
        // check, the startsWith test below would compare against a too-short key.
        if (adCode.length < 4) return null
        var sonCity: TargetModel? = null
        for (city in cityList) {
            // An exact code match wins at once, even if an earlier level-2 prefix match was
            // already recorded.
            if (adCode == city.cityNo) {
                return city
            }
            // Cities with a blank level can still match exactly, but they never take part in the
            // prefix match.
            if (city.level.isNullOrBlank()) continue
            val level = TextUtil.strToInt(city.level)
            //2.取出 城市的4位 cityCode
            val cityCode = city.cityNo?.substring(0, 4)
            //3.二级城市: 当前地址 以 城市的前4位 开头
            if (level == 2) {
                if (cityCode.isNullOrBlank()) continue
                if (adCode.startsWith(cityCode)) {
                    // Later level-2 matches overwrite earlier ones, so the last matching city in
                    // list order is returned. For example, adCode "123456" with level-2 city
                    // "123400" and no exact entry yields that city, because both start with
                    // "1234".
                    sonCity = city
                }
            }
        }
        return sonCity
    }

    fun isSameCity(adCode: String?, model: TargetModel?): Boolean {
        adCode ?: return false
        model ?: return false
        // Both a 4-character and a 5-character prefix are cut from adCode below, so shorter codes
        // return false instead of throwing.
        if (adCode.length < 5) return false
        val cityCode = adCode.substring(0, 4)
        val driverCode = adCode.substring(0, 5)
        if (model.cityNo == adCode) return true
        // A model whose cityNo starts with the first 5 characters of adCode counts as the same
        // city at any level.
        if (model.cityNo?.startsWith(driverCode) == true) return true
        // A match on only the first 4 characters counts just for the single level value tested on
        // the next line.
        if (model.cityNo?.startsWith(cityCode) == true) {
            if ("" == model.level) return true
        }
        return false
    }

    /**
     * 将附近点 转为SearchBean 并记录地址来源
     */
    @JvmStatic
    fun changeNearPoiToSearchBean(nearPoi: Poi, latLng: LatLng?, startInfo: SearchBean?, isDrag: Boolean): SearchBean {
        // Builds a new bean each call; neither the Poi nor startInfo is modified.
        val searchBean = SearchBean()
        searchBean.title = nearPoi.title
        searchBean.snippet = nearPoi.address
        // When latLng is null, the bean gets no coordinates at all, not even from the Poi.
        if (latLng != null) {
            // 保留原始位置
            searchBean.setLat(latLng.latitude)
            searchBean.setLng(latLng.longitude)
            // The original coordinates are kept as strings next to the coordinates set above, so
            // the exact picked position can be sent on later.
            searchBean.fromOrigLongitude = latLng.longitude.toString() + ""
            searchBean.fromOrigLatitude = latLng.latitude.toString() + ""
        }
        searchBean.cityNo = nearPoi.ad_info.adcode
        searchBean.poiType = PoiType.POI_POINT.value
        // Dragging always records DRAG. Otherwise the source is inherited from startInfo, and a
        // null startInfo falls back to AUTO.
        var source = AddressType.DRAG
        if (!isDrag) {
            source = if (startInfo == null) {
                AddressType.AUTO
            } else when (startInfo.autoAddressType) {
                // Each recommend variant, history or not, is mapped back to the base source that
                // resetSpotSearchBean derived it from. For example, HAND_CLICK_RECOMMEND_HISTORY
                // becomes HAND_CLICK. Any source without a recommend variant passes through
                // unchanged.
                AddressType.AUTO_RECOMMEND, AddressType.AUTO_RECOMMEND_HISTORY -> AddressType.AUTO
                AddressType.HAND_CLICK_RECOMMEND, AddressType.HAND_CLICK_RECOMMEND_HISTORY -> AddressType.HAND_CLICK
                AddressType.SEARCH_RECOMMEND, AddressType.SEARCH_RECOMMEND_HISTORY -> AddressType.SEARCH
                AddressType.DRAG_RECOMMEND, AddressType.DRAG_RECOMMEND_HISTORY -> AddressType.DRAG
                AddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND, AddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND_HISTORY -> AddressType.HAND_CHOICE_RECOMMEND_POI
                AddressType.MOVE_AUTO_RECOMMEND, AddressType.MOVE_AUTO_RECOMMEND_HISTORY -> AddressType.MOVE_AUTO
                AddressType.HISTORY_RECOMMEND, AddressType.HISTORY_RECOMMEND_HISTORY -> AddressType.HISTORY
                AddressType.FREQUENTLY_RECOMMEND, AddressType.FREQUENTLY_RECOMMEND_HISTORY -> AddressType.FREQUENTLY
                AddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND, AddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND_HISTORY -> AddressType.CHANGE_CITY_SET_DEFAULT
                else -> startInfo.autoAddressType
            }
        }
        searchBean.autoAddressType = source
        return searchBean
    }

    /**
     * 重置推荐点的 城市编码 和 地址来源
     */
    fun resetSpotSearchBean(nearPoi: SearchBean, oldBean: SearchBean?, cityCode: String?, isDrag: Boolean): SearchBean {
        // Works on the passed bean in place and returns the same instance, so callers holding
        // nearPoi see the changes.
        nearPoi.setIsRecommend("1")
        nearPoi.cityNo = cityCode
        // The source is DRAG when dragging; otherwise it is the old bean's source, or AUTO when
        // oldBean is null.
        val source = if (isDrag) AddressType.DRAG else oldBean?.autoAddressType ?: AddressType.AUTO
        val isHistory = nearPoi.isHistory
        // 根据是否历史地址 转为对应的推荐来源
        nearPoi.autoAddressType = when (source) {
            // Every base source maps to its recommend variant, with the history flag choosing the
            // *_HISTORY form. For example, SEARCH with isHistory true gives
            // SEARCH_RECOMMEND_HISTORY. Sources already in a recommend form, and others such as
            // CITY_HOT_POINT, hit the else branch and stay as they are.
            AddressType.AUTO -> if (isHistory) AddressType.AUTO_RECOMMEND_HISTORY else AddressType.AUTO_RECOMMEND
            AddressType.HAND_CLICK -> if (isHistory) AddressType.HAND_CLICK_RECOMMEND_HISTORY else AddressType.HAND_CLICK_RECOMMEND
            AddressType.SEARCH -> if (isHistory) AddressType.SEARCH_RECOMMEND_HISTORY else AddressType.SEARCH_RECOMMEND
            AddressType.DRAG -> if (isHistory) AddressType.DRAG_RECOMMEND_HISTORY else AddressType.DRAG_RECOMMEND
            AddressType.HAND_CHOICE_RECOMMEND_POI -> if (isHistory) AddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND_HISTORY else AddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND
            AddressType.MOVE_AUTO -> if (isHistory) AddressType.MOVE_AUTO_RECOMMEND_HISTORY else AddressType.MOVE_AUTO_RECOMMEND
            AddressType.HISTORY -> if (isHistory) AddressType.HISTORY_RECOMMEND_HISTORY else AddressType.HISTORY_RECOMMEND
            AddressType.FREQUENTLY -> if (isHistory) AddressType.FREQUENTLY_RECOMMEND_HISTORY else AddressType.FREQUENTLY_RECOMMEND
            AddressType.CHANGE_CITY_SET_DEFAULT -> if (isHistory) AddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND_HISTORY else AddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND
            else -> source
        }
        return nearPoi
    }

    /**
     * 检测附近点是否在被选择的城市中
     */
    fun isCurrentCity(adCode: String, currentCityNo: String?, cityList: List<TargetModel>): Boolean {
        var isCurrentCity = false
        // With no selected city the answer is always false.
        currentCityNo ?: return isCurrentCity
        // getCityModel returns null for unknown or short codes, and then the comparison below is
        // false because currentCityNo is non-null.
        val model = getCityModel(adCode, cityList)
        isCurrentCity = if (model?.cityNo == currentCityNo) {
            true
        } else {
            false
        }
        return isCurrentCity
    }

    /**
     *  附近点 当前城市编码和目标城市编码是否一致
     */
    fun resetPoiSearchBean(searchBean: SearchBean, cityList: List<TargetModel>): SearchBean {
        // Rewrites the bean's cityNo to the matched city's code, which may be a level-2 parent
        // found by prefix. If nothing matches, the code stays as it was. The bean is changed in
        // place.
        val targetModel = getCityModel(searchBean.cityNo, cityList)
        if (targetModel != null) {
            searchBean.cityNo = targetModel.cityNo
        }
        return searchBean
    }

    /**
     * 将定位 对象转为地址
     * locationType 原因 1 手动反编码 2 移图 3 切换城市默认点
     */
    @JvmStatic
    fun changeLocationToSearchBean(defaultItem: LocationBean, locationType: Int): SearchBean {
        val item = SearchBean()
        item.title = defaultItem.title // 名称
        item.snippet = defaultItem.address// 地址
        item.setLat(defaultItem.latAsDouble)
        item.setLng(defaultItem.lngAsDouble)
        item.cityNo = defaultItem.adCode
        item.cityName = defaultItem.city
        // The bean is marked as coming from a location fix before the source is chosen.
        item.markAsLocation()

        // Maps the documented reason codes to sources; any other value, including 0, is recorded
        // as AUTO.
        var source = when (locationType) {
            1 -> AddressType.HAND_CLICK
            2 -> AddressType.MOVE_AUTO
            3 -> AddressType.CHANGE_CITY_SET_DEFAULT
            else -> {
                AddressType.AUTO
            }
        }
        item.autoAddressType = source
        return item
    }

    /**
     * Reuses oldBean's source for the new recommendation. Since no parent is passed, cityNo,
     * selfed and category come from the result alone.
     */
    fun changeRecommendToSearchBean(recommend: HailingRecommendResult, oldBean: SearchBean, isHasOften: Boolean = true): SearchBean {
        val source: AddressType = oldBean.autoAddressType
        return buildRecommendSearchBean(recommend, null, source, isHasOften)
    }

    /**
     * 将 腾讯返回的 搜索结果 转为SearchBean[]
     */
    @JvmStatic
    fun changeSearchInfoToSearchBean(search: List<POIInfo>?, lat: Double, lng: Double, cityNo: String?): List<SearchBean> {
        val list: MutableList<SearchBean> = ArrayList()
        if (search == null) return list
        for (i in search.indices) {
            val info = SearchBean()
            info.title = search[i].title
            info.snippet = search[i].address
            info.setLat(search[i].location.lat)
            info.setLng(search[i].location.lng)
            // A non-null cityNo from the caller overrides the code of every result and sub point.
            info.cityNo = if (cityNo == null) search[i].adcode else cityNo
            info.cityName = search[i].city
            info.poiId = search[i].id
            info.poiType = PoiType.POI_ADDRESS.value
            // Distance is filled only when the reference point is in range. A positive SDK
            // distance is used first; otherwise distanceBetween computes one, which yields "-1.0"
            // when either reference coordinate is exactly zero.
            if (isValid(lat, lng)) {
                val distance = search[i].distance
                if (distance > 0) info.distance = distance.toString()
                else info.distance = distanceBetween(LatLng(lat, lng), info)
            }
            val tempList: MutableList<SearchBean> = ArrayList()
            val subList = search[i].subPoiList
            if (subList != null) {
                for (j in subList.indices) {
                    // 只保留属于当前点的子点
                    if (search[i].id == subList[j].parentId) {
                        val subPoi = SearchBean()
                        // Sub point titles join the parent and sub titles with a hyphen, for
                        // example "Station-Gate A", while subName keeps only the sub title.
                        subPoi.title = info.title + "-" + subList[j].title
                        subPoi.snippet = subList[j].address
                        subPoi.setLat(subList[j].location.lat)
                        subPoi.setLng(subList[j].location.lng)
                        subPoi.cityNo = if (cityNo == null) search[i].adcode else cityNo
                        subPoi.subName = subList[j].title
                        subPoi.autoAddressType = AddressType.SEARCH
                        subPoi.poiId = subList[j].id
                        subPoi.poiType = PoiType.POI_ADDRESS.value
                        tempList.add(subPoi)
                    }
                }
            }
            info.autoAddressType = AddressType.SEARCH
            // Sub points are stored as a serialized string, not a list, so readers must parse
            // subPoi to get them back. A POI with no subs still gets the serialized empty list.
            info.subPoi = JasonParsons.parseToString(tempList)
            list.add(info)
        }
        return list
    }

    /**
     * 实时 响应的 联想
     */
    @JvmStatic
    fun changeSearchPOIInfoExtToSearchBean(search: List<POIInfoExt>?, lat: Double, lng: Double, cityNo: String?): List<SearchBean> {
        val list: MutableList<SearchBean> = ArrayList()
        // A null input gives an empty list, the same as an empty input.
        if (search == null) return list
        var distance: Double
        for (poi in search) {
            val info = SearchBean()
            info.title = poi.title
            info.snippet = poi.address
            info.setLat(poi.getLatitude())
            info.setLng(poi.getLongitude())
            // Unlike the POIInfo converter above, this one keeps every sub point with no parent-id
            // filter, and each sub falls back to its own regionNo rather than the parent's.
            info.cityNo = if (cityNo == null) poi.regionNo else cityNo
            info.cityName = poi.cityName
            info.poiId = poi.id
            info.poiType = PoiType.POI_ADDRESS.value
            info.selfed = poi.selfed
            info.tpped = poi.tpped
            info.category = poi.category
            // 触底数据
            info.navigationContentNo = poi.navigationContentNo
            info.navigationContentAbstractImgUrl = poi.navigationContentAbstractImgUrl
            if (isValid(lat, lng)) {
                distance = poi.getDistanceValue()
                // Same distance rule as the POIInfo converter: use the server distance when
                // positive, else compute it from the reference point.
                if (distance > 0) info.distance = distance.toString()
                else info.distance = distanceBetween(LatLng(lat, lng), info)
            }
            val tempList: MutableList<SearchBean> = ArrayList()
            val subList = poi.subPois
            if (subList != null) {
                for (subInfo in subList) {
                    val subPoi = SearchBean()
                    subPoi.title = info.title + "-" + subInfo.title
                    subPoi.snippet = subInfo.address
                    subPoi.setLat(subInfo.getLatitude())
                    subPoi.setLng(subInfo.getLongitude())
                    subPoi.cityNo = if (cityNo == null) subInfo.regionNo else cityNo
                    subPoi.subName = subInfo.title
                    subPoi.autoAddressType = AddressType.SEARCH
                    subPoi.poiId = subInfo.id
                    subPoi.poiType = PoiType.POI_ADDRESS.value
                    subPoi.selfed = subInfo.selfed
                    var tmpStr = subInfo.tpped
                    // A blank tpped or category on a sub point is inherited from the parent POI.
                    // selfed and the navigation fields are not inherited.
                    subPoi.tpped = if (tmpStr.isNullOrBlank()) poi.tpped else subInfo.tpped
                    tmpStr = subInfo.category
                    subPoi.category = if (tmpStr.isNullOrBlank()) poi.category else subInfo.category
                    // 触底数据
                    subPoi.navigationContentNo = subInfo.navigationContentNo
                    subPoi.navigationContentAbstractImgUrl = subInfo.navigationContentAbstractImgUrl
                    tempList.add(subPoi)
                }
            }
            info.autoAddressType = AddressType.SEARCH
            info.subPoi = JasonParsons.parseToString(tempList)
            list.add(info)
        }
        return list
    }

    /**
     * 将 腾讯返回的 POIInfo 转为SearchBean 并记录地址来源
     */
    /**
     * 选点页的搜索结果：复制一份，地址来源记为搜索（car-2 添加，城际选点 IntercitySearch 用）。
     */
    @JvmStatic
    fun createSearchBeanInSearchAddress(bean: SearchBean): SearchBean {
        // Only the copy gets the SEARCH source; the bean passed in keeps its own source.
        val item = bean.copy()
        item.setAddressSource(AddressType.SEARCH)
        return item
    }

    @JvmStatic
    fun changePoiInfoToSearchBean(tMapPoi: POIInfo): SearchBean {
        val item = SearchBean()
        item.title = tMapPoi.title // 名称
        item.snippet = tMapPoi.address// 地址
        // The displayed coordinates go through TextUtil.changeLatLng, while the fromOrig fields
        // below store the raw SDK values, so the two pairs can differ.
        item.lat = TextUtil.changeLatLng(tMapPoi.location.lat)
        item.lng = TextUtil.changeLatLng(tMapPoi.location.lng)
        item.cityNo = tMapPoi.adcode
        item.poiId = tMapPoi.id
        item.poiType = PoiType.POI_POINT.value
        // 保留原始位置
        item.fromOrigLongitude = tMapPoi.location.lng.toString() + ""
        item.fromOrigLatitude = tMapPoi.location.lat.toString() + ""
        item.distance = tMapPoi.distance.toString()
        // HAND_CHOICE_RECOMMEND_POI is one of the sources that resetSpotSearchBean and
        // changeNearPoiToSearchBean convert to and from a recommend variant.
        item.autoAddressType = AddressType.HAND_CHOICE_RECOMMEND_POI
        return item
    }

    /**
     * 将 腾讯返回的 POIInfo[] 转为SearchBean[] 并记录地址来源
     */
    fun changePoiToSearchBean(tMapPois: List<POIInfo>?): List<SearchBean> {
        // List form of changePoiInfoToSearchBean, filling the same fields in the same way for each
        // entry; a null list gives an empty result.
        val list: MutableList<SearchBean> = ArrayList()
        if (tMapPois == null) return list
        for (i in tMapPois.indices) {
            val item = SearchBean()
            item.title = tMapPois[i].title
            item.snippet = tMapPois[i].address
            item.lat = TextUtil.changeLatLng(tMapPois[i].location.lat)
            item.lng = TextUtil.changeLatLng(tMapPois[i].location.lng)
            item.cityNo = tMapPois[i].adcode
            item.poiId = tMapPois[i].id
            item.poiType = PoiType.POI_POINT.value
            item.fromOrigLongitude = tMapPois[i].location.lng.toString() + ""
            item.fromOrigLatitude = tMapPois[i].location.lat.toString() + ""
            item.distance = tMapPois[i].distance.toString()
            item.autoAddressType = AddressType.HAND_CHOICE_RECOMMEND_POI
            list.add(item)
        }
        return list
    }

    /**
     * 将 搭单路线 对象转为地址
     */
    fun changeCarpoolToSearchBean(searchInfo: CarpoolOrder, addressSource: String?): SearchBean {
        // The carpool address fills both title and snippet. Only addressSource is set;
        // autoAddressType is left at the bean's default.
        val item = SearchBean()
        item.title = searchInfo.address//地址
        item.snippet = searchInfo.address//地址
        item.lat = searchInfo.lat
        item.lng = searchInfo.lng
        item.cityNo = searchInfo.cityNo
        item.cityName = searchInfo.cityName
        item.poiType = searchInfo.poiType
        item.poiId = searchInfo.poiId
        item.addressSource = addressSource
        return item
    }

    /**
     * 将 常用地址 对象转为地址
     */
    fun changeCommonAddressToSearchBean(searchInfo: CommonAddressResultG, cityName: String?, cityNo: String?): SearchBean {
        // City name and code come from the caller, not from the common address itself; the source
        // is always FREQUENTLY.
        val item = SearchBean()
        item.title = searchInfo.address//地址简称
        item.snippet = searchInfo.address//地址
        item.setLatitude(searchInfo.latitude)
        item.setLongitude(searchInfo.longitude)
        item.cityNo = cityNo//城市编码
        item.cityName = cityName//城市名称
        item.poiType = PoiType.POI_ADDRESS.value
        item.autoAddressType = AddressType.FREQUENTLY
        return item
    }

    /**
     * 将 城市热点 对象转为地址
     */
    fun changeHotPointToSearchBean(hotPoint: CityHotPointResult): SearchBean {
        val item = SearchBean()
        item.title = hotPoint.name //名称
        item.snippet = hotPoint.address //地址
        //城市热点经纬度处理
        val gps = hotPoint.location
        if (gps != null) {
            // The location string is read as longitude then latitude, for example "113.9,22.5".
            // Fewer than two parts, or a null location, leaves the bean without coordinates. Extra
            // parts beyond the second are ignored.
            val gpsArrays = gps.split(",")
            if (gpsArrays.size > 1) {
                val lng = TextUtil.changeLatLng(TextUtil.strToDouble(gpsArrays[0]))
                val lat = TextUtil.changeLatLng(TextUtil.strToDouble(gpsArrays[1]))
                item.lng = lng//经度
                item.lat = lat// 维度
                // 保留原始位置
                item.fromOrigLongitude = lng.toString() + ""
                item.fromOrigLatitude = lat.toString() + ""
            }
        }
        item.cityNo = hotPoint.cityNo//城市编码
        item.autoAddressType = AddressType.CITY_HOT_POINT
        return item
    }

    /**
     * 两点距离
     */
    fun distanceBetween(latLng: LatLng?, searchBean: SearchBean): String {
        // The -1.0 sentinel is returned as "-1.0" when latLng is null or either of its coordinates
        // is exactly zero. In that case the bean's own coordinates are not checked.
        var distance = -1.0
        if (latLng != null && latLng.latitude != 0.0 && latLng.longitude != 0.0) distance = TencentLocationUtils.distanceBetween(searchBean.latAsDouble, searchBean.lngAsDouble, latLng.latitude, latLng.longitude)
        return "" + distance
    }

    /**
     * 判断接驾状态
     */
    @JvmStatic
    fun isPickState(orderState: OrderState?): Boolean {
        // Four states count as picking up: PICK_UP, PICK_UP_ED, PRE_DRIVER and VEHICLE_TIMEOUT. A
        // null state is false.
        return orderState == OrderState.PICK_UP || orderState == OrderState.PICK_UP_ED || orderState == OrderState.PRE_DRIVER || orderState == OrderState.VEHICLE_TIMEOUT
    }

    /**
     * 判断是否需要画路线
     */
    @JvmStatic
    fun isDrawLine(orderState: OrderState?, isPooled: Boolean): Boolean {
        // 等待接单
        if (isPooled && orderState == OrderState.PICK_UP) {//拼单
            // Pooled orders still in PICK_UP get no route line; the same state on a non-pooled
            // order does draw one.
            return false
        }
        if (orderState == OrderState.PRE_DRIVER) {//已派单
            return false
        }
        return if (orderState == OrderState.ARRIVE) {//已到达
            // Any state not excluded above, including null, draws a line.
            false
        } else orderState != OrderState.VEHICLE_TIMEOUT
    }

    /**
     * 判断订单取消状态
     */
    @JvmStatic
    fun isCancelState(orderState: OrderState?, orderStatus: OrderStatus?): Boolean {
        // A revoked order status, or a state revoked by either party, counts as cancelled.
        // isFinishState includes all of these cases.
        return orderStatus == OrderStatus.REVOKED || orderState == OrderState.REVOKED || orderState == OrderState.DRIVER_REVOKED
    }

    /**
     * 判断行驶中状态
     */
    @JvmStatic
    fun isDrivingState(orderState: OrderState?): Boolean {
        // ARRIVE counts as driving, although isDrawLine draws no line in that state.
        return orderState == OrderState.DRIVING || orderState == OrderState.ARRIVE
    }

    /**
     * 判断已接单状态
     */
    @JvmStatic
    fun isWaitPickUpState(orderState: OrderState?, isPooled: Boolean): Boolean {
        // 等待接单
        return !isPooled && orderState == OrderState.PICK_UP || orderState == OrderState.PICK_UP_ED
    }

    /**
     * 判断导航页面状态
     */
    @JvmStatic
    fun isNaviState(orderState: OrderState?): Boolean {
        // The same states as isPickState plus DRIVING and ARRIVE; null is false.
        return orderState == OrderState.PICK_UP || orderState == OrderState.PICK_UP_ED || orderState == OrderState.PRE_DRIVER || orderState == OrderState.DRIVING || orderState == OrderState.ARRIVE || orderState == OrderState.VEHICLE_TIMEOUT
    }

    /**
     * 判断 行程完结
     */
    @JvmStatic
    fun isFinishState(orderState: OrderState?, orderStatus: OrderStatus?): Boolean {
        // Extends isCancelState with a refunded status and the COMPLETE state. === on these enum
        // constants behaves the same as ==.
        return orderStatus == OrderStatus.REFUNDED || orderStatus == OrderStatus.REVOKED || orderState === OrderState.COMPLETE || orderState === OrderState.REVOKED || orderState === OrderState.DRIVER_REVOKED
    }

    /**
     * 判断导航页面状态
     */
    fun isNaviState(orderState: OrderState?, dispatchState: DispatchState?): Boolean {
        // Unlike the one-argument overload, a redispatching order counts as navigating whatever
        // its order state, including null. This overload is not marked @JvmStatic, so Java callers
        // reach it through the object instance.
        return dispatchState === DispatchState.REDISPATCHING
                || orderState === OrderState.PICK_UP
                || orderState === OrderState.PICK_UP_ED
                || orderState === OrderState.PRE_DRIVER
                || orderState === OrderState.DRIVING
                || orderState === OrderState.ARRIVE
                || orderState === OrderState.VEHICLE_TIMEOUT
    }

    /**
     * 判断先付订单
     */
    @JvmStatic
    fun isPrepaidPay(onlineOrderInfo: OnlineOrderInfo?): Boolean {
        // Besides the pay type and pay number checks against literals, the order must be PLACED
        // with state UNASSIGN; a null order is false.
        return onlineOrderInfo != null
                && onlineOrderInfo.getPayType() != null
                && "" == onlineOrderInfo.getPayType()
                && "" != onlineOrderInfo.getPayNo() && onlineOrderInfo.getOrderStatus() === OrderStatus.PLACED
                && onlineOrderInfo.getOrderState() === OrderState.UNASSIGN
    }

    /**
     * 判断先付订单
     */
    @JvmStatic
    fun isPrepaidPay(carOrderInfo: CarOrderEntities.CarOrderInfo?): Boolean {
        // Same rule as the OnlineOrderInfo overload, applied to the car order entity.
        return carOrderInfo != null
                && carOrderInfo.getPayType() != null
                && "" == carOrderInfo.getPayType()
                && "" != carOrderInfo.getPayNo() && carOrderInfo.getOrderStatus() === OrderStatus.PLACED
                && carOrderInfo.getOrderState() === OrderState.UNASSIGN
    }

    /**
     * 行程详情 出发地 转 搜索对象
     */
    @JvmStatic
    fun searchBeanStart(orderDetail: OrderDetailResult): SearchBean {
        val searchBean = SearchBean()
        searchBean.title = orderDetail.getStartAddress()
        searchBean.snippet = orderDetail.getStartAddress()
        searchBean.setLat(orderDetail.getStartLat())
        searchBean.setLng(orderDetail.getStartLng())
        searchBean.cityNo = orderDetail.getStartCityNo()
        val isOutSide: String? = orderDetail.getStartIsOutSide()
        // A null outside flag from the start address becomes a default string, whereas
        // searchBeanEnd assigns the end flag as it is.
        searchBean.isOutSide = isOutSide ?: ""
        searchBean.addressSource = orderDetail.getStartAddressSource()
        return searchBean
    }

    /**
     * 行程详情 目的地 转 搜索对象
     */
    @JvmStatic
    fun searchBeanEnd(orderDetail: OrderDetailResult): SearchBean {
        val searchBean = SearchBean()
        searchBean.title = orderDetail.getEndAddress()
        searchBean.snippet = orderDetail.getEndAddress()
        searchBean.setLat(orderDetail.getEndLat())
        searchBean.setLng(orderDetail.getEndLng())
        searchBean.cityNo = orderDetail.getEndCityNo()

        // The end flag is assigned without the null fallback used for the start address.
        searchBean.isOutSide = orderDetail.getEndIsOutSide()
        searchBean.addressSource = orderDetail.getEndAddressSource()
        return searchBean
    }

    /**
     * 获取车辆图标
     */
    fun getCarType(): HashMap<String, CarTypeConfig> {
        // A new map is built on each call, keyed by the car type strings "1", "2" and "4", so
        // callers may change it freely.
        val cars = HashMap<String, CarTypeConfig>(3)
        var config: CarTypeConfig
        config = CarTypeConfig()
        config.setRes(R.mipmap.car_driver_location_black)
        config.setWillRotate(true)
        cars["1"] = config//黑车
        config = CarTypeConfig()
        config.setRes(R.mipmap.car_driver_location_white)
        config.setWillRotate(true)
        cars["2"] = config//白车
        config = CarTypeConfig()
        config.setRes(R.mipmap.car_driver_location_orange)
        // Only this third icon type is drawn without rotation; the other two turn with the car's
        // heading.
        config.setWillRotate(false)
        cars["4"] = config//橙车
        return cars
    }

    /**
     * 联想 字符 转 158.222220 经度 纬度
     */
    fun strToLatLng(latLng: String?, lngBefore: Boolean): LatLng? {
        var list: List<String>
        var lng: Double
        var lat: Double
        if (latLng != null) {
            list = latLng.split(",")
            // Anything other than exactly two comma-separated parts gives null.
            if (list.size == 2) {
                lng = TextUtil.strToDouble(list[0])
                lat = TextUtil.strToDouble(list[1])
                return try {
                    // When lngBefore is true the string is read as "lng,lat": "113.9,22.5" becomes
                    // LatLng(22.5, 113.9). When it is false, the first part is used as latitude. A
                    // constructor exception is caught and turned into null.
                    if (lngBefore) LatLng(lat, lng) else LatLng(lng, lat)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        return null
    }

    /**
     * 小于1公里显示 米数 1000m = 1km
     */
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun getDistance(distance: Float): String {
        // Up to and including 1000 the value is truncated to whole units, so 999.7 gives "999" and
        // 1000 gives "1000".
        var distanceNew: String = distance.toInt().toString() + ""
        if (distance > 1000) {
            distanceNew = String.format("", (distance / 1000).toDouble()) + ""
        }
        return distanceNew
    }

    /**
     * 小于1公里显示 米数 1000m = 1km
     */
    @SuppressLint("DefaultLocale")
    fun getDistance(distance: Float, format: String): String {
        // Values up to 1000 are truncated as in the other overload. Above that, the value is
        // divided by 1000 and formatted with the caller's pattern; with "%.1f", 1500 gives "1.5"
        // before TextUtil.subZeroAndDot is applied.
        var distanceNew: String = distance.toInt().toString() + ""
        if (distance > 1000) {
            distanceNew = String.format(format, (distance / 1000).toDouble())
            distanceNew = TextUtil.subZeroAndDot(distanceNew) + ""
        }
        return distanceNew
    }

    /**
     * 经纬度是否在有效范围内
     */
    @JvmStatic
    fun isValid(lat: Double, lng: Double): Boolean {
        // Latitude is accepted from -90 to 90 inclusive, and longitude from -180 up to but not
        // including 180. The point (0, 0) passes, so callers that treat zero as missing must check
        // that themselves.
        return (lat >= -90
                && lat <= 90
                && lng >= -180
                && lng < 180)
    }

    /**
     * 推荐搜索 构造搜索结构
     */
    fun buildRecommendSearchBean(result: HailingRecommendResult, parent: SearchBean?, source: AddressType, isHasOften: Boolean): SearchBean {
        val searchBean = SearchBean()
        searchBean.title = result.title // 地址简称
        searchBean.parentTitle = parent?.title
        searchBean.snippet = result.title// 地址
        // Recommendation locations are parsed in "lng,lat" order. An unparsable string leaves the
        // bean without coordinates.
        val location = strToLatLng(result.location, true)
        if (location != null) {
            searchBean.setLat(location.latitude)
            searchBean.setLng(location.longitude)
        }
        val cityNo = result.cityNo
        // A blank cityNo, selfed or category falls back to the parent's value. For a top-level
        // bean the parent is null, so the fallback is null.
        searchBean.cityNo = if (cityNo.isNullOrBlank()) parent?.cityNo else cityNo//城市编码
        searchBean.cityName = ""//城市名称
        // When isHasOften is false, the often flag is forced off for this bean and, through the
        // recursion below, for all of its sub points.
        searchBean.often = if (isHasOften) result.often else false// 是否常用地址
        searchBean.distance = result.distance // 距离
        searchBean.poiType = PoiType.POI_NORMAL.value
        searchBean.autoAddressType = source
        // id 标记
        val id = result.selfed
        searchBean.selfed = if (id.isNullOrBlank()) parent?.selfed else id
        // 触底编号
        searchBean.navigationContentNo = result.navigationContentNo
        // 触底图片地址
        searchBean.navigationContentAbstractImgUrl = result.navigationContentAbstractImgUrl
        // 分类
        val category = result.category
        searchBean.category = if (category.isNullOrBlank()) parent?.category else category
        /**
         * 构造点范围
         */
        val circleList = ArrayList<List<LatLng>>()
        // Each scope polygon is a list of [lng, lat] string pairs, converted to LatLng with index
        // 1 as latitude. map finishes building the whole list before addAll, so any failure inside
        // runCatching leaves scope empty rather than partly filled.
        runCatching {
            val circleString = result.scope // 点集合
            if (circleString != null) {
                circleList.addAll(circleString.map { polygon ->
                    polygon.map { latLng ->
                        LatLng(TextUtil.strToDouble(latLng[1]), TextUtil.strToDouble(latLng[0]))
                    }
                })
            }
        }
        searchBean.scope = circleList
        /**
         * 二级推荐点
         */
        val subList = result.subList
        // Sub recommendations are built recursively with this bean as their parent, the same
        // source and the same isHasOften. Because this bean's fields are already set, children can
        // inherit cityNo, selfed and category from it. The nesting depth follows the data.
        val tempList: MutableList<SearchBean> = arrayListOf()
        subList?.forEach {
            tempList.add(buildRecommendSearchBean(it, searchBean, source, isHasOften))
        }
        searchBean.subList = tempList
        return searchBean
    }
}
