/*
 * A single date tab for a calendar strip: it inflates its own layout, shows a date and a weekday
 * label, and switches between a selected and an unselected look.
 */
package com.caltevan.client.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetCarCalendarTabViewBinding

/**
 *  文件名：CalendarTabView
 */
class CalendarTabView(customContext: Context, attrs: AttributeSet?) : FrameLayout(customContext, attrs) {

    private val context: Context
    val binding: WidgetCarCalendarTabViewBinding

    init {
        context = customContext
        val jourView = LayoutInflater.from(context)
        // Inflates with attachToRoot true, so the layout becomes this view's child; the cast fixes
        // the binding type that the setters use.
        binding = DataBindingUtil.inflate<ViewDataBinding>(jourView, R.layout.widget_car_calendar_tab_view, this, true)
                as WidgetCarCalendarTabViewBinding
    }

    /**
     * Returns this so creation and labeling can be chained; the weekday text is made bold again on
     * every call.
     */
    fun setText(date: String?, week: String?): CalendarTabView {
        binding.widgetCarTabText.text = date
        binding.widgetCarTabWeek.text = week
        BaseLibUtil.setCustomBold(binding.widgetCarTabWeek)
        return this
    }

    /**
     * Keeps no selection state, so callers must set each tab: white text on shape_blue_6 when
     * chosen, text_dim on trans_0 otherwise.
     */
    fun setChoice(isChoice: Boolean) {
        if (isChoice) {
            val selectColor = ContextCompat.getColor(context, R.color.white)
            binding.widgetCarTabText.setTextColor(selectColor)
            binding.widgetCarTabWeek.setTextColor(selectColor)
            binding.widgetBusTabBg.setBackgroundResource(R.drawable.shape_blue_6)
        } else {
            val textDimColor = ContextCompat.getColor(context, R.color.text_dim)
            binding.widgetCarTabText.setTextColor(textDimColor)
            binding.widgetCarTabWeek.setTextColor(textDimColor)
            binding.widgetBusTabBg.setBackgroundResource(R.color.trans_0)
        }
    }

}
