/*
 * A Parcelable data class that wraps one nullable content string and gets generated equals and
 * copy.
 */
package com.caltevan.client.data.entity.online

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentBody(
    var content: String? = null,
):Parcelable
