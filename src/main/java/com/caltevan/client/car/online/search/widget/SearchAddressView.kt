/*
 * A search result list with a no-data panel and an optional report row. setAddressList copies the
 * given beans into the list the adapter shows and sets the highlight text. When report support is
 * on and results exist, it appends a report row whose title depends on type. setSupportReport must
 * therefore be called before setAddressList. Taps on rows and on the panel's report button go to
 * the listener.
 */
package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarSearchAddressViewBinding
import com.caltevan.client.car.online.search.adapter.HailingAddressAdapter
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.Dip
import route.SearchItemType

class SearchAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    interface OnSearchAddressListener {
        fun onReport()
        fun onAddress(searchBean: SearchBean)

        /** 选了结果里的子点（如某个出入口）：以该子点为地址 */
        fun onSubPoiCallback(position: Int, bean: SearchBean) {
            // An out-of-range position is ignored instead of throwing.
            bean.subPoiList.getOrNull(position)?.let { onAddress(it) }
        }
    }

    val binding: WidgetCarSearchAddressViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.widget_car_search_address_view, this, true
    )
    /**
     * The same list object the adapter is built with. Clearing and refilling it changes what the
     * adapter shows after a notify.
     */
    private val addressList = ArrayList<SearchBean>()

    var listener: OnSearchAddressListener? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    var type: Int = DEFAULT_TYPE
    private var supportReport = false
    /**
     * Created in initRecyclerView during init, so it is set once construction ends.
     */
    var adapter: HailingAddressAdapter? = null

    init {
        // Every property initView uses is declared above this block, so each is initialized before
        // it runs.
        initView()
    }

    fun setOnSearchAddressListener(listener: OnSearchAddressListener?) {
        this.listener = listener
        // The adapter keeps its own listener reference, so both are updated here together.
        adapter?.setListener(listener)
    }

    fun setTypeData(type: Int) {
        this.type = type
    }

    fun setSupportReport() {
        supportReport = true
    }

    /**
     * 显示暂无数据的反馈提示布局
     */
    fun showFriendlyView(isReport: Boolean) {
        binding.hailingNoDataLayout.visibility = VISIBLE
        // The report button shows only when isReport is true; the panel itself always shows.
        binding.hailingNoDataReport.visibility = if (isReport) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * 隐藏暂无数据的反馈提示布局
     */
    fun hideFriendlyView() {
        binding.hailingNoDataLayout.visibility = GONE
    }

    /**
     * 初始化列表
     */
    fun initRecyclerView() {
        binding.searchAddressRecycler.layoutManager = LinearLayoutManager(context)
        adapter = HailingAddressAdapter(context, addressList)
        // position indexes addressList, which may end with the appended report row.
        adapter?.setOnItemChildClickListener { position: Int, tag: Int ->
            if (tag == HailingAddressAdapter.TAG_CLICK_ADDRESS) {
                listener?.onAddress(addressList[position])
            } else if (tag == HailingAddressAdapter.TAG_CLICK_REPORT) {
                if (listener != null) listener!!.onReport()
            }
        }
        binding.searchAddressRecycler.adapter = adapter
    }

    /**
     * 初始化视图
     */
    fun initView() {
        RxViewUtils.clicks(binding.hailingNoDataReport) {
            if (listener != null) listener!!.onReport()
        }
        initRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAddressList(searchText: String, list: MutableList<SearchBean>) {
        addressList.clear()
        addressList.addAll(list)
        adapter?.setHighLight(searchText)
        // Empty results get no report row. For 3 results with report support on, the list holds 4
        // rows, with the report row last.
        if (supportReport && list.isNotEmpty()) {
            val bean = SearchBean().apply {
                customType = SearchItemType.ADDRESS_REPORT.type
                // The title is 上 for DEFAULT_TYPE (0) and 下 for any other type.
                title = if (this@SearchAddressView.type == DEFAULT_TYPE) "上" else "下"
            }
            addressList.add(bean)
        }
        // The whole list was replaced, so everything is redrawn.
        adapter?.notifyDataSetChanged()
    }

    fun setLargeFont() {
        // 19 dp, converted to pixels, is passed to the adapter.
        adapter?.setTextSize(Dip.dip2px(19))
    }

}
