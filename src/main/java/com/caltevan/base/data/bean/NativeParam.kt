/*
 * Parcelable native-page target; only pageType and pushCustomType must be given, extra defaults to
 * an empty string and every other field to null.
 */
package com.caltevan.base.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class NativeParam(var pageType: String, var pushCustomType: String?, var bizTabCode: String? = null, var bizTypeCode: String? = null,
                  var switchCode: String? = null, var title: String? = null, var extra: String? = "") : Parcelable
