package b6

/**
 * 班次列表的行类型：汽车票班次、定制班次（上下车点）、快车入口、城际快车班次、包车、火车
 */
enum class ItemType(val type: String) {
    TICKET("ticket"),
    TICKET_SCHEDULE("ticket_schedule"),
    CUSTOM_QUICK_BOTTOM("custom_quick_bottom"),
    CAR_INTERCITY("car_intercity"),
    CAR_HIRE("car_hire"),
    TRAIN("train");

    companion object {
        /** The type of a value, null when none has it. */
        @JvmStatic
        fun fromValue(value: String?): ItemType? = entries.firstOrNull { it.type == value }
    }
}
