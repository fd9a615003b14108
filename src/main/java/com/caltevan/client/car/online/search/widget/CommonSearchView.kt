/*
 * A row of shortcuts above the search list: home, work and pick on map. Both constructors wire
 * taps to the listener, and the tap handlers read the listener and addresses only when tapped, so
 * these can be set after construction. setCommonAddress stores the two addresses and passes each
 * to its CommonAddressView. setTypeData shows the map entry only for type 1.
 */
package com.caltevan.client.car.online.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarCommonSearchViewBinding
import com.caltevan.client.util.RxViewUtils
import route.AddressType

class CommonSearchView : LinearLayout {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Property initializers run before either constructor body, so binding exists when
     * bindClickListeners runs.
     */
    val binding: WidgetCarCommonSearchViewBinding = DataBindingUtil.inflate(
        LayoutInflater
            .from(context), R.layout.widget_car_common_search_view, this, true
    )

    constructor(context: Context) : super(context) {
        bindClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        bindClickListeners()
    }

    /**
     * It is read inside the click lambdas at tap time, so it can be assigned after construction.
     * While it is null, taps do nothing.
     */
    var listener: SearchDefaultView.OnSearchDefaultListener? = null
    /**
     * Null until setCommonAddress runs. A home tap before that passes null to onCommon.
     */
    var homeAddress: CommonAddressResultG? = null
    var workAddress: CommonAddressResultG? = null

    fun bindClickListeners() {
        RxViewUtils.clicks(binding.searchDefaultHome) {
            // Clicks count only while the entry is visible and a listener is set. Without an address
            // the listener gets null (it then opens the address setting).
            if (binding.searchDefaultHome.visibility == View.VISIBLE && listener != null) listener!!.onCommon(
                homeAddress,
                AddressType.HOME
            )
        }
        RxViewUtils.clicks(binding.searchDefaultWork) {
            // Same rule as home, passing workAddress with AddressType.WORK.
            if (binding.searchDefaultWork.visibility == View.VISIBLE && listener != null) listener!!.onCommon(
                workAddress,
                AddressType.WORK
            )
        }

        RxViewUtils.clicks(binding.searchDefaultMap) {
            // The map entry is visible only after setTypeData(1), so map taps count only in that
            // case.
            if (binding.searchDefaultMap.visibility == View.VISIBLE && listener != null) listener!!.onMap()
        }
    }

    fun setCommonAddress(homeAddress: CommonAddressResultG, workAddress: CommonAddressResultG) {
        this.homeAddress = homeAddress
        this.workAddress = workAddress
        binding.searchDefaultHome.setCommonAddress(homeAddress)
        binding.searchDefaultWork.setCommonAddress(workAddress)
    }

    fun setTypeData(type: Int) {
        // Type 1 shows the map entry; DEFAULT_TYPE (0) and any other value hide it.
        binding.searchDefaultMap.visibility = if (type == 1) View.VISIBLE else View.GONE
    }

}
