/*
 * A LinearLayout that inflates the create-order notice layout into itself and lets the host set
 * the notice text.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.IncludeCarCreateNotifyBinding

class NotifyShift(context: Context) : LinearLayout(context) {

    private val binding: IncludeCarCreateNotifyBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_car_create_notify, this, true)

    fun setNotifyText(notifyStr:String){
        // The safe calls mean nothing happens if the binding or its text view is null.
        binding?.carCreateNotifyText?.apply {
            this.text = notifyStr
        }
    }
}
