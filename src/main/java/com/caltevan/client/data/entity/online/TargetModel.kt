/*
 * Holds one city's service configuration, which is parcelable, so it can be passed between
 * screens. Most switches and distances arrive as strings and are turned into booleans or doubles
 * by computed properties on each read. The isLetter flag, set through setLetter, marks a row that
 * heads a letter group in a city list. isSameInitial compares the first character of each city's
 * upper-cased shortName, so "beijing" and "Baoding" both give "B" and match. Two cities with a
 * null shortName both give "" and also match.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import com.caltevan.lib.util.TextUtil
import kotlinx.android.parcel.Parcelize
import java.util.Locale

/**
 * The Parcelable code comes from the constructor properties, so the mutable fields travel in their
 * current state.
 */
@Parcelize
class TargetModel(
    var cityNo: String? = null,// 城市编号
    var cityName: String? = null,// 名称
    private val fullName: String? = null,// 全称
    val shortName: String? = null,// 简称
    private val realnameVerified: String? = null,// 是否启用实名核验 bool
    val level: String? = null,// 城市级别
    var centreLnglat: String? = null,// 中心坐标
    val serviceAreas: List<ServiceArea>? = null, // 专用服务区域
    val businesses: List<BizModelBusiness>? = null,// 城市中各业务类型配置
    private val providerInfo: String? = null,// 供应商信息
    val reserved: String? = null,
    val intercityed: String? = null,// 是否启用跨城 bool
    val outsideOrdered: String? = null,
    private val helpOlded: String? = null,  // 求助助老开关
    val helpOldEntrance: String? = null,
    private val fromAddressConfirmDistance: String? = null,
    private val fromAddressMoveChangeDistance: String? = null,
    val searchAddressLongDistance: String? = null,
    private val hasGiftInsured: String? = null,
    val hailingCityNo: String? = null,// 用车城市
    var isLetter: Boolean = false,// 是否是字母
    val searchRadius: String? = null,// 搜索结果的半径（米）
    val tipRadius: Double? = null,// 超出该距离（米）的结果给出提示
    val crossType: String? = null,// 跨城类型
    val isAllowOutArea: Boolean? = null,// 上车点可在服务范围外
    val outAreaType: String? = null// 服务范围外的处理方式

) : Parcelable {

    /** The city centre "lng,lat" (centreLnglat). */
    val center: String?
        get() = centreLnglat

    /** Whether the row starts a letter group of the city list. */
    val letter: Boolean
        get() = isLetter

    // 城市已开通用车服务（有可用的业务）
    fun isServiceOpen(): Boolean {
        // A null list and an empty list both count as not open.
        return !businesses.isNullOrEmpty()
    }

    // 城市是否有免费赠险（hasGiftInsured 为 "1"）
    fun isFreeInsure(): Boolean {
        // A null hasGiftInsured gives false.
        return hasGiftInsured == YesNo.TRUE.value
    }

    // hasGiftInsured 是否有礼品险种
    val isGiftInsuredEmpty: Boolean
        get() {
            // Only an empty string gives true, and null gives false, so a field sent blank can be
            // told apart from one that is absent.
            return "" == hasGiftInsured
        }

    // 是否为求助助老
    val isHelpOldedTrue: Boolean
        get() {
            // A null helpOlded gives false.
            return helpOlded == YesNo.TRUE.value
        }

    // 是否支持城外
    val isOutsideOrderedEmpty: Boolean
        get() = "" == outsideOrdered

    /**
     * The string is parsed again on every read, and the result is not cached.
     */
    val fromAddressConfirmDistanceValue: Double
        get() = TextUtil.strToDouble(fromAddressConfirmDistance)

    val fromAddressMoveChangeDistanceValue: Double
        get() = TextUtil.strToDouble(fromAddressMoveChangeDistance)

    val searchAddressLongDistanceValue: Double
        get() = TextUtil.strToDouble(searchAddressLongDistance)

    val shortNameUpperCase: String
        get() {
            // Locale.ROOT keeps the case mapping the same on every device locale, and a null
            // shortName falls back to "".
            return shortName?.uppercase(Locale.ROOT) ?: ""
        }

    // 根据首字母判断是否同一个字母
    fun isSameInitial(cityInfo: TargetModel): Boolean {
        // 获取当前城市的简称首字母
        val currentInitial = this.shortNameUpperCase.uppercase(Locale.getDefault()).take(1)
            .toString()
        // 获取参数中城市的简称首字母
        val newInitial = cityInfo.shortNameUpperCase.uppercase(Locale.getDefault()).take(1)
            .toString()
        // 比较首字母是否相同
        return currentInitial == newInitial
    }

    // 是否为字母直接设置isLetter
    fun setLetter() {
        // Nothing shown clears the flag again, except writing isLetter directly.
        this.isLetter = true
    }
}
