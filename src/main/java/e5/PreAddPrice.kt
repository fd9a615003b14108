package e5

/**
 * 待接单时的调价时段（priceUp）：订单号与调价的起止时间（yyyy-MM-dd HH:mm:ss）。
 */
class PreAddPrice(
    var orderNo: String? = null,
    var beginTime: String? = null,
    var endTime: String? = null,
    var multiple: String? = null
)
