/*
 * Holds one location entry that can act as a city, area, station or site, and works out which kind
 * it is in getCityType from customType, or from urban when customType is empty. The display-name
 * and number helpers branch on that kind, so changing customType or urban changes which name and
 * number callers get back. Stations nest as further CarCityResult objects, and both copy() and the
 * parcel code walk them recursively. writeToParcel and the Parcel constructor must keep the same
 * field order, and getItemType sorts entries into two adapter view types.
 */
package com.caltevan.client.data.dao

import android.os.Parcel
import android.os.Parcelable

import com.caltevan.base.data.enums.YesNo
import com.caltevan.client.data.entity.car.CarCityType
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.entity.MultiItemEntity

import entity.LocationCityResult

import java.util.Locale

open class CarCityResult : Parcelable, MultiItemEntity, Cloneable {

    /**
     * Nullable id; in the parcel it sits behind a presence byte so that null survives the round
     * trip.
     */
    private var daoId: Long? = null

    private var cityName: String? = null
    private var cityNo: String? = null
    private var enName: String? = null
    private var shortEnName: String? = null
    private var urban: String? = null
    private var displayCurName: String? = null
    private var displayFullParentName: String? = null
    private var serviceAreaNo: String? = null
    private var areaName: String? = null
    var label: String? = null
    private var labelName: String? = null
    /**
     * Child entries of the same type; null and empty stay distinct through copy() and through the
     * parcel.
     */
    private var stations: MutableList<CarCityResult>? = null

    private var isLetter = false
    private var highLight: String? = null
    private var historyType: Int = 0
    private var historyTime: String? = null


    private var siteName: String? = null
    private var siteNo: String? = null
    private var customType: String? = null
    var regionNo: String? = null
    var regionName: String? = null


    /**
     * Not written by writeToParcel or read by the Parcel constructor, so an unparceled instance
     * always has null here.
     */
    private var bizTabCode: String? = null

    fun getCityNo(): String? {
        return cityNo
    }

    fun getEffectiveCustomType(): String? {
        // customType wins whenever it is non-empty; with customType "" and urban "1" the result is
        // "1".
        return if (TextUtil.isEmptyString(customType)) urban else customType
    }

    fun getCityType(): CarCityType {
        // A null effective type, or a code that matches no CarCityType entry, falls back to CITY.
        val type = getEffectiveCustomType() ?: return CarCityType.CITY
        return CarCityType.entries.firstOrNull { it.code == type } ?: CarCityType.CITY
    }

    fun getDisplayName(): String? {
        // An explicit displayCurName always wins; only when it is empty does the kind pick between
        // siteName, areaName and cityName.
        if (TextUtil.isEmptyString(displayCurName)) {
            return when (getCityType()) {
                CarCityType.SITE -> siteName
                CarCityType.AREA, CarCityType.STATION -> areaName
                else -> cityName
            }
        }
        return displayCurName
    }

    fun getRegionOrCityNo(): String? {
        // Only CITY and STATION reach the region check; every other kind returns serviceAreaNo
        // straight from the branch, null included.
        val cityNumber = when (getCityType()) {
            CarCityType.CITY, CarCityType.STATION -> cityNo ?: ""
            else -> return serviceAreaNo
        }
        // A CITY with regionNo "" and cityNo "010" yields "010"; with cityNo null as well it
        // yields "".
        return if (!TextUtil.isEmptyString(regionNo)) regionNo else cityNumber
    }

    fun getServiceAreaNo(): String {
        return if (serviceAreaNo == null) "" else serviceAreaNo!!
    }

    fun getStationOrSiteNo(): String? {
        // Kinds other than STATION and SITE give "" rather than null.
        return when (getCityType()) {
            CarCityType.STATION -> serviceAreaNo
            CarCityType.SITE -> siteNo
            else -> ""
        }
    }

    /**
     * Only null becomes "#"; an empty shortEnName stays empty, which makes sharesInitialLetter
     * return false.
     */
    val ShortEnNameOrDefault: String
        get() = if (shortEnName == null) "#" else shortEnName!!

    fun getUrban(): String? {
        return if (TextUtil.isEmptyString(urban)) "" else urban
    }

    fun getStations(): List<CarCityResult> {
        return if (stations != null) this.stations!! else arrayListOf()
    }

    fun isSameCityKey(other: CarCityResult?): Boolean {
        // Compares identifying fields only, ignoring display, label, history, letter and region
        // fields. Name, service-area number and area name go through getters that map null to "",
        // so null and "" match there, while cityNo, siteNo and siteName are compared raw.
        if (other == null) return false
        if (!equalsNullSafe(getCityName(), other.getCityName())) return false
        if (!equalsNullSafe(cityNo, other.cityNo)) return false
        if (!equalsNullSafe(getEffectiveCustomType(), other.getEffectiveCustomType())) return false
        if (!equalsNullSafe(getServiceAreaNo(), other.getServiceAreaNo())) return false
        if (!equalsNullSafe(getAreaName(), other.getAreaName())) return false
        if (!equalsNullSafe(siteNo, other.siteNo)) return false
        if (!equalsNullSafe(siteName, other.siteName)) return false
        return true
    }

