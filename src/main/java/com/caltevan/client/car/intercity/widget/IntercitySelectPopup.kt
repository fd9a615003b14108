/*
 * Shows a full-screen picker in which a panel, starting a third of the way down, lists selectable
 * items beside a column of tabs. Tapping a type 0 item toggles it in selectedTimes, keyed by its
 * position in sourceItems. refreshSelectFlow then redraws one removable chip per entry, and
 * tapping a tab scrolls the list to the matching type 1 item. Clear empties the map, while ensure
 * passes the picks to OnSelectTimeListener in selection order and dismisses the popup. sourceItems
 * and tabItems start empty and nothing here fills them, so content must come in through these
 * public lists.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.base.util.BaseLibUtil
import com.caltevan.base.util.RxViewUtils
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ModelCarSelectTimeBinding
import com.caltevan.car.client.databinding.PopupCarSelectBinding
import com.caltevan.client.car.intercity.adapter.IntercitySourceAdapter
import com.caltevan.client.car.intercity.adapter.IntercityTabAdapter
import com.caltevan.lib.inter.OnChoiceListener
import com.caltevan.lib.util.AppUtil
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import e5.IntercitySelectItem
import e5.IntercityTabItem

/**
 * Both sizes are MATCH_PARENT, so the window covers the screen, and taps on vSelectRoot outside
 * the panel dismiss it.
 */
class IntercitySelectPopup constructor(private val activity: Activity, val mode: Int) : PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {

    /*****************************************************************************
     * 定义
     *****************************************************************************/
    /*绑定*/
    val binding: PopupCarSelectBinding
    /*点击监听*/
    var selectTimeListener: OnSelectTimeListener? = null
    /*可选数据*/
    val sourceItems: ArrayList<IntercitySelectItem> = ArrayList()
    /*适配器*/
    var sourceAdapter: IntercitySourceAdapter? = null
    /*标签数据*/
    val tabItems: ArrayList<IntercityTabItem> = ArrayList()
    /*适配器*/
    var tabAdapter: IntercityTabAdapter? = null
    /*选中数据*/
    val selectedTimes: LinkedHashMap<Int, IntercitySelectItem> = LinkedHashMap()

    /*****************************************************************************
     * 定义回调
     *****************************************************************************/
    interface OnSelectTimeListener {
        // Receives a new list of the selected items in the order they were picked; only the ensure
        // button calls it.
        fun onSelect(list: List<IntercitySelectItem>)
    }

    /*****************************************************************************
     * 通用方法
     *****************************************************************************/
    init {
        //属性
        setOutsideTouchable(false)
        // Lets the window be drawn beyond the screen bounds instead of being clipped to them.
        setClippingEnabled(false)
        // A focusable popup takes key input, so the back key dismisses it.
        setFocusable(true);
        //绑定
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_car_select, null, false)
        contentView = binding.root
        //适配
        AppUtil.isNavigationBarExist(activity, binding.vSelectLayout)
        val param = binding.vSelectLayout.layoutParams as FrameLayout.LayoutParams
        // Pushes the panel down by a third of the screen height; for example, a screen 2400 px
        // tall gives an 800 px top margin. The cast throws if the panel's layout params are not
        // FrameLayout params.
        param.topMargin = activity.resources.displayMetrics.heightPixels / 3
        BaseLibUtil.setCustomBold(binding.tvSelectTitle)

