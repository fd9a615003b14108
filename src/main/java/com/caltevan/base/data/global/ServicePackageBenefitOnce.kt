/*
 * Describes a single service-package benefit, with its type, icon, description and insurance list.
 * The code, product id and timestamps are kept private.
 */
package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ServicePackageBenefitOnce(
        private val code: String? = null,
        val name: String? = null,
        val type: String? = null,
        val iconPath: String? = null,
        val describe: String? = null,
        private val productId: String? = null,
        private val updateTime: String? = null,
        private val createTime: String? = null,
        val insurances: List<ServicePackageInsuranceInfo>? = null,
        val data: String? = null
): Parcelable {
}
