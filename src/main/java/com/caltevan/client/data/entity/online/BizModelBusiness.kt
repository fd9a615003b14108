/*
 * A Parcelable business option that holds its number, display name, a nullable list of
 * VehicleLevelInfo and a carpooled string.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class BizModelBusiness(
    var bizNo:String?=null,
    var viewName:String?=null,
   var vehicleLevels:List<VehicleLevelInfo>?=null,
    var carpooled:String?=null,
): Parcelable
