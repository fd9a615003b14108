/*
 * Holds a service-package benefit's name and icon path, which can be read from outside, along with
 * a private type and description.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ServicePackageBenefitInfo(val name: String? = null,
                                val iconPath: String? = null,
                                private val type: String? = null,
                                private val describe: String? = null
                                ): Parcelable {
}
