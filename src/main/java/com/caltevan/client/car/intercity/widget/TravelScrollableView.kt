/*
 * Shows a horizontally paged list of trips in a ViewPager2 with a row of dot indicators below it.
 * initView runs from init, creating the ScrollableViewAdapter over the pages list and hooking a
 * page-change callback. setPageData refills pages in place, refreshes the adapter and rebuilds the
 * dots, and every page selection rebuilds them again for the new position. Clicks on a card's
 * location, code and root views are routed to one OnTravelListener, with either the whole trip or
 * just its order number.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetScrollableViewBinding
import com.caltevan.client.data.entity.car.QuickLatestTripResult
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.JvmOverloads

/**
 * 行程模块,viewpager+指示器
 */
class TravelScrollableView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetScrollableViewBinding
    /**
     * Refilled in place and never reassigned, since this is the list passed to the adapter in
     * initView.
     */
    private val pages = arrayListOf<QuickLatestTripResult>()
    /**
     * Kept in step with the children of indicatorsLayout: updateIndicators clears and refills both
     * together.
     */
    private var indicatorViews = arrayListOf<View>()
    private var adapter:ScrollableViewAdapter?=null
    private var listener: OnTravelListener? = null
    init {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_scrollable_view,
            this,
            true,
            null
        )
        initView()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setPageData (list: List<QuickLatestTripResult>){
        pages.clear()
        pages.addAll(list)
        adapter?.notifyDataSetChanged()
        if((adapter?.itemCount?: 0) > 1){
            binding.indicatorsLayout.visibility = VISIBLE
        }else{
            binding.indicatorsLayout.visibility = GONE
        }
        updateIndicators(binding.viewPager.getCurrentItem())
    }

    /**
     * Rebuilds every dot from scratch on each call instead of restyling existing views; all dots
     * are dip2px(5) tall with dip2px(5) margins on both sides, and only the active one is wider at
     * dip2px(8).
     */
    private fun updateIndicators(currentPosition: Int) {
        binding.indicatorsLayout.removeAllViews()
        indicatorViews.clear()
        // The range is empty when the adapter is null or has no items, so the row ends up with no
        // children.
        for (i in 0..<(adapter?.itemCount?: 0)) {
            val indicator = View(context)
            val params: MarginLayoutParams
            if (i == currentPosition) {
                // 当前页指示器（选中状态）
                params = LayoutParams(Dip.dip2px(8), Dip.dip2px(5)) // 宽度更长
                params.setMargins(Dip.dip2px(5), 0, Dip.dip2px(5), 0)
                indicator.layoutParams = params
                indicator.setBackgroundResource(R.drawable.indicator_active)
            } else {
                // 普通指示器（未选中状态）
                params = LayoutParams(Dip.dip2px(5), Dip.dip2px(5))
                params.setMargins(Dip.dip2px(5), 0, Dip.dip2px(5), 0)
                indicator.layoutParams = params
                indicator.setBackgroundResource(R.drawable.indicator_inactive)
            }

            binding.indicatorsLayout.addView(indicator)
            indicatorViews.add(indicator)
        }
    }
    fun initView() {
        adapter= ScrollableViewAdapter(pages)
        adapter?.setOnItemChildClickListener { _, v, position ->
            val data = pages.getOrNull(position) ?: return@setOnItemChildClickListener
            // Location hands over the whole trip, while code and root pass only orderNo, which may
            // be null.
            when(v.id){
                R.id.v_travel_location->{
                    listener?.onLocation(data)
                }
                R.id.v_travel_code->{
                    listener?.onCode(data.orderNo)
                }
                R.id.v_travel_root->{
                    listener?.onDetail(data.orderNo)
                }
            }
        }
        binding.viewPager.adapter = adapter
        // 监听页面选中状态
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Selecting a page rebuilds all dots so the active style follows the new position.
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.viewPager.offscreenPageLimit = 1 // 预加载页数，保持平滑
    }
    fun setTravelListener(listener: OnTravelListener){
        this.listener=listener

    }
    interface OnTravelListener{
        fun onLocation(data: QuickLatestTripResult)
        fun onCode(orderNo:String?)
        fun onDetail(orderNo:String?)

    }
    class ScrollableViewAdapter(list:List<QuickLatestTripResult>):BaseQuickAdapter<QuickLatestTripResult, BaseViewHolder>
        (R.layout.widget_car_travel_order,list){
        /**
         * Binds one trip card: registers the three click targets, shows the state text in the trip
         * state's colour, and fills the date, addresses, place line and optional seat line.
         */
        override fun convert(holder: BaseViewHolder, item: QuickLatestTripResult) {
            val color = item.tripState.color
            val isShowLocation= !item.latitude.isNullOrBlank()&&!item.longitude.isNullOrBlank()
            holder.addOnClickListener(R.id.v_travel_code,R.id.v_travel_location,R.id.v_travel_root)
                .setGone(R.id.v_travel_location,isShowLocation)
                .setText(R.id.tv_travel_state,item.tripState.text)
                .setTextColor(R.id.tv_travel_state,color)
                .setText(R.id.tv_travel_date,item.departureDate.toString() + "")
                .setText(R.id.tv_travel_start_address,item.startAddress)
                .setText(R.id.tv_travel_end_address,item.endAddress)
                .setGone(R.id.v_travel_code,item.codeStatus=="")

            item.bindCallback(TripHolderCallback(holder))
            // The label prefix is five characters long, so the span range 0 to 5 greys exactly the
            // label and leaves the place value in the default colour.
            holder.getView<TextView>(R.id.tv_travel_place).let {
                var value=item.place
                value= "上车地点：" + value
                val spannable = SpannableString(value)
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, 0)
                it.text = spannable
            }
            (item.seats?.isNotEmpty()?:false).let { hasSeat ->
                holder.getView<TextView>(R.id.tv_travel_seat).let {
                    it.visibility=if (hasSeat) View.VISIBLE else View.GONE
                    if (hasSeat){
                        var value=item.seats?.joinToString(" ") { seat -> seat }
                        value= "座位号码：" + value
                        val spannable = SpannableString(value)
                        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, 0)
                        it.text = spannable
                    }
                }

            }
            // Applies BaseLibUtil's custom bold to the date, addresses, state and both time views
            // of the card.
            BaseLibUtil.setCustomBold(holder,R.id.tv_travel_date)
            BaseLibUtil.setCustomBold(holder,R.id.tv_travel_start_address)
            BaseLibUtil.setCustomBold(holder,R.id.tv_travel_end_address)
            BaseLibUtil.setCustomBold(holder,R.id.tv_travel_state)
            BaseLibUtil.setCustomBold(holder,R.id.tv_travel_drv_time)
            BaseLibUtil.setCustomBold(holder,R.id.tv_travel_departure_time)
        }
    }

}
