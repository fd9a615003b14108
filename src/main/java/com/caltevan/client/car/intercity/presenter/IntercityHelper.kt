package com.caltevan.client.car.intercity.presenter

import com.caltevan.client.data.entity.car.QuickRefundRuleResult
import com.caltevan.client.data.entity.car.QuickRefundRuleV2Result
import com.caltevan.lib.util.TextUtil
import com.tencent.map.geolocation.TencentLocationUtils
import protocol.ProtocolInfo
import kotlin.jvm.JvmStatic

/**
 * Shared Bundle keys and static helpers for the intercity screens: a same-location check and two
 * builders that turn refund rules into ProtocolInfo.
 */
object IntercityHelper {
    /**--以下为Bundle KEY值**********************************/
    //地址对象
    const val KEY_ADDRESS = "address"
    //到达城市名称
    const val KEY_ARRIVAL_CITY_NAME = "arrivalCityName"
    //出发城市名称
    const val KEY_DEPARTURE_CITY_NAME = "departureCityName"
    //起点站名称
    const val KEY_START_SITE_NAME = "startSiteName"
    //起点站ID
    const val KEY_START_SITE_NO = "startSiteNo"
    //线路ID
    const val KEY_LINE_NO = "lineNo"
    /**
     * Bundle key with no description in the code; the value is used as written.
     */
    const val KEY_EXTRA_POSITION = "extraPosition"
    const val KEY_NOTES = "notes"
    //服务包信息
    const val KEY_SERVICE_PACKAGE = "servicePackage"
    const val KEY_SERVICE_PACKAGES = "servicePackages"
    //选择的产品编号
    const val KEY_PRODUCT_NO = "productNo"
    //选择的日期
    const val KEY_DATE = "date"
    const val KEY_IS_ONLY_HIRE = "isOnlyHire"
    //班次信息
    const val KEY_SHIFT_INFO = "shiftInfo"
    //优惠券信息
    const val KEY_USED_COUPON = "usedCoupon"
    //权益查询的卡列表
    const val KEY_MEMBER_CARDS = "memberCards"
    //权益查询时，参数的线路
    const val KEY_MEMBER_LINE = "memberLine"
    const val KEY_DISPLAY_PRIORITY = "displayPriority"
    //混乘事件信息
    const val KEY_MIX_EVENT = "mixEvent"
    //出发区域NO
    const val KEY_START_AREA_NO = "startAreaNo"
    //到达区域NO
    const val KEY_END_AREA_NO = "endAreaNo"
    //起点经纬度
    const val KEY_START_POINT = "startPoint"
    //终点经纬度
    const val KEY_END_POINT = "endPoint"
    //更多班次的线路ID
    const val KEY_MORE_LINE_NO = "moreLineNo"
    //点播，是否显示弹框
    const val KEY_IS_SHOW_DIALOG = "isShowDialog"
    //点播，弹框的服务包
    const val KEY_DIALOG_SERVICE_PACKAGE = "dialogServicePackage"
    //点播，是否不使用优惠券
    const val KEY_NOT_USED = "notUsed"
    //业务标签
    const val KEY_BIZ_TAB_CODE = "bizTabCode"
    //开关对象
    const val KEY_SWITCH_CODE = "switchCode"
    //业务类型
    const val KEY_BIZ_TYPE_CODE = "bizTypeCode"
    //包班，长租对象参数
    const val KEY_HIRE_SHIFT = "hireShift"
    /**--以上为Bundle KEY值**********************************/
    /**
     * 判断两点是否为同一位置
     * @param lat 点1的纬度
     * @param lng 点1的经度
     * @param lat1 点2的纬度
     * @param lng1 点2的经度
     * @return 两点距离是否小于2
     */
    @JvmStatic
    fun isSamePoint(lat: Double, lng: Double, lat1: Double, lng1: Double): Boolean {
        // Two points count as the same when the distance reported by the map utility is under 2,
        // for example 1.5 gives true and 2.0 gives false.
        val distance = TencentLocationUtils.distanceBetween(lat, lng, lat1, lng1)
        return distance < 2
    }

    /**
     * 根据退款规则组装协议参数
     */
    @JvmStatic
    fun setProtocolReqParam(result: QuickRefundRuleV2Result): ProtocolInfo {
        // Each rule with a non-empty rate is sorted by its parsed value. Exactly 100 sets the
        // full-refund condition and exactly 0 sets the no-refund description, with a later match
        // overwriting an earlier one. Any other rate becomes a RefundItem, kept in rule order. For
        // example, rates "100", "50" and "0" give one full condition, one item and one no-refund
        // text.
        val list = result.getRules()
        val params = ProtocolInfo()
        val rule = ProtocolInfo.RefundInfo()
        val ruleGroup = ArrayList<Any>()
        val content = ProtocolInfo.RefundGroup()
        // Title and style are set on the single group before items are attached; every rule item
        // goes into this one group.
        content.initTitle()
        content.initStyle()
        val ruleList = ArrayList<Any>()
        for (i in list.indices) {
            if (!TextUtil.isEmptyString(list[i].getRate())) {
                val persent = TextUtil.strToDouble(list[i].getRate())
                if (persent == 100.00) {
                    rule.setFullRefundCondition(list[i].getCondition())
                } else if (persent == 0.00) {
                    rule.setNoRefundDescription(list[i].getDescription())
                } else {
                    val ruleInfo = ProtocolInfo.RefundItem()
                    ruleInfo.setCondition(list[i].getCondition())
                    ruleInfo.setDescription(list[i].getDescription())
                    ruleInfo.setRate(list[i].getRate())
                    ruleList.add(ruleInfo)
                }
            }
        }
        content.setItems(ruleList)
        ruleGroup.add(content)
        // Only this overload copies the header content into the refund info, and it needs
        // getHeader() to be non-null.
        rule.setContent(result.getHeader().getContent())
        params.setRefundInfo(rule)
        params.setGroups(ruleGroup)
        return params
    }

    /**
     * 根据退款规则组装协议参数
     */
    @JvmStatic
    fun setProtocolReqParam(rule: List<QuickRefundRuleResult>): ProtocolInfo {
        // Same grouping as the overload above, but built from a plain rule list with no header
        // content.
        val params = ProtocolInfo()
        val ruleInfo = ProtocolInfo.RefundInfo()
        val ruleGroup = ArrayList<Any>()
        val content = ProtocolInfo.RefundGroup()
        content.initTitle()
        content.initStyle()

        val ruleList = ArrayList<Any>()
        for (i in rule.indices) {
            if (!TextUtil.isEmptyString(rule[i].getRate())) {
                val persent = TextUtil.strToDouble(rule[i].getRate())
                if (persent == 100.00) {
                    ruleInfo.setFullRefundCondition(rule[i].getCondition())
                } else if (persent == 0.00) {
                    ruleInfo.setNoRefundDescription(rule[i].getDescription())
                } else {
                    val refund = ProtocolInfo.RefundItem()
                    refund.setCondition(rule[i].getCondition())
                    refund.setDescription(rule[i].getDescription())
                    refund.setRate(rule[i].getRate())
                    ruleList.add(refund)
                }
            }
        }
        content.setItems(ruleList)
        ruleGroup.add(content)
        params.setRefundInfo(ruleInfo)
        params.setGroups(ruleGroup)
        return params
    }
}
