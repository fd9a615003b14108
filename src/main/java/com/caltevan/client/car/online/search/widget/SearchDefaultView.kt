/*
 * Shows the default content of an address search: an optional CommonSearchView header followed by
 * a list with a history section, a suggestions section and an optional report entry.
 * setHistoryList and setDefaultList store their input and rebuild allPoints through refreshItems,
 * which puts a titled marker item before each non-empty section. Taps on an item's address or
 * remove child are passed to OnSearchDefaultListener, which is also handed to the header.
 * setTypeData and setSupportReport only change fields, so they take effect at the next refresh.
 */
package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import com.caltevan.base.data.global.CommonAddressResultG
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarSearchDefaultViewBinding
import com.caltevan.client.car.online.search.adapter.HailingHistoryAdapter
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.lib.util.Dip
import route.AddressType
import route.SearchItemType

class SearchDefaultView : LinearLayout {

	private val binding: WidgetCarSearchDefaultViewBinding

	var allPoints: MutableList<SearchBean> = mutableListOf()
	private val historyList: MutableList<SearchBean> = mutableListOf()
	private val defaultList: MutableList<SearchBean> = mutableListOf()
	var adapter: HailingHistoryAdapter? = null
	var listener: OnSearchDefaultListener? = null

	var type: Int = 1
	var headView: CommonSearchView? = null
	var attrs: AttributeSet? = null
	private var showHeadView: Boolean = true
	private var supportReport = false

	constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
		// Stored before initView runs, because initView reads this field to decide whether to add
		// the header.
		this.attrs = attrs
		binding = DataBindingUtil.inflate(
			LayoutInflater.from(context),
			R.layout.widget_car_search_default_view,
			this, true
		)
		initView()

	}

	private fun initView() {
		binding.searchDefaultRecycler.layoutManager = LinearLayoutManager(context)
		adapter = HailingHistoryAdapter(allPoints)
		binding.searchDefaultRecycler.addOnItemTouchListener(object : OnItemTouchListener {
			override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
				return false
			}

			override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

			override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
		})
		// A tap on the address child looks up the item in allPoints by adapter position. A tap on
		// the remove child reports onRemoveCache with no position.
		adapter?.setOnItemChildClickListener { _, view, position ->
			when (view.id) {
				R.id.search_history_item_remove -> {
					listener?.onRemoveCache()
				}
				R.id.search_history_item_address -> {
					val poi = allPoints[position]
					listener?.onAddress(poi)
				}
			}
		}
		binding.searchDefaultRecycler.adapter = adapter

		//是否显示头部view
		if (attrs != null) {
			// sdv_head defaults to true, so the header is shown unless the layout turns it off.
			// Without the header, headView stays null and the header parts of setCommonAddress,
			// setTypeData and setOnSearchDefaultListener do nothing.
			val ta = context.obtainStyledAttributes(attrs, R.styleable.SearchDefaultView, 0, 0)
			showHeadView =
				ta.getBoolean(R.styleable.SearchDefaultView_sdv_head, true)
			ta.recycle()
		}
		if (showHeadView) {
			headView = CommonSearchView(context)
			adapter?.addHeaderView(headView)
		}
	}

	/**
	 * Rebuilds allPoints from scratch. With 2 history items, 3 default items and supportReport
	 * set, it holds 8 entries: history marker, 2 items, default marker, 3 items, report entry. The
	 * default-section title and the report entry's title depend on whether type is 0.
	 */
	@SuppressLint("NotifyDataSetChanged")
	fun refreshItems() {
		allPoints.clear()
		if (historyList.isNotEmpty()) {
			val history = SearchBean()
			history.customType = SearchItemType.SEARCH_HISTORY.type
			history.title = "历史记录"
			allPoints.add(history)
			allPoints.addAll(historyList)
		}
		if (defaultList.isNotEmpty()) {
			val default = SearchBean()
			default.customType = SearchItemType.SEARCH_DEFAULT.type
			default.title = if (type == 0) "附近地点" else "热门推荐"
			allPoints.add(default)
			allPoints.addAll(defaultList)
		}
		if (supportReport) {
			val supportReport = SearchBean()
			supportReport.customType = SearchItemType.ADDRESS_REPORT.type
			supportReport.title = if (type == 0) "上" else "下"
			allPoints.add(supportReport)
		}
		adapter?.notifyDataSetChanged()
	}

	fun setHistoryList(list: List<SearchBean>) {
		historyList.clear()
		historyList.addAll(list)
		refreshItems()
	}

	fun setDefaultList(list: List<SearchBean>) {
		defaultList.clear()
		defaultList.addAll(list)
		refreshItems()
	}

	fun setCommonAddress(homeAddress: CommonAddressResultG, workAddress: CommonAddressResultG) {
		headView?.setCommonAddress(homeAddress, workAddress)
	}

	/**
	 * In this class only onAddress and onRemoveCache are raised; the same listener also goes to
	 * headView when it exists.
	 */
	fun setOnSearchDefaultListener(listener: OnSearchDefaultListener?) {
		this.listener = listener
		headView?.listener = listener
	}

	/**
	 * type also picks the section titles, but allPoints is not rebuilt here, so this should be
	 * called before the lists are set.
	 */
	fun setTypeData(type: Int) {
		this.type = type
		headView?.setTypeData(type)
	}

	/**
	 * Only sets the flag; the report entry appears at the next refreshItems, which setHistoryList
	 * or setDefaultList trigger.
	 */
	fun setSupportReport() {
		supportReport = true
	}

	/**
	 * 19dp is converted to pixels before it is passed to the adapter.
	 */
	fun setLargeFont() {
		adapter?.setTextSize(Dip.dip2px(19))
	}

	interface OnSearchDefaultListener {
		fun onAddress(poi: SearchBean)
		fun onCommon(itemGo: CommonAddressResultG?, type: AddressType)
		fun onReport()
		fun onMap()
		fun onRemoveCache()
	}
}
