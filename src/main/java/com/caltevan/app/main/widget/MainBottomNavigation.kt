/*
 * Draws the main bottom navigation as a RecyclerView grid with one column per item. The adapter
 * and this widget share one items list. setData refills that list and then selects the first item.
 * updateSelect moves the highlight only for the MY and FIRST_PAGE tabs, but it reports every
 * in-range position to the listener. Touches on the grid go through MainBottomTouchListener, which
 * is handed this widget.
 */
package com.caltevan.app.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.caltevan.app.main.adapter.MainBottomAdapter
import com.caltevan.base.data.enums.TabType
import com.caltevan.gz.ticket.R
import com.zh.carbyticket.databinding.WidgetTicketMainBottomBinding
import n2.NavItem
import w2.MainBottomTouchListener

@SuppressLint("ViewConstructor")
class MainBottomNavigation(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs){

    /**
     * Built over the same items list, so changes to items show up after a notify call.
     */
    var adapter:MainBottomAdapter?=null
    val items = ArrayList<NavItem>()
    /**
     * Inflated in init and attached to this FrameLayout.
     */
    val binding: WidgetTicketMainBottomBinding
    var itemSelectedListener:OnItemSelectedListener?=null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.widget_ticket_main_bottom, this, true)

        adapter = MainBottomAdapter(context,items)

        // The touch listener gets this widget, so touches can be routed back to updateSelect.
        binding.mainBottomRecycler.addOnItemTouchListener(MainBottomTouchListener(this))
        binding.mainBottomRecycler.adapter = adapter
    }

    /**
     * Returns the first selected index. It returns 0 when nothing is selected, which looks the
     * same as the first tab being selected.
     */
    fun getSelectedPosition():Int{
        items.forEachIndexed{position,value ->
            if (value.isSelected){
                return position
            }
        }
        return 0
    }

    /**
     * 设置数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<NavItem>){
        // GridLayoutManager requires at least one span
        binding.mainBottomRecycler.layoutManager = GridLayoutManager(context,data.size.coerceAtLeast(1))//设置个数
        // The list is refilled rather than replaced, so the adapter keeps the same list reference.
        items.clear()
        items.addAll(data)
        // A non-empty list goes through updateSelect(0), which also fires the listener. An empty
        // list only refreshes the adapter.
        if (items.size>0){
            updateSelect(0)
        }else{
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 设置监听器
     */
    fun setOnItemSelectedListener(itemSelectedListener: OnItemSelectedListener){
        this.itemSelectedListener=itemSelectedListener
    }


    /**
     * 更新状态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelect(position:Int){
        // Positions at or past the end are ignored, with no highlight change and no callback.
        if (items.size>position){
            val type = items[position].getCode()
            //当前选中的是我的或者首页时进行状态更新
            if (type == TabType.MY.code() || type == TabType.FIRST_PAGE.code()){
                // Exactly one item ends up selected: the one at position.
                items.forEachIndexed{index,value->
                    value.setSelected(index==position)
                }
                adapter?.notifyDataSetChanged()
            }
            // Fires for every in-range position, including tabs whose highlight did not change.
            itemSelectedListener?.onItemSelected(type,items[position])
        }
    }


    /**
     * Receives the tab code and the NavItem for each selection.
     */
    interface OnItemSelectedListener{
        fun onItemSelected(type:String, item:NavItem)
    }



}
