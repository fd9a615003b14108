package com.caltevan.base.data.global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 行政区
 */
@Parcelize
class Region : Parcelable