    fun sharesInitialLetter(other: CarCityResult?): Boolean {
        if (other == null) return false
        val a = ShortEnNameOrDefault
        val b = other.ShortEnNameOrDefault
        // Compares first characters after upper-casing in the default locale; "bj" and "BJX" both
        // give 'B' and match.
        return (!a.isNullOrEmpty()
                && !b.isNullOrEmpty()
                && a.uppercase(Locale.getDefault())[0] == b.uppercase(Locale.getDefault())[0])
    }

    /**
     * Shallow clone holding only the city name, city number and English names.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // The two-argument constructor also sets displayCurName to cityName and urban to "1", so
        // the clone carries those values whatever the source held, and every other field keeps its
        // default.
        val result = CarCityResult(cityName, cityNo)
        result.enName = enName
        result.shortEnName = shortEnName
        return result
    }

    /**
     * Deep copy, stations included.
     */
    fun copy(): CarCityResult {
        val dao = CarCityResult()
        dao.setDaoId(daoId)
        dao.setCityName(cityName)
        dao.setCityNo(cityNo)
        dao.setEnName(enName)
        dao.setShortEnName(shortEnName)
        dao.urban = urban
        dao.displayCurName = displayCurName
        dao.setDisplayFullParentName(displayFullParentName)
        dao.setServiceAreaNo(serviceAreaNo)
        dao.setAreaName(areaName)
        dao.label = label
        dao.labelName = labelName
        // Each station is copied through copy() itself, so the whole tree is duplicated; a null
        // list stays null and an empty list becomes a new empty list.
        if (stations != null) {
            dao.stations = arrayListOf()
            stations?.let {
                stations?.forEach {
                    dao.stations?.add(it.copy())
                }
            }
        }
        dao.isLetter = isLetter
        dao.highLight = highLight
        dao.historyType = historyType
        dao.historyTime = historyTime
        dao.bizTabCode = bizTabCode
        dao.siteName = siteName
        dao.siteNo = siteNo
        dao.customType = customType
        dao.regionNo = regionNo
        dao.regionName = regionName
        return dao
    }

    constructor() {
        isLetter = false
    }

    /**
     * The stations list is stored by reference here, unlike setStations, which copies.
     */
    constructor(
        daoId: Long?,
        cityName: String?,
        cityNo: String?,
        enName: String?,
        shortEnName: String?,
        urban: String?,
        displayCurName: String?,
        displayFullParentName: String?,
        serviceAreaNo: String?,
        areaName: String?,
        label: String?,
        labelName: String?,
        stations: ArrayList<CarCityResult>?,
        isLetter: Boolean,
        highLight: String?,
        historyType: Int,
        historyTime: String?,
        bizTabCode: String?,
        siteName: String?,
        siteNo: String?,
        customType: String?,
        regionNo: String?,
        regionName: String?
    ) {
        this.daoId = daoId
        this.cityName = cityName
        this.cityNo = cityNo
        this.enName = enName
        this.shortEnName = shortEnName
        this.urban = urban
        this.displayCurName = displayCurName
        this.displayFullParentName = displayFullParentName
        this.serviceAreaNo = serviceAreaNo
        this.areaName = areaName
        this.label = label
        this.labelName = labelName
        this.stations = stations
        this.isLetter = isLetter
        this.highLight = highLight
        this.historyType = historyType
        this.historyTime = historyTime
        this.bizTabCode = bizTabCode
        this.siteName = siteName
        this.siteNo = siteNo
        this.customType = customType
        this.regionNo = regionNo
        this.regionName = regionName
    }

    /**
     * Reads must follow exactly the order of writeToParcel; moving one line shifts every later
     * value.
     */
    constructor(parcel: Parcel) {
        isLetter = false
        // A zero flag byte means no id follows; any other value is followed by the long.
        daoId = if (parcel.readByte().toInt() == 0) null else parcel.readLong()
        cityName = parcel.readString()
        cityNo = parcel.readString()
        enName = parcel.readString()
        shortEnName = parcel.readString()
        urban = parcel.readString()
        displayCurName = parcel.readString()
        displayFullParentName = parcel.readString()
        serviceAreaNo = parcel.readString()
        areaName = parcel.readString()
        label = parcel.readString()
        labelName = parcel.readString()
        // Nested stations are rebuilt through the same CREATOR, so this constructor recurses once
        // per child.
        stations = parcel.createTypedArrayList(
            CREATOR
        )
        isLetter = parcel.readByte().toInt() != 0
        highLight = parcel.readString()
        historyType = parcel.readInt()
        historyTime = parcel.readString()
        siteName = parcel.readString()
        siteNo = parcel.readString()
        customType = parcel.readString()
        regionNo = parcel.readString()
        regionName = parcel.readString()
    }

    /**
     * Takes only the name, number, region and display name from the location result, and marks the
     * entry with urban "1".
     */
    constructor(locationCityResult: LocationCityResult) {
        isLetter = false
        cityName = locationCityResult.getCityName()
        cityNo = locationCityResult.getCityNo()
        regionName = locationCityResult.getRegionName()
        regionNo = locationCityResult.getRegionNo()
        displayCurName = locationCityResult.getDisplayName()
        urban = "1"
    }

