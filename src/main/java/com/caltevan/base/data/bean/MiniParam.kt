/*
 * Parcelable mini-program target: a page path plus the original id, which the CommonParam
 * constructors trim.
 */
package com.caltevan.base.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MiniParam(var jumpUrl: String, var appOriginId: String) : Parcelable
