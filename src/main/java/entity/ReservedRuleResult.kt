package entity

/**
 * 网约车预约用车规则（getReservedRule）：最少提前小时数、最多可约天数和服务器时间（yyyy-MM-dd HH:mm:ss）。
 */
class ReservedRuleResult(
    var minHours: Int = 0,
    var maxDays: Int = 0,
    var serverTime: String = ""
)
