/*
 * Parcelable, mutable record of a provider's number, name and picture, all nullable strings with
 * no parsing.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ProviderInfo(

    var providerNo: String? = null,
    var providerName: String? = null,
    var providerPic: String? = null,

) : Parcelable {


}
