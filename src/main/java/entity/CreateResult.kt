package entity

/**
 * 城际 / 包车下单结果：订单号与应付金额。
 */
class CreateResult(
    var orderNo: String? = null,
    var orderId: String? = null,
    var totalAmount: String? = null,
    var payUrl: String? = null
)
