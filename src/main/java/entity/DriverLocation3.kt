package entity

import com.caltevan.base.data.enums.YesNo

/**
 * 乘客端看到的司机位置（passengerPosition）：司机到上车点 / 下车点的起止坐标，highlight 为本单的车辆；车辆号与乘客点（PositionPoint，地图取景用）继承而来。
 */
class DriverLocation3(
    var startLatitude: Double = 0.0,
    var startLongitude: Double = 0.0,
    var endLatitude: Double = 0.0,
    var endLongitude: Double = 0.0,
    var highlight: YesNo? = null
) : bean.PositionPoint()
