package request

import com.caltevan.client.data.entity.online.CallBusinessInfo

/**
 * The extra fields of a hailing order besides the two points: contact, booking time, chosen
 * businesses (with carpool choice), passenger count and whether the user accepted the full price.
 */
class OrderRequest(
    var priceFull: Int = 0,
    var contactPhone: String = "",
    var contactName: String = "",
    var isProxyed: Boolean = false,
    var isReserved: Boolean = false,
    var preTime: String = "",
    var businessList: MutableList<Business> = ArrayList(),
    var passengerNum: Int = 1
) {
    /** A chosen business and whether carpool was ticked for it. */
    class Business(bizNo: String?, val checkCarpool: Boolean) {
        val bizNo: String = bizNo ?: ""

        constructor(info: CallBusinessInfo, checkCarpool: Boolean) : this(info.bizNo, checkCarpool)
    }
}
