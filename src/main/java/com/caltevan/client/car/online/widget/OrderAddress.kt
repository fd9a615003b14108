/*
 * Shows an order's route summary: departure time, start and end places with icons chosen by place
 * type, and carpool status with a passenger count. The two-argument constructor inflates the
 * layout and binds the five views. The one-argument constructor does neither, so setDetailData
 * works only on instances built with the two-argument constructor.
 */
package com.caltevan.client.car.online.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.OrderDetailResult
import com.caltevan.lib.util.DateUtil
import com.caltevan.lib.widget.TextImage

open class OrderAddress: LinearLayout {
    lateinit var timeView: TextImage
    lateinit var startView: TextImage
    lateinit var endView: TextImage
    lateinit var carpoolView: TextView
    lateinit var countView: TextImage

    constructor(context: Context, set: AttributeSet?): super(context, set) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_address, this, true)
        timeView = findViewById(R.id.widget_online_detail_time)
        startView = findViewById(R.id.widget_online_detail_start)
        endView = findViewById(R.id.widget_online_detail_end)
        carpoolView = findViewById(R.id.widget_online_detail_carpool)
        countView = findViewById(R.id.widget_online_detail_count)
    }

    constructor(context: Context): super(context)

    fun setDetailData(result: OrderDetailResult) {
        startView.setText(result.originPlace)
        val srcType = result.originPlaceType
        // A type of "self" picks the blue dot; any other value, including null, picks the
        // alternate one.
        startView.setIcon(if (srcType == "self") R.drawable.cyclic_blue else R.drawable.cyclic_green_ext)
        endView.setText(result.destination)
        var destType = result.destinationType
        endView.setIcon(if (destType == "self") R.drawable.cyclic_orange else R.drawable.cyclic_orange_ext)
        // Booked orders show the expected departure time and other orders show the order time. A
        // null time becomes an empty string before formatting.
        var departString = if (result.isOrderBooking) {
            if (result.expectedDepartTime != null)
                result.expectedDepartTime
            else
                ""
        } else {
            if (result.orderTime != null)
                          result.orderTime
                      else
                          ""
        }
        // Converts from a year-month-day pattern with seconds into a pattern with Chinese date
        // units and no seconds.
        departString = DateUtil.getDateTime(departString,"yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm")
        timeView.setText(departString)

        // The carpool views appear only for carpool orders that are not yet settled. Every call
        // sets both branches' visibility, so a reused view never keeps stale carpool state.
        if (result.isHasCarpool && !result.isSettlement) {
            carpoolView.visibility = View.VISIBLE
            carpoolView.text = if (result.isCarpool) "拼车" else "拼车中"
            // A null capacity shows "1", while a capacity of 3 shows "3人".
            countView.setText(if (null == result.capacity) "1" else "${result.capacity}人")
            countView.visibility = View.VISIBLE
        }
        else {
            carpoolView.visibility = View.GONE
            countView.visibility = View.GONE
        }
    }
}
