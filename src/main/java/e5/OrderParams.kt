/*
 * Carries the inputs of one order as read-only values behind accessor functions. fromPoint and
 * toPoint turn an optional PointBean end into a Point. The bean's name goes into address and the
 * bean's address into detailAddress. Each returns null when that end is missing.
 */
package e5

import com.caltevan.base.data.global.Passenger
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.data.bean.SeatBean

/**
 * 城际快车下单的参数：乘车人（实名模式）或人数（成人/儿童/携童），上下车点、联系电话、备注、座位。
 * 上下车点以 Point 交出：address 为地点名称，detailAddress 为详细地址。
 */
class OrderParams(
    private val contacts: List<Passenger>,
    private val from: PointBean?,
    private val to: PointBean?,
    private val contactPhone: String,
    private val remark: String,
    private val seats: List<SeatBean>,
    private val passengerNum: Int,
    private val adultNum: Int,
    private val childNum: Int,
    private val carryNum: Int
) {

    class Point(
        val address: String,
        val detailAddress: String,
        val lat: Double,
        val lng: Double,
        val siteNo: String
    )

    /**
     * A new Point is built on every call, so two calls give equal content but different objects.
     */
    fun fromPoint(): Point? = from?.let { Point(it.name, it.address, it.lat, it.lng, it.siteNo) }

    fun toPoint(): Point? = to?.let { Point(it.name, it.address, it.lat, it.lng, it.siteNo) }

    fun contacts(): List<Passenger> = contacts

    fun contactPhone(): String = contactPhone

    fun remark(): String = remark

    fun seats(): List<SeatBean> = seats

    fun passengerNum(): Int = passengerNum

    fun adultNum(): Int = adultNum

    fun childNum(): Int = childNum

    fun carryNum(): Int = carryNum
}
