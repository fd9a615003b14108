/*
 * Binds the search landing list of result rows, history and default-suggestion headers, and report
 * rows, matching SearchBean.itemType against SearchItemType values. The two header types share one
 * layout and differ only in icon, label and delete-button visibility. Search-tip rows share the
 * result layout but are not bound in convert. The only child clicks registered are the history
 * delete button and the whole report row.
 */
package com.caltevan.client.car.online.search.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.widget.TextView
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.SearchBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import route.SearchItemType

class HailingHistoryAdapter(data: MutableList<SearchBean>?) : BaseMultiItemQuickAdapter<SearchBean, BaseViewHolder>(data) {
    private var textSize = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setTextSize(textSize: Int) {
        this.textSize = textSize
        // Rebinds all rows so result names pick up the new size.
        notifyDataSetChanged()
    }

    init {
        addItemType(SearchItemType.NORMAL.value, R.layout.item_car_online_search)
        addItemType(SearchItemType.SEARCH_TIP.value, R.layout.item_car_online_search)
        addItemType(SearchItemType.ADDRESS_REPORT.value, R.layout.item_car_online_search_report)
        addItemType(SearchItemType.SEARCH_HISTORY.value, R.layout.item_car_online_search_title)
        addItemType(SearchItemType.SEARCH_DEFAULT.value, R.layout.item_car_online_search_title)
    }

    override fun convert(holder: BaseViewHolder, bean: SearchBean) {
        if (bean.itemType == SearchItemType.NORMAL.value) {
            // Beans without an id get the generic outline icon, and those with one get the address
            // icon.
            val icon: Int = if (bean.id == null) {
                R.mipmap.ic_settings_outlined
            } else {
                R.mipmap.car_search_address
            }
            // The address line is visible only for a non-blank snippet.
            holder.setText(R.id.online_search_name, bean.title)
                    .setText(R.id.online_search_distance, bean.getDistanceText())
                    .setGone(R.id.online_search_address, !(bean.snippet.isNullOrBlank()))
                    .setImageResource(R.id.online_search_icon, icon)
                    .setText(R.id.online_search_address, bean.snippet)
            // The size is in pixels; zero leaves the layout default.
            if (textSize > 0) {
                holder.getView<TextView>(R.id.online_search_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            BaseLibUtil.setCustomBold(holder, R.id.online_search_name)
        } else if (bean.itemType == SearchItemType.SEARCH_HISTORY.value) {
            // The history header has a fixed label and shows its delete button, which is wired for
            // child clicks.
            holder.setImageResource(R.id.search_default_icon, R.mipmap.car_default_history)
                    .setText(R.id.search_default_name, "历史记录")
                    .setGone(R.id.search_default_delete, true)
                    .addOnClickListener(R.id.search_default_delete)
            BaseLibUtil.setCustomBold(holder, R.id.search_default_name)
        } else if (bean.itemType == SearchItemType.SEARCH_DEFAULT.value) {
            // The default header takes its label from the bean and hides the delete button.
            holder.setImageResource(R.id.search_default_icon, R.mipmap.car_default_hot)
                    .setText(R.id.search_default_name, bean.title)
                    .setGone(R.id.search_default_delete, false)
        } else if (bean.itemType == SearchItemType.ADDRESS_REPORT.value) {
            // Unlike the address adapter, the whole report layout is clickable, not a single
            // button.
            holder.setText(R.id.car_online_report_title, "找不到" + bean.title + "车点？")
                    .addOnClickListener(R.id.car_online_report_layout)
        }
    }
}
