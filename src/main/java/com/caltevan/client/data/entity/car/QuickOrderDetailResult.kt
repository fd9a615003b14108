/*
 * Holds the detail of one transfer order as a Parcelable, so the whole object can be passed
 * between Android components. Nearly every field is a nullable string kept exactly as received,
 * including amounts, times, coordinates and yes/no flags. The few computed members turn these raw
 * strings into typed values: the state code becomes OrderStatus2, the refund flag becomes YesNo,
 * and the service charge becomes a Double. Other members supply defaults, for the seat-number flag
 * and the coupon name, or derive booleans from the ticket and vehicle lists.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable
import com.caltevan.base.data.enums.YesNo
import com.caltevan.lib.util.TextUtil
import route.OrderStatus2
import kotlinx.android.parcel.Parcelize

/**
 * 接送机（站）订单详情
 */
@Parcelize
class QuickOrderDetailResult (

    // 支付金额
    var amount: String? = null,
    // 是否可以退款
    var canRefund: String? = null,
    // 订单完成时间
    var completeTime: String? = null,
    // 乘机人姓名
    var contactName: String? = null,
    // 乘机人电话
    var contactPhone: String? = null,
    // 用车日期
    var departDate: String? = null,
    // 用车时间
    var departTime: String? = null,
    // 优惠金额
    var disAmount: String? = null,
    // 优惠说明
    var disDes: String? = null,
    // 订单失效时间
    var expireTime: String? = null,
    // 始发地纬度
    var formLatitude: String? = null,
    // 始发地经度
    var formLongitude: String? = null,
    // 始发地地址
    var fromAddress: String? = null,
    // 始发地城市
    var fromCityName: String? = null,
    var makeTime: String? = null,
    // 订单号
    var orderNo: String? = null,
    // 乘客人数
    var passengerNum: String? = null,
    // 下单时间
    var placeTime: String? = null,
    var productNo: String? = null,
    // 实际支付金额
    var realAmount: String? = null,
    // 退款金额
    var refundAmount: String? = null,
    // 退款手续费扣款
    var refundDiscount: String? = null,
    // 退款手续费
    var refundFee: String? = null,
    // 订单退款时间
    var refundTime: String? = null,
    // 改派/退单原因
    var revokeReason: String? = null,
    // 订单取消时间
    var revokeTime: String? = null,
    // 服务器时间
    var serverTime: String? = null,
    // 客服电话		
    var servicePhoneNum: String? = null,
    // 订单状态
    private val state: String? = null,
    // 目的地地址			
    var toAddress: String? = null,
    // 目的地城市
    var toCityName: String? = null,
    // 目的地纬度		
    var toLatitude: String? = null,
    // 目的地经度		
    var toLongitude: String? = null,
    // 航班信息
    var tickets: List<TicketInfo> ? = null,
    var dispatchs: List<QuickDispatchInfo> ? = null,
    var vehicles: List<VehiclesInfo> ? = null,
    var canEndorse: String? = null, // 能否改签
    /**
     * 月卡
     */
    // 月卡名称
    var memberCardName: String? = null,
    // 月卡价格
    var memberCardPrice: String? = null,
    // 优惠卷
    var couponName: String? = null,
    // 平台名称
    var providerName: String? = null,
    // 平台编码
    var providerNo: String? = null,
    // 供应商名称
    var supplierName: String? = null,
    // 供应商编码
    var supplierNo: String? = null,
    // 是否支持显示座位号1: 支持，0或空：不支持
    private var supportShowSeatNo: String? = null,
    // 是否候补
    var candidate: String? = null,
    // 	出发地城市编码
    var fromCityNo: String? = null,
    // 目的地城市编码
    var toCityNo: String? = null,
    // 上车时间
    var boardingTime: String? = null,
    // 服务套餐编码
    var servicePackageNo: String? = null,
    // 月卡编码
    var memberCardId: String? = null,
    // 保险
    var insureList: List<QuickInsureInfo> ? = null,
    // 服务套餐金额
    var servicePackageAmount: String? = null,
    // 服务套餐价格
    var servicePackagePrice: String? = null,
    // 服务套餐套餐数量
    var servicePackageCount: String? = null,
    // 	渠道牌价金额
    var schPrice: String? = null,
    // 	自定义服务套餐名称
    var customServicePackageName: String = "安心出行",
    // 预约备注
    var remark: String? = null,
    var serviceTipTitle: String? = null, // 服务提示标题
    var serviceTipContent: String? = null, // 服务提示内容
    // 服务费金额
    var serviceChargePrice: String? = null,
    // 行程时间
    var flowTime: String? = null,
    // 班次模式
    var shiftMode: String? = null,
    // 是否支持多程
    var multiTrip: String? = null,
    // 是否仅单次改签
    private val oneEndorse: String? = null,
    // 线路编号
    val lineNo: String? = null,
    // 改派电话
    val changeOrderPhone: String? = null,
    // 改派目的地地址
    val changeOrderAddress: String? = null,
    // 出发地简短地址
    val shortFromAddress: String? = null,
    // 目的地简短地址
    val shortToAddress: String? = null,
    // 始发区域编码
    var fromAreaNo: String? = null,
    // 目的地区域编码
    var toAreaNo: String? = null
) : Parcelable {

    // Parses the raw service-charge string through TextUtil.strToDouble, so callers get a number
    // for arithmetic instead of handling the nullable string themselves.
    fun getServiceChargePriceValue(): Double {
        return TextUtil.strToDouble(serviceChargePrice)
    }

    // Maps the private raw state code to OrderStatus2 through its fromCode lookup; the result is
    // nullable, so callers must handle a missing status.
    fun getStateType(): OrderStatus2? {
        return OrderStatus2.fromCode(state)
    }

    // Only null falls back to "0", which reads as unsupported under the field's rule (1 supports,
    // 0 or empty does not); an empty string is returned unchanged.
    fun getSupportShowSeatNo(): String {
        return supportShowSeatNo ?: "0"
    }

    // True only when candidate equals YesNo.TRUE.value; an empty candidate returns false before
    // the comparison is made.
    val isCandidate: Boolean
        get() {
            return if (TextUtil.isEmptyString(candidate)) {
                false
            } else {
                candidate == YesNo.TRUE.value
            }
        }

    // Lets the detail screen decide whether any ticket-code section applies without walking the
    // list itself.
    val hasTicketFlag: Boolean
        get() {
            if (tickets != null) {
                for (ticketsInfo in tickets!!) {
                    // Returns true as soon as one ticket has its boarding code (the e-ticket shows). A
                    // null or empty list gives false.
                    if (ticketsInfo.hasTicketCode()) {
                        return true
                    }
                }
            }
            return false
        }

    // True only when the vehicle list is present and holds at least one entry; both null and an
    // empty list give false.
    val hasVehicles: Boolean
        get() = vehicles != null && !vehicles!!.isEmpty()

    // Converts the raw canRefund string with YesNo.valuesOf; how null or an unrecognised value
    // maps depends on that method.
    val canRefundType: YesNo
        get() {
            return YesNo.valuesOf(canRefund)
        }

    // Gives the coupon name, or a fixed promotional label when TextUtil reports it empty, so a
    // discount line always has a caption. Example: couponName null gives the label, and couponName
    // "Spring" gives "Spring".
    val couponNameOrDefault: String?
        get() {
            return if (TextUtil.isEmptyString(couponName)) {
                "活动优惠"
            } else {
                couponName
            }
        }
}
