/*
 * Shows one grid page per row, and each row holds a nested four-column list of that page's menu
 * items. convert builds a fresh child adapter for each bound page, and a tap on a cell sends that
 * cell's data to the page listener. The listener is read at tap time, so setOnPageListener works
 * whether it is called before or after pages are bound.
 */
package com.caltevan.base.widget.grid

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.caltevan.base.R
import com.caltevan.lib.layout.MostRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import griddata.GridMenuItem
import griddata.GridPage

class GridPageAdapter<T>(
    var context: Context, pageList: List<GridPage<T>>?
) : BaseQuickAdapter<GridPage<T>, BaseViewHolder>(R.layout.item_grid_page, pageList) {

    private var pageListener: OnPageListener<T>? =null

    override fun convert(holder: BaseViewHolder, item: GridPage<T>) {
        val recyclerView =holder.getView<MostRecyclerView>(R.id.item_grid_page_recycler)
        setConfig(item.items,recyclerView)
    }

    private fun setConfig(list: List<GridMenuItem<T>>?, rv: MostRecyclerView) {
        // The column count of 4 is fixed here, whatever the number of items on the page.
        val layoutManager =GridLayoutManager(context,4)
        rv.layoutManager = layoutManager
        // When a page has a null item list, no adapter is set for the inner list.
        if (list !=null){
            val gridAdapter = GridPageChildAdapter(context,list)
            // position indexes the same list that was handed to the child adapter, so
            // list[position] is the tapped item. A null pageListener makes the tap do nothing.
            gridAdapter.setOnItemClickListener { _, _, position->
                pageListener?.onChoice(list[position].data)
            }
            rv.adapter = gridAdapter
        }
    }

    fun setOnPageListener(listener: OnPageListener<T>) {
        pageListener =listener
    }

    interface OnPageListener<T> {
        fun onChoice(bean: T)
    }
}
