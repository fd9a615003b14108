/*
 * Parcelable H5 target: a fixed URL, arousal type, a "1"/"0" head flag and a title.
 */
package com.caltevan.base.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class H5Param(val jumpUrl: String, var appArousalType: String, var isHead: String?, var title: String?) : Parcelable
