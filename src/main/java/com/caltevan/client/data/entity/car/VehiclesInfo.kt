/*
 * A Parcelable record of one vehicle and its driver. Almost every field is a nullable String, and
 * the getters turn those strings into display text, counts and flags. The flags isEvaluate,
 * customPopup and isOtherLine are var, so they can change after the object is built; isOtherLine
 * is set through markOtherLine. The numeric getters use toInt, so a value that is not blank but
 * also not a number throws NumberFormatException.
 */
package com.caltevan.client.data.entity.car

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import route.RouteType

@Parcelize
class VehiclesInfo(
    val vehicleNo: String? = null,
    val vehicleType: String? = null,
    val driverName: String? = null,
    val driverPhone: String? = null,
    val coordinateNo: String? = null,
    val dispatchTime: String? = null,
    val luggageLimit: String? = null,
    val vehicleSeat: String? = null,
    val vehicleLevel: String? = null,
    val driverPicUrl: String? = null,
    val serviceCount: String? = null,
    val vehicleColor: String? = null,//车辆颜色
    val driverServiceState:String?=null,
    val driverNo:String? =null,
    val shiftDispatchBillNo:String? =null,
    private val hideDriverPhone: String? = null,
    val dispatchNo:String? =null,
    var isEvaluate:Boolean=false,
    var customPopup:Int=-1,
    var isOtherLine:Boolean=false,//是否为其他线路
    val carpool: String? = null,//拼车待命车辆（car-2 添加，派车列表用）
    val orderCount: Int = 0,//该车已接订单数
    val callFlag: String? = null,//能否拨打司机电话（FALSE 时显示为不可拨）
    val rateTargetNo: String? = null//评价对象（司机）编号
) : Parcelable{

    /**
     * Only the exact strings "TRUE", "1" and "true" count as carpool; "True", "yes" and null all
     * give false.
     */
    fun isCarpool(): Boolean = carpool == "TRUE" || carpool == "1" || carpool == "true"


    fun markOtherLine(){
        isOtherLine=true
    }

    //司机服务状态是否为 TAKING 或 DRIVING
    fun isServiceActive():Boolean{
        // Only TAKING and DRIVING count as active; any other value that RouteType.typeOf returns
        // gives false.
        RouteType.typeOf(driverServiceState).let {
            return it==RouteType.TAKING ||
                    it==RouteType.DRIVING
        }
    }

    val hideDriverPhoneText:String
        get() {
            // A null hidden phone becomes an empty string, so callers always get a non-null
            // String.
            return hideDriverPhone?.let {
                it;
            }?:""
        }

    val serviceCountAsInt:Int
        get(){
            // Null or blank gives 0 and "12" gives 12, but " 12" throws, because toInt does not
            // trim spaces.
            return serviceCount.takeIf { !it.isNullOrBlank() }?.let {
                it.toInt()
            }?:0
        }

    val vehicleColorText:String
        get(){
            // Keeps at most the first three characters: a five-character colour keeps its first
            // three, and a null or blank colour gives "".
            return if (!vehicleColor.isNullOrBlank()) vehicleColor!!.take(3) else ""
        }

    val vehicleSeatAsInt:Int
        get(){
            // Follows the same rules as serviceCountAsInt: null or blank gives 0, and text that is
            // not a number throws.
            return vehicleSeat.takeIf { !it.isNullOrBlank() }?.let {
                it.toInt()
            }?:0
        }

    val vehicleTypeText:String
        get(){
            // Same pattern as the color text, with a longer limit.
            return if (!vehicleType.isNullOrBlank()) vehicleType!!.take(10) else ""
        }

}
