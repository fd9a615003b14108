/*
 * Inflates widget_car_navi_button_view into this LinearLayout when it is built from XML
 * attributes, and holds a nullable CarPackageInsureAdapter field that starts as null.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarNaviButtonViewBinding
import com.caltevan.client.car.intercity.adapter.CarPackageInsureAdapter

class CarNaviView(context: Context, attributeSet: AttributeSet):LinearLayout(context, attributeSet) {

    var adapter:CarPackageInsureAdapter? = null


    init {
        // Passing this with attachToRoot true puts the inflated views directly inside this layout,
        // so no addView call is needed.
        val binding = DataBindingUtil.inflate<WidgetCarNaviButtonViewBinding>(LayoutInflater.from(context), R.layout.widget_car_navi_button_view,
            this, true)
    }
}
