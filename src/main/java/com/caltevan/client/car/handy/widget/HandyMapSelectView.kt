/*
 * A vertical, centred LinearLayout that inflates an icon-and-text layout into itself and exposes
 * setters for both; SimpleSqueezeBehavior positions instances of it and changes their height.
 */
package com.caltevan.client.car.handy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetHandyMapSelectBinding

/**
 * 地图选择自定义View
 * 封装图标和文字的垂直布局
 */
class HandyMapSelectView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout during
     * construction.
     */
    var binding: WidgetHandyMapSelectBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.widget_handy_map_select,
        this,
        true
    )

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

    }

    /**
     * 设置图标资源（从资源库中获取）
     */
    fun setIconResource(@DrawableRes resId: Int) {
        binding.locationIcon.setImageResource(resId)
    }

    /**
     * 设置文字
     */
    fun setText(text: String) {
        binding.locationText.text = text
    }

}
