/*
 * A fragment pager for changing a ticket, with one IntercityChangeFragment per date. Each fragment
 * gets the order details and its own date as arguments.
 */
package com.caltevan.client.widget.calendar

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import k4.IntercityChangeFragment

/**
 *  文件名：CarChangeAdapter
 * 描    述: 汽车改签日期
 */
class CarChangeAdapter(fm: FragmentManager?, var orderNo: String, var productNo: String, var changeTip: String,
                       private val ticketNos: Array<String?>, var data: List<String>, var initData: String?
                       , var isHasSeatNo: Boolean, var feePercent: String?) : FragmentStatePagerAdapter(fm!!) {
    /**
     * Holds the fragment from the latest getItem call, which may be a neighboring page rather than
     * the visible one.
     */
    var fragment: IntercityChangeFragment? = null

    override fun getItem(position: Int): Fragment {
        var selectDate: String?
        selectDate = try {
            // An out-of-range position falls back to an empty date instead of throwing.
            data[position]
        } catch (e: Exception) {
            ""
        }

        fragment = IntercityChangeFragment()

        //第一次进来是展示修改了的那个日期
        // Every page gets arguments of its own, for its own date.
        val argBundle = Bundle()
        argBundle.putString("orderNo", orderNo)
        argBundle.putString("productNo", productNo)
        argBundle.putStringArray("ticketNos", ticketNos)
        argBundle.putString("selectDate", selectDate)
        argBundle.putString("changeTip", changeTip)
        argBundle.putBoolean("isHasSeatNo", isHasSeatNo)
        argBundle.putString("feePercent", feePercent)
        fragment?.setArguments(argBundle)
        return fragment!!
    }

    override fun getCount(): Int {
        // The page count equals the number of dates, matching the tabs built from the same list.
        return data.size
    }


}