    /**
     * Uses cityName as the display name as well, and sets urban to "1", which getCityType then
     * matches against the CarCityType codes whenever customType is empty.
     */
    constructor(cityName: String?, cityNo: String?) {
        isLetter = false
        this.cityName = cityName
        this.cityNo = cityNo
        displayCurName = cityName
        urban = "1"
    }

    fun getDaoId(): Long? {
        return daoId
    }

    fun setDaoId(daoId: Long?) {
        this.daoId = daoId
    }

    fun getCityName(): String {
        // Null becomes "", which isSameCityKey relies on so that null and empty names compare
        // equal.
        return if (cityName == null) "" else cityName!!
    }

    fun setCityName(cityName: String?) {
        this.cityName = cityName
    }

    fun setCityNo(cityNo: String?) {
        this.cityNo = cityNo
    }

    fun getEnName(): String? {
        return enName
    }

    fun setEnName(enName: String?) {
        this.enName = enName
    }

    fun getShortEnName(): String? {
        return shortEnName
    }

    fun setShortEnName(shortEnName: String?) {
        this.shortEnName = shortEnName
    }

    fun getDisplayFullParentName(): String? {
        return displayFullParentName
    }

    fun setDisplayFullParentName(displayFullParentName: String?) {
        this.displayFullParentName = displayFullParentName
    }

    fun setServiceAreaNo(serviceAreaNo: String?) {
        this.serviceAreaNo = serviceAreaNo
    }

    fun getAreaName(): String {
        return if (areaName == null) "" else areaName!!
    }

    fun setAreaName(areaName: String?) {
        this.areaName = areaName
    }

    fun getLabelName(): String? {
        return labelName
    }

    fun getHighLight(): String? {
        return highLight
    }

    fun setHighLight(highLight: String?) {
        this.highLight = highLight
    }

    fun getHistoryType(): Int {
        return historyType
    }

    fun setHistoryType(historyType: Int) {
        this.historyType = historyType
    }

    fun getHistoryTime(): String? {
        return historyTime
    }

    fun setHistoryTime(historyTime: String?) {
        this.historyTime = historyTime
    }

    val isLetterChecked: Boolean
        get() = isLetter

    fun getIsLetter(): Boolean {
        return isLetter
    }

    fun setLetter(letter: Boolean) {
        isLetter = letter
    }

    override fun getItemType(): Int {
        // View type 1 when the normalized urban equals YesNo.FALSE's value, otherwise 0.
        return if (getUrban() == YesNo.FALSE.getValue()) 1 else 0
    }

    fun getDisplayCurName(): String? {
        return displayCurName
    }

    fun setDisplayCurName(displayCurName: String?) {
        this.displayCurName = displayCurName
    }

    fun getCustomType(): String? {
        return customType
    }

    fun setUrban(urban: String?) {
        this.urban = urban
    }

    fun setLabelName(labelName: String?) {
        this.labelName = labelName
    }

    fun setStations(stations: List<CarCityResult>?) {
        // Stores a new mutable list, so later changes to the caller's list do not reach this
        // entry; null clears the stations.
        this.stations = stations?.toMutableList()
    }

    fun getBizTabCode(): String? {
        return bizTabCode
    }

    fun setBizTabCode(bizTabCode: String?) {
        this.bizTabCode = bizTabCode
    }

    fun setCustomType(customType: String?) {
        this.customType = customType
    }

    fun getSiteName(): String? {
        return siteName
    }

    fun setSiteName(name: String?) {
        siteName = name
    }

    fun getSiteNo(): String? {
        return siteNo
    }

    fun setSiteNo(no: String?) {
        siteNo = no
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format read back by the Parcel constructor, and both sides must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (daoId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(daoId!!)
        }
        dest.writeString(cityName)
        dest.writeString(cityNo)
        dest.writeString(enName)
        dest.writeString(shortEnName)
        dest.writeString(urban)
        dest.writeString(displayCurName)
        dest.writeString(displayFullParentName)
        dest.writeString(serviceAreaNo)
        dest.writeString(areaName)
        dest.writeString(label)
        dest.writeString(labelName)
        // Each station writes itself through its own writeToParcel, so the nested tree is
        // flattened recursively.
        dest.writeTypedList(stations)
        dest.writeByte(if (isLetter) 1.toByte() else 0.toByte())
        dest.writeString(highLight)
        dest.writeInt(historyType)
        dest.writeString(historyTime)
        dest.writeString(siteName)
        dest.writeString(siteNo)
        dest.writeString(customType)
        dest.writeString(regionNo)
        dest.writeString(regionName)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CarCityResult> = object : Parcelable.Creator<CarCityResult> {
            override fun createFromParcel(parcel: Parcel): CarCityResult {
                return CarCityResult(parcel)
            }

            override fun newArray(size: Int): Array<CarCityResult?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun equalsNullSafe(a: String?, b: String?): Boolean =
            when {
                a == null && b == null -> true
                a == null || b == null -> false
                else -> a == b
            }
    }

}
