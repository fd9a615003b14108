package e5

/**
 * 待接单时的调价信息（priceUp / 寻车中）：订单号、调价的起止时间（yyyy-MM-dd HH:mm:ss）和倍数，
 * 已经呼叫的秒数，调价是否已生效，以及所在区域的调度费（呼叫超过 secondsThreshold 秒后可加 addAmount 元）。
 */
class PreAddPrice(
    var orderNo: String? = null,
    var beginTime: String? = null,
    var endTime: String? = null,
    var multiple: String? = null,
    var seconds: Int = 0,
    var isSuccess: Boolean = false,
    var areaInfo: AreaInfo? = null
) {
    /** 区域调度费 */
    class AreaInfo(
        var addAmount: Float = 0f,
        var secondsThreshold: Int = 0
    )
}
