package com.caltevan.client.data.entity.car

/**
 * 城际城市选择项的类型；code 为 CarCityResult 的 customType / urban 取值。
 */
enum class CarCityType(val code: String) {
    CITY("CITY"),
    AREA("AREA"),
    STATION("STATION"),
    SITE("SITE")
}