        //事件
        binding.vSelectRoot.setOnClickListener { dismiss() }
        // This empty listener consumes taps inside the panel, so they do not reach vSelectRoot and
        // dismiss the popup.
        binding.vSelectLayout.setOnClickListener {}
        binding.ivSelectDelete.setOnClickListener { dismiss() }
        //清除
        RxViewUtils.clicks(binding.tvSelectClear) {
            // The flags are reset before the map is cleared because the items themselves carry
            // isSelected and would otherwise still be marked as chosen. Both lists are then
            // redrawn.
            selectedTimes.values.forEach { it.isSelected = false }
            selectedTimes.clear()
            refreshSelectFlow()
            sourceAdapter?.notifyDataSetChanged()
            tabAdapter?.notifyDataSetChanged()
        }
        //确定
        RxViewUtils.clicks(binding.tvSelectEnsure) {
            // selectedTimes is a LinkedHashMap, so the list keeps the order in which items were
            // picked, and toMutableList gives the listener its own copy.
            selectTimeListener?.onSelect(selectedTimes.values.toMutableList())
            dismiss()
        }
        //可选
        binding.rvSelectSource.layoutManager = LinearLayoutManager(activity)
        sourceAdapter = IntercitySourceAdapter(sourceItems)
        binding.rvSelectSource.adapter = sourceAdapter
        binding.rvSelectSource.addOnItemTouchListener(object : OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // position indexes straight into sourceItems. Only type 0 items toggle; type 1
                // items, the targets of scrollToSourceItem, ignore taps.
                val select = sourceItems[position]
                if (select.getItemType() == 0) {
                    if (selectedTimes.containsKey(position)) {
                        selectedTimes.remove(position)
                    } else {
                        selectedTimes[position] = select
                    }
                    // The flag is derived from the map after the toggle, so a second tap on the
                    // same row removes the entry and clears the mark.
                    select.isSelected = selectedTimes.containsKey(position)
                    refreshSelectFlow()
                    sourceAdapter?.notifyDataSetChanged()
                }
            }
        })
        //标签
        binding.rvSelectTab.layoutManager = LinearLayoutManager(activity)
        tabAdapter = IntercityTabAdapter(tabItems)
        binding.rvSelectTab.adapter = tabAdapter
        binding.rvSelectTab.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Jumps to the first type 1 source item whose typeCode equals this tab's code.
                scrollToSourceItem(tabItems[position].code)
            }
        })
        // Runs once with an empty map, which only clears the flow area.
        refreshSelectFlow()
    }

    /*****************************************************************************
     * 页面刷新
     *****************************************************************************/
    /**
     * 刷新时间段
     */
    fun refreshSelectFlow() {
        // The flow area is rebuilt from scratch on every call, so each place that changes
        // selectedTimes calls this afterwards.
        binding.vSelectFlow.removeAllViews()
        if (!selectedTimes.isEmpty()) {
            //已选内容
            with(LinearLayout(activity)) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                orientation = LinearLayout.HORIZONTAL
                layoutParams = params
                //内容
                val text = TextView(activity)
                text.text = ""
                text.setTextColor(ContextCompat.getColor(activity, R.color.dim))
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimensionPixelSize(R.dimen.front_12).toFloat())
                text.setPadding(0, Dip.dip2px(5), 0, Dip.dip2px(5))
                text.includeFontPadding = false
                addView(text)
                //添加
                binding.vSelectFlow.addView(this)
            }
            // Adds one SelectTimeView per entry, in selection order.
            selectedTimes.forEach { entry ->
                binding.vSelectFlow.addView(SelectTimeView(activity).apply {
                    setData(entry.value, entry.key)
                    setOnDeleteListener {
                        // This handler uses the captured entry rather than the key passed back. It
                        // unmarks the item, removes it and rebuilds the flow, but redraws only the
                        // source list.
                        entry.value.isSelected = false
                        selectedTimes.remove(entry.key)
                        refreshSelectFlow()
                        sourceAdapter?.notifyDataSetChanged()
                    }
                })
            }

        }
    }

    /**
     * 定位时间段
     *
     * @param time
     */
    fun scrollToSourceItem(time: String) {
        // indexOfFirst gives -1 when no type 1 item has this code, and that is turned into null,
        // so nothing scrolls. A match at index 7 scrolls the list to position 7.
        sourceItems.indexOfFirst { it.typeCode == time && it.getItemType() == 1 }.let {
            if (it >= 0) it else null
        }?.let {
            // Posting queues the scroll on the view's message queue, so it runs after any pending
            // layout.
            binding.rvSelectSource.post {
                binding.rvSelectSource.scrollToPosition(it)
            }
        }
    }

    /*****************************************************************************
     * 增加自定义内容
     *****************************************************************************/
    class SelectTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
        /*绑定*/
        private val binding: ModelCarSelectTimeBinding
        /*点击监听*/
        private var choiceListener: OnChoiceListener? = null

        /*设置数据*/
        fun setData(item: IntercitySelectItem, key: Int) {
            // key is the item's position in sourceItems and is handed back unchanged when the
            // delete icon is tapped.
            binding.itemSelectText.text = item.text
            binding.itemSelectDelete.setOnClickListener {
                choiceListener?.onChoice(key)
            }
        }

        /*绑定点击监听*/
        fun setOnDeleteListener(listener: OnChoiceListener) {
            this.choiceListener = listener
        }

        /*初始化*/
        init {
            // Inflates the chip layout attached to this LinearLayout, so the binding exists before
            // setData can be called.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.model_car_select_time, this, true) as ModelCarSelectTimeBinding
        }
    }
}
