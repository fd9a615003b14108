/*
 * Shows an insurance notice row and opens a FreeInsuranceDialog for the current city number when
 * the row is clicked. The city number must be set, through setCityNo or the field, before a click
 * has any effect.
 */
package com.caltevan.client.car.online.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetHailingFreeInsureBinding
import com.caltevan.client.util.RxViewUtils
import kotlin.jvm.JvmField

class FreeInsureView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<WidgetHailingFreeInsureBinding>(LayoutInflater.from(context), R.layout.widget_hailing_free_insure,this,true)

    @JvmField
    var cityNo :String = ""
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    fun setCityNo(cityNo: String) {
        this.cityNo = cityNo
    }

    init {
        RxViewUtils.clicks(binding.freeInsureLayout) {
            // cityNo starts as an empty string, and while it is still empty a click opens nothing.
            if (cityNo.isNotEmpty()) {
                FreeInsuranceDialog(context, cityNo).show()
            }

        }
    }
}
