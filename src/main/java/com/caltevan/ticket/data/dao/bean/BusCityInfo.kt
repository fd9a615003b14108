/*
 * Parcelable model of one bus route point: a city, a site or a chosen station, used for place
 * picking, history and duplicate checks. Raw fields are filled by the constructors, by Gson
 * (cityNo through the cityNoValue backing field) or from a Parcel. Derived getters such as
 * typeEnum, siteEnum, displayCode, displayAlias and resolvedType turn type, siteType and
 * choiceStation into the values that are shown and compared. When choiceStation is set it takes
 * precedence over the point's own alias and number. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order.
 */
package com.caltevan.ticket.data.dao.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import bustype.BusCityType

import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.data.entity.bus.StationInfo
import kotlinx.parcelize.parcelableCreator

import enums.CityLabelType

open class BusCityInfo() : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up; createFromParcel
         * delegates to the Parcel constructor.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BusCityInfo> {
            override fun createFromParcel(parcel: Parcel) = BusCityInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BusCityInfo?>(size)
        }
    }


    /**
     * 城市ID
     */
    var daoId: Long? = null

    /**
     * 城市编号，读取时为null则置为""
     */
    var cityNo: String?
        get() {
            // The getter writes "" back into cityNoValue, so after the first read the raw value is
            // no longer null. toCarCityResult and writeToParcel read cityNoValue directly and can
            // still see null if this getter was never called.
            if (cityNoValue == null) {
                cityNoValue = ""
            }
            return cityNoValue
        }
        set(value) {
            cityNoValue = value
        }

    /**
     * 城市编号的原始值，可能为null
     */
    @SerializedName("cityNo")
    private var cityNoValue: String? = null

    /**
     * 父级城市编号
     */
    var parentNo: String? = null

    /**
     * 城市别名
     */
    var alias: String? = null

    /**
     * 城市简称
     */
    var shortName: String? = null

    /**
     * 城市全名
     */
    var fullName: String? = null

    /**
     * 城市等级
     */
    var regionLevel: String? = null

    /**
     * 父级城市
     */
    var parentRegion: String? = null

    /**
     * 高亮区域
     */
    var highLight: String? = null

    /**
     * 城市名称
     */
    var cityName: String? = null
    get() {
        // writeToParcel and copy read cityName through this getter, so a null name is carried on
        // as "".
        if (field == null) {
            field = ""
        }
        return field
    }

    /**
     * 历史记录类型
     */
    var historyType = 0

    /**
     * [BusCityType]
     */
    var type: String? = null

    /**
     * 包含的站点
     */
    var stations: ArrayList<StationInfo>? = null


    var historyTime: String? = null

    /**
     * 为空时返回"0"
     */
    var intercityed: String? = null
        get() {
            // writeToParcel and copy also go through this getter, so an empty value is parcelled
            // and copied as "0", while the field itself keeps what was set.
            if (TextUtil.isEmptyString(field)) {
                return "0"
            }
            return field
        }

    /**
     * 位置状态
     */
    var locationState: String? = null

    /**
     * 地址类型编码，见 [CityLabelType]
     */
    var siteType: String? = null

    /**
     * 地址类型名称
     */
    var siteTypeName: String? = null

    /**
     * 原始站点列表
     */
    var originalSites: ArrayList<StationInfo>? = null

    /**
     * 选择到的站点信息
     */
    var choiceStation: StationInfo? = null


    /**
     * 根据名称、编码和类型构建点位信息
     * @param alias 地址名称
     * @param code 地址编码
     * @param type 类型 [BusCityType]
     */
    constructor(alias: String?, code: String?, type: String?) : this() {
        this.alias = alias
        this.type = type
        // For a station type the code becomes the number of a new default choiceStation and cityNo
        // stays unset. For example, ("X", "123", STATION.code) gives choiceStation.stationNo "123"
        // and cityNo reads as "". Any other type stores the code as cityNo.
        if (type == BusCityType.STATION.code) {
            val defaultStop: StationInfo = StationInfo()
            defaultStop.stationNo = code
            defaultStop.alias = alias
            choiceStation = defaultStop
        } else {
            cityNo = code
        }
    }

    constructor(parcel: Parcel) : this() {
        // A presence byte comes before the long: 0 means null, matching writeToParcel.
        daoId = if (parcel.readByte().toInt() == 0) null else parcel.readLong()
        // Reads must follow the exact order of writeToParcel; this goes through the setter into
        // cityNoValue.
        cityNo = parcel.readString()
        parentNo = parcel.readString()
        alias = parcel.readString()
        shortName = parcel.readString()
        fullName = parcel.readString()
        regionLevel = parcel.readString()
        parentRegion = parcel.readString()
        highLight = parcel.readString()
        cityName = parcel.readString()
        historyType = parcel.readInt()
        type = parcel.readString()
        // Reads the list that writeTypedList wrote, so a list written as null reads back as null.
        stations = parcel.createTypedArrayList(parcelableCreator<StationInfo>())
        historyTime = parcel.readString()
        intercityed = parcel.readString()
        locationState = parcel.readString()
        siteType = parcel.readString()
        siteTypeName = parcel.readString()
        originalSites = parcel.createTypedArrayList(parcelableCreator<StationInfo>())
        // The StationInfo class loader is passed so the nested parcelable can be found.
        choiceStation = parcel.readParcelable(StationInfo::class.java.classLoader)
    }

    constructor(
        daoId: Long?,
        cityName: String?,
        cityNo: String?,
        parentNo: String?,
        alias: String?,
        shortName: String?,
        fullName: String?,
        regionLevel: String?,
        parentRegion: String?,
        stops: ArrayList<StationInfo>?,
        highLight: String?,
        type: String?,
        intercityed: String?,
        locationState: String?,
        siteType: String?,
        siteTypeName: String?,
        originalSites: ArrayList<StationInfo>?,
        historyType: Int,
        historyTime: String?,
        choiceStation: StationInfo?
    ) : this() {
        this.daoId = daoId
        this.cityName = cityName
        this.cityNo = cityNo
        this.parentNo = parentNo
        this.alias = alias
        this.shortName = shortName
        this.fullName = fullName
        this.regionLevel = regionLevel
        this.parentRegion = parentRegion
        // The stops parameter fills the stations field.
        this.stations = stops
        this.highLight = highLight
        this.type = type
        this.intercityed = intercityed
        this.locationState = locationState
        this.siteType = siteType
        this.siteTypeName = siteTypeName
        this.originalSites = originalSites
        this.historyType = historyType
        this.historyTime = historyTime
        this.choiceStation = choiceStation
    }

    /**
     * 获取目标点位的站点列表
     */
    val stationList: List<StationInfo>?
        get() {
            // An empty, non-null station list is replaced by a one-element list holding the chosen
            // station. For example, stations = [] with choiceStation S gives [S]; with stations =
            // null, null is returned unchanged.
            val list = stations
            val first: StationInfo? = stationInfo
            if (list?.isEmpty() == true && first != null) {
                val newList = ArrayList<StationInfo>()
                newList.add(first)
                return newList
            }
            return stations
        }

    /**
     * 用于识别同一个站点是否重复
     */
    val uniqueKey: String
        get() = this.typeEnum.code + siteEnum.code + displayCode + displayAlias

    /**
     * 判断该点位是否为起点
     */
    val isStartPoint: Boolean
        get() {
            // A chosen station labelled ORIGINAL makes this a start point. Without one, a
            // DESTINATION type or an ORIGINAL site label does.
            val startStation = choiceStation
            if (startStation != null && startStation.siteTypeEnum === CityLabelType.ORIGINAL) {
                return true
            }
            return typeEnum === BusCityType.DESTINATION
                    || siteEnum === CityLabelType.ORIGINAL
        }

    /**
     * 判断是否与当前站点相同
     * @param info 对比参数
     */
    fun isSameAs(info: BusCityInfo?): Boolean {
        // A null argument never matches.
        if (info == null) {
            return false
        }
        val otherStations = info.choiceStation
        val selfStations = choiceStation
        // If only one side has a choiceStation, the two points differ.
        if (otherStations == null && selfStations != null || (otherStations != null && selfStations == null)) {
            return false
        }
        // When both sides have a station, StationInfo.isSameStation decides, and a mismatch
        // returns false before the other fields are checked.
        if (otherStations != null && selfStations != null && !otherStations.isSameStation(
                selfStations
            )
        ) {
            return false
        }
        // Even with matching stations, the point type and site label must also match. displayCode
        // and displayAlias prefer the station, so here they mostly compare the point's own values
        // when no station is chosen.
        if (
            info.typeEnum !== typeEnum ||
            info.siteEnum !== siteEnum ||
            info.displayCode != displayCode ||
            info.displayAlias != displayAlias
        ) {
            return false
        }
        return true
    }

    /**
     * 复制一份拷贝
     */
    fun copy(): BusCityInfo {
        // daoId is not copied, so the copy has a null id. Lists and choiceStation are copied
        // element by element rather than shared.
        val busCityInfo = BusCityInfo()
        busCityInfo.cityNo = cityNo
        busCityInfo.parentNo = parentNo
        busCityInfo.alias = alias
        busCityInfo.shortName = shortName
        busCityInfo.fullName = fullName
        busCityInfo.regionLevel = regionLevel
        busCityInfo.parentRegion = parentRegion
        // A null stations list becomes an empty list in the copy; the same holds for originalSites
        // below.
        val stops = ArrayList<StationInfo>()
        val hasStops = stations
        hasStops?.let {
            for (stop in it) {
                stops.add(stop.copy())
            }
        }
        busCityInfo.stations = stops
        busCityInfo.highLight = highLight
        busCityInfo.type = type
        // Read through the getter, so a null name is copied as "".
        busCityInfo.cityName = cityName
        busCityInfo.historyType = historyType
        busCityInfo.historyTime = historyTime
        busCityInfo.intercityed = intercityed
        busCityInfo.locationState = locationState
        busCityInfo.siteType = siteType
        busCityInfo.siteTypeName = siteTypeName
        val originalStops = ArrayList<StationInfo>()
        val hasOriginalStops = originalSites
        hasOriginalStops?.let {
            for (stop in it) {
                originalStops.add(stop.copy())
            }
        }
        busCityInfo.originalSites = originalStops
        choiceStation?.let {
            busCityInfo.choiceStation = it.copy()
        }
        return busCityInfo
    }

    /**
     * 获取显示名称
     * 如果存在选中的站点信息，则返回站点名称
     * 否则返回别名
     */
    val displayAlias: String?
        get() {
            val stationInfo = stationInfo
            // A chosen station wins even when its own alias is null; the point's alias is used
            // only when no station is chosen.
            return if (stationInfo != null) stationInfo.alias else alias
        }

    /**
     * 列表中显示的文字（同 displayAlias）
     */
    fun getText(): String? = displayAlias

    /**
     * 获取代码
     */
    val displayCode: String?
        get() {
            val station = stationInfo
            if (station != null) {
                // A chosen station gives its stationNo when isStationSite is true and its alias
                // otherwise.
                return if (station.isStationSite) station.stationNo else station.alias
            }
            // With no station, a DESTINATION type or an ORIGINAL label yields alias; anything else
            // yields cityNo, which reads as "" when unset.
            val selectedSiteLabel = siteEnum
            return if (typeEnum === BusCityType.DESTINATION ||
                selectedSiteLabel === CityLabelType.ORIGINAL
            ) {
                alias
            } else cityNo
        }

    /**
     * 获取用于显示的点位类型编码
     */
    val resolvedType: String
        get() {
            // Priority order: the chosen station's kind first, then the point type when siteType
            // is empty, then the site label.
            val stationInfo = choiceStation
            if (stationInfo != null) {
                // 站点信息存在，显示站点类型
                return if (stationInfo.isStationSite) {
                    BusCityType.STATION.code
                } else {
                    // Station-site entries were already mapped to STATION above; here the
                    // station's own label picks CITY or STATION, and every other label maps to
                    // SITE.
                    when (stationInfo.siteTypeEnum) {
                        CityLabelType.CITY -> BusCityType.CITY.code
                        CityLabelType.STATION -> BusCityType.STATION.code
                        else -> BusCityType.SITE.code
                    }
                }
            }
            // When siteType is empty, the point type's code is returned directly; an unrecognised
            // type gives UNKNOW's code.
            if (TextUtil.isEmptyString(siteType)) {
                // 没有地址类型时，显示点位类型
                return typeEnum.code
            }
            // 显示地址本身类型
            return when (siteEnum) {
                // Only CITY and STATION labels map to their own type; every other label, including
                // unmatched ones, maps to SITE.
                CityLabelType.CITY -> BusCityType.CITY.code
                CityLabelType.STATION -> BusCityType.STATION.code
                else -> BusCityType.SITE.code
            }
        }

    /**
     * 获取已选取的站点信息，如果没有未null
     */
    val stationInfo: StationInfo?
        get() = choiceStation ?: null

    /**
     * 根据 type 获取点位类型，未匹配时为 UNKNOW
     */
    val typeEnum: BusCityType
        get() {
            // Linear scan comparing type with each code by string equality; the first match wins.
            for (hasType in BusCityType.getAll()) {
                if (type == hasType.code) {
                    return hasType
                }
            }
            return BusCityType.UNKNOW
        }

    /**
     * 获取地址的类型
     */
    val siteEnum: CityLabelType
        get() = CityLabelType.fromCode(siteType)

    /**
     * 是否同一点位（同 isSameAs）
     */
    fun isSameCity(info: BusCityInfo?): Boolean = isSameAs(info)

    /**
     * 数据库主键（同 daoId）
     */
    val id: Long?
        get() = daoId

    /**
     * 选中的站点（同 choiceStation）
     */
    val station: StationInfo?
        get() = choiceStation

    /**
     * 是否选了站点（同 hasChoiceStation）
     */
    fun hasStation(): Boolean = hasChoiceStation()

    /**
     * 定制线路查询用的点位编码与类型
     */
    val customPlaceNo: String?
        get() = displayCode

    /**
     * Paired with customPlaceNo; it returns the same value as resolvedType.
     */
    val customStartType: String
        get() = resolvedType

    /**
     * 判断是否设置了站点
     */
    fun hasChoiceStation(): Boolean {
        return choiceStation != null
    }

    /**
     * 设置为市类型的数据
     */
    fun markAsCity() {
        // Setting both fields makes typeEnum and siteEnum CITY, so displayCode then returns cityNo
        // unless a station is chosen.
        type = BusCityType.CITY.code
        siteType = CityLabelType.CITY.code
    }

    /**
     * 转换为 [CarCityResult]
     */
    fun toCarCityResult(): CarCityResult {
        // Uses the raw backing value, so this can pass null where the cityNo getter would return
        // "".
        return CarCityResult(alias, cityNoValue)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that no file descriptors are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Presence byte: 0 for null, 1 followed by the long, matching the Parcel constructor.
            if (daoId == null) {
                writeByte(0)
            } else {
                writeByte(1)
                writeLong(daoId!!)
            }
            // Writes the raw value, which may be null; the Parcel constructor restores it through
            // the cityNo setter.
            writeString(cityNoValue)
            writeString(parentNo)
            writeString(alias)
            writeString(shortName)
            writeString(fullName)
            writeString(regionLevel)
            writeString(parentRegion)
            writeString(highLight)
            // This goes through the getter, so a null name is written as "".
            writeString(cityName)
            writeInt(historyType)
            writeString(type)
            // A null list is written as null and read back as null by createTypedArrayList.
            writeTypedList(stations)
            writeString(historyTime)
            writeString(intercityed)
            writeString(locationState)
            writeString(siteType)
            writeString(siteTypeName)
            writeTypedList(originalSites)
            // Written last with no flags; it must stay last to match the read order.
            writeParcelable(choiceStation, 0)
        }
    }

}
