package entity

/**
 * 订单司机的当前位置（getOrderTicketDriverLocation）。
 */
class DriverLocation2(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var vehicleNo: String? = null,
    var driverName: String? = null,
    var driverPhone: String? = null,
    var distance: String? = null,
    var time: String? = null,
    /** "lat,lng" of the driver, as the map page reads it. */
    var coordinates: String? = null
)
