package com.caltevan.base.data.dao

import android.os.Parcelable
import com.caltevan.base.data.enums.ColorType
import kotlinx.parcelize.Parcelize

/**
 * 首页配色(首页配置 colorConfigs)
 */
@Parcelize
class ColorConfigs(
    var colorType: ColorType? = null,
    var color: String? = null,              //主色
    var secondColor: String? = null         //辅色(渐变起始色)
) : Parcelable
