package com.caltevan.client.data.entity.car

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IntercitySite(
    var siteName: String? = null,
    var siteAlis: String? = null,
    var scenePicture: String? = null,
    var serviceAreaNo: String? = null,
    var lat: String? = null,
    var lng: String? = null,
    var siteAddress: String? = null,
    var isCheck: Boolean = false,
    var highlight: String? = null
): Parcelable {
    // Prefers the alias, falls back to the site name, then to an empty string
    fun getDisplayName(): String {
        return siteAlis ?: siteName ?: ""
    }
}
