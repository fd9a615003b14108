package entity

import com.caltevan.client.data.bean.SeatBean

/**
 * 城际班次询价结果（getQueryPrice）：票价、服务费、服务包价格和选座信息。
 * 下单页读 basePrice/disabledPrice/discountedPrice（成人/军残/儿童票价）、serviceFee/packagePrice/farPrice（元）
 * 与 seatBitMap（按列的座位图）；网约城际读 price/fullPrice/seatNum。
 */
class PriceInfo(
    var farPrice: Double = 0.0,
    var serviceFee: Double = 0.0,
    var packagePrice: Double = 0.0,
    var servicePackagePrice: String? = null,
    var isSeatRequired: Boolean = false,
    var seatBitMap: List<List<SeatBean>>? = null,
    var basePrice: String? = null,
    var disabledPrice: String? = null,
    var discountedPrice: String? = null,
    var price: String? = null,
    var fullPrice: String? = null,
    var seatNum: String? = null
)
