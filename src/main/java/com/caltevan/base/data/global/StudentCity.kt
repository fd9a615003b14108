/*
 * Parcelable list of the cities where the student discount applies.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 学生优惠区间城市
 */
@Parcelize
class StudentCity(
    var list: List<StudentCityItem>? = null
) : Parcelable {

    /**
     * One city, known only by its name.
     */
    @Parcelize
    class StudentCityItem(
        var cityName: String? = null
    ) : Parcelable
}
