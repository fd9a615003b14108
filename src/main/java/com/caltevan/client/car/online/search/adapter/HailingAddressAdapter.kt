/*
 * Binds search results into a multi-type list of address rows, search-tip rows and "report missing
 * point" rows, chosen by SearchBean.itemType. Callers push display state through setTextSize and
 * setHighLight. setOnItemChildClickListener turns child-view clicks into a position plus
 * TAG_CLICK_ADDRESS or TAG_CLICK_REPORT. setListener receives sub-POI tab picks made inside
 * address rows. convert reads highlightText, textSize and listener on every bind, so changes reach
 * a row only when it is bound again.
 */
package com.caltevan.client.car.online.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.client.car.online.search.widget.SearchAddressView
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.widget.TabAlter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HailingAddressAdapter(var context: Context, data: List<SearchBean>?) : BaseMultiItemQuickAdapter<SearchBean, BaseViewHolder>(data) {
    private var textSize = 0
    private var highlightText: String = ""

    init {
        // 0: address, 1: search tip, 2: address report
        addItemType(0, R.layout.item_car_online_address)
        addItemType(1, R.layout.item_car_online_search_tip)
        addItemType(2, R.layout.item_car_online_search_report)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTextSize(textSize: Int) {
        this.textSize = textSize
        // Rebinds every row so the new size is applied at once.
        notifyDataSetChanged()
    }

    fun setHighLight(searchText: String) {
        // No refresh happens here, so the highlight shows only on rows bound after this call; it
        // must be set before the list is refreshed to affect rows already on screen.
        highlightText = searchText
    }

    private var listener: SearchAddressView.OnSearchAddressListener? = null

    /**
     * 行内点击：地址行回传 TAG_CLICK_ADDRESS，"找不到车点"行回传 TAG_CLICK_REPORT。
     */
    fun setOnItemChildClickListener(listener: (position: Int, tag: Int) -> Unit) {
        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                when (view.id) {
                    R.id.online_address_layout -> listener(position, TAG_CLICK_ADDRESS)
                    R.id.car_online_report_report -> listener(position, TAG_CLICK_REPORT)
                }
            }
        })
    }

    companion object {
        const val TAG_CLICK_ADDRESS = 0
        const val TAG_CLICK_REPORT = 1
    }

    fun setListener(listener: SearchAddressView.OnSearchAddressListener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, bean: SearchBean) {
        if (bean.itemType == 0) {
            holder.setImageResource(R.id.online_address_icon, if (bean.isSelfed) R.mipmap.ic_settings_outlined_ext else R.mipmap.ic_settings_outlined)
            // The search text is split into single-character strings, which are passed as the list
            // of terms to mark in the title.
            val nameSpanned: SpannableString = TextUtil.getSpannableStrings(context, bean.title, highlightText.toCharArray().map { it.toString() }.toMutableList(), R.color.blue_text_8)
            if (nameSpanned.isBlank()) {
                holder.setText(R.id.online_address_name, bean.title)
            } else {
                holder.setText(R.id.online_address_name, nameSpanned)
            }
            // The description view is visible only when snippet has non-blank text, because
            // setGone's flag means visible.
            holder.setText(R.id.online_address_des, bean.snippet)
                    .setGone(R.id.online_address_des, !(bean.snippet.isNullOrBlank()))
                    .setText(R.id.online_address_distance, bean.getDistanceText())
                    .addOnClickListener(R.id.online_address_layout)
                    .addOnClickListener(R.id.online_address_tab_alter)

            val tapAlter = holder.getView<TabAlter>(R.id.online_address_tab_alter)
            // Sub-POI tabs appear only when the bean has sub-points, and each tab is labelled with
            // its subName. Picking one marks the bean's alter as closed. It then passes the value
            // TabAlter reports, or 0 when that is null, to the listener along with the bean.
            if (bean.subPoiList.size > 0) {
                tapAlter.visibility = View.VISIBLE
                tapAlter.setAlterList(false, bean.subPoiList.map {
                    TabBean(it.subName)
                }.toMutableList()) {
                    bean.isAlterClose = true
                    listener?.onSubPoiCallback(it
                            ?: 0, bean)
                }
            } else {
                tapAlter.visibility = View.GONE
            }
            // Zero means no size was set, so the layout's own text size stays; the value is in
            // pixels.
            if (textSize > 0) {
                holder.getView<TextView>(R.id.online_address_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
        } else if(bean.itemType==2){
            // Report rows only put the bean title into a fixed prompt, and clicks on the report
            // button are dispatched as TAG_CLICK_REPORT. Item type 1 rows get no binding here.
            holder.setText(R.id.car_online_report_title, "找不到" + bean.title + "车点？")
                .addOnClickListener(R.id.car_online_report_report)
        }
    }
}
