/*
 * Shows the rules for a booked shift in three tabs: the usage agreement, the booking notice, and
 * the refund and change rules. The tabs are built from the shiftDetail passed in the extras, and
 * the pager opens on the tab named by "position". Only the third tab gets the departure
 * coordinates. Without a shiftDetail the tabs are never set up.
 */
package com.caltevan.client.car.intercity

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarProtocolBinding
import com.caltevan.client.data.entity.car.QuickShiftDetailResult
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarPresenter
import com.caltevan.client.mvp.BaseCarView
import com.caltevan.client.mvp.BlankPresenter

import model.HireModel

/**
 * @Description: 用车协议
 */
class IntercityProtocolActivity : BaseCarActivity<BlankPresenter, ActivityCarProtocolBinding>(),BaseCarView{
    private var shiftDetail: QuickShiftDetailResult? = null
    private var position = 0
    private var fromLatitude:String?=null
    private var fromLongitude:String?=null
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_protocol)
        intent.extras?.apply {
            // A missing extra gives null, and then the tab setup below is skipped.
            shiftDetail = this.getSerializable("shiftDetail") as QuickShiftDetailResult?
            position = getInt("position")
            fromLatitude = getString("fromLatitude")
            fromLongitude = getString("fromLongitude")
        }
        shiftDetail?.let {
            // The second argument 0, 1 or 2 picks the page, and it must match the order of titles
            // below. Only page 2 gets fromLatitude and fromLongitude; the others get null.
            val fragments= arrayListOf<Fragment>(ProtocolFragment.newInstance(it,0,null,null), ProtocolFragment.newInstance(it,1,null,null), ProtocolFragment.newInstance(it,2,fromLatitude,fromLongitude))
            val titles = arrayOf("用车协议", "预订须知","退改签规则")
            mDataBinding.vProtocolTab.run {
                initTab(this@IntercityProtocolActivity, fragments, *titles)
                // Runs after initTab, so the tabs exist by the time the page is selected.
                setCurrentItem(position)
                setTabSelectColor(ContextCompat.getColor(this@IntercityProtocolActivity, R.color.blue_8), ContextCompat.getColor(this@IntercityProtocolActivity, R.color.text_dim))
            }
        }

    }

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(this, this, HireModel())
    }

}
