package x5

import b6.ItemType
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo
import com.caltevan.ticket.data.entity.bus.TrainBusInfo
import enums.ShiftType

/**
 * One row of the bus shift list: a bus shift (station or custom), an intercity car shift, a
 * charter product, the train offer, or the link to the intercity shifts (CUSTOM_QUICK_BOTTOM).
 */
class ShiftItem(var itemType: String) {

    var busShiftInfo: BusShiftInfo? = null
    var carBusQuiteInfo: CarBusQuiteInfo? = null
    var carBusHireInfo: CarBusHireInfo? = null
    var trainBusInfo: TrainBusInfo? = null

    /** For the intercity link: it stands above the shifts (no sellable bus shift). */
    var top: Boolean = false

    constructor(info: BusShiftInfo) : this(
        if (info.shiftType == ShiftType.SHIFT_CUSTOM) ItemType.TICKET_SCHEDULE.type else ItemType.TICKET.type
    ) {
        busShiftInfo = info
    }

    constructor(info: CarBusQuiteInfo) : this(ItemType.CAR_INTERCITY.type) {
        carBusQuiteInfo = info
    }

    constructor(info: CarBusHireInfo) : this(ItemType.CAR_HIRE.type) {
        carBusHireInfo = info
    }

    constructor(info: TrainBusInfo) : this(ItemType.TRAIN.type) {
        trainBusInfo = info
    }

    val shiftInfo: BusShiftInfo?
        get() = busShiftInfo

    val carInfo: CarBusQuiteInfo?
        get() = carBusQuiteInfo

    /** The shift offers a service package or member line (shown in a row under it). */
    val hasServicePackage: Boolean
        get() {
            val bean = busShiftInfo ?: carBusQuiteInfo ?: return false
            return bean.servicePackage != null || bean.memberLine != null
        }
}
