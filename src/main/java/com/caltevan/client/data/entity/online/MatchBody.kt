/*
 * Parcelable data class wrapping one nullable matched string, with equality and copy.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchBody(var matched: String? = null) : Parcelable
