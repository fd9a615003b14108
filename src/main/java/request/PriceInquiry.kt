package request

/** Options of a price estimate: for someone else, booked for later, and the request id sent with it. */
class PriceInquiry(
    var isProxyed: Boolean = false,
    var isReserved: Boolean = false,
    var requestId: String = ""
)
