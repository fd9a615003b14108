package entity

/**
 * 城际班次询价结果（getQueryPrice）：票价、服务费、服务包价格和选座信息。
 */
class PriceInfo(
    var farPrice: String? = null,
    var serviceFee: String? = null,
    var packagePrice: String? = null,
    var servicePackagePrice: String? = null,
    var isSeatRequired: Boolean = false,
    var seatBitMap: String? = null
)
