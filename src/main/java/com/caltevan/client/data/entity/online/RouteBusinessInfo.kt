/*
 * Holds one priced business option of a route quote as nullable strings that can be passed between
 * Android components as a Parcelable. Most amounts, mileages and flags stay raw text for display,
 * and the class interprets only carpooled and carpoolCalcWay, through three checks that compare
 * them as exact strings. Two mutable Boolean fields hold UI selection state and are parceled
 * together with the quote values.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import route.OnlineType

/**
 * Parcelize generates the Parcelable code from every constructor property, the private ones
 * included, so isCheck and isCheckCarpool keep their current values when the object is parceled.
 */
@Parcelize
class RouteBusinessInfo(
    val amount: String? = null,            //金额-元
    val realAmount: String? = null,        //真实金额
    val mileage: String? = null,           //计价里程
    val extraLongMileage: String? = null,  //超长里程
    val mileageAmount: String? = null,     //里程费用
    val useTimeAmount: String? = null,     //时长费用
    val extraLongMileageAmount: String? = null,//超长里程费用
    val disDes: String? = null,             //优惠
    val disAmount: String? = null,          //优惠金额
    val basicAmount: String? = null,
    val invoiceFee: String? = null,         //服务费
    val useTime: String? = null,            //时长-分钟
    val checked: String? = null,           //是否已选择：y是，n否
    private val serviceTime: String? = null,      //用车时间-毫秒
    private val providerInfo: ProviderInfo? = null,    //服务商信息
    private val vehicleLevelNo: String? = null,   //车型标识
    private val vehicleLevelName: String? = null, //车型名称
    private val carpooled: String? = null,        //是否拼车:y:是，n：否
    private val carpoolDiscountRate: String? = null, //拼车折扣力度,1代表9.5折
    val calcWay: String? = null,           //计价方式
    private val calcWayDes: String? = null,       //计价方式描述，在多个计价的情况下，该字段有值
    val chargeWay: String? = null,         //收费方式
    val preDisplayed: String? = null,       //历史预估明细
    val fixUpDes: String? = null,           //向上取整描述
    val fixUpAmount: String? = null,        //向上取整金额
    private val prepayUpDes: String? = null,      //预支费用向上取整描述，非预支业务无效
    private val prepayUpAmount: String? = null,   //预支费用向上取整金额，非预支业务无效
    private val carpoolCalcWay: String? = null,   //拼车计价方式，be-by:百城拼车、zv-slv:区县拼车
    val bizNo: String? = null,             //服务编号
    val bizName: String? = null,           //服务名称
    val bizDes: String? = null,            //服务标签
    val iconUrl: String? = null,           //icon图片地址
    val carpoolAmount: String? = null,     //拼车电话约车费用
    val carpoolCouponAmount: String? = null, //拼车电话约车可用优惠券金额
    val carpoolCouponDes: String? = null,  //拼车电话约车可用优惠券描述
    val carpoolRealAmount: String? = null, //拼车电话约车实付费用
    val carpoolDisAmount: String? = null,  //拼车电话约车优惠金额
    val fromOutsideUpAmount: String? = null, //城郊费用,starAddress在圈内,endAddress在圈外时，向上取整后展示该字段
    val toOutsideUpAmount: String? = null, //城郊费用,starAddress在圈外,endAddress在圈内时，向上取整后展示该字段
    private val qrCarpooled: String? = null,      //y:默认优选拼车，n：不默认拼车
    private val masterBizNo: String? = null,      //主服务编号
    private val motorwayAmount: String? = null,      //过路费
    var isCheck: Boolean = false,       //前端使用，是否点击了组拼车phoneType
    var isCheckCarpool: Boolean = false,   //前端使用，是否是此条业务拼车
    val useTimeDec: String? = null,         //用车时长描述
    val mileageDec: String? = null,         //用车里程描述
    val extraLongMileageDec: String? = null,//超长里程 描述
    val giftInsureServiceAmount: String? = null,//赠险费用
    val giftInsureServiceDes: String? = null, //赠险描述
    val startingFareAmount: String? = null,       //起步费
    val startingFareExtendInfo: StartFareExtendInfo? = null, //起步费扩展信息
    val calcMileage: String? = null, //计费里程（米
    val calcUseTime: String? = null,  //计费时长（秒
    val businessType: String? = null  //业务类型：ONLINE 网约车，TAXI 出租车…
): Parcelable {

    // Plain string equality against wayType.value, so a carpoolCalcWay that differs in case or
    // spacing from the enum's value counts as no match.
    fun matchesCarpoolCalcWay(wayType: OnlineType): Boolean {
        return carpoolCalcWay == wayType.value
    }

    // Only the exact lowercase "y" counts as carpool, so "Y", "n" and null all return false.
    fun isCarpool(): Boolean {
        return "y" == carpooled
    }

    // Only the empty string counts as unset, so a null carpooled returns false both here and in
    // isCarpool, and callers need a separate check to tell a missing value apart from "n".
    fun isCarpoolUnset(): Boolean {
        return "" == carpooled
    }

}
