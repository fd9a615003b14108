/*
 * Shows recent city-to-city searches as one line of tappable segments plus a delete control.
 * setHistoryData rebuilds the text and the kept cityLines list together. Each line with a start
 * city becomes a grey clickable span that passes that line to choiceHistory. The delete control
 * calls clearHistory and is visible only while at least one line is kept.
 */
package com.caltevan.client.car.intercity.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caltevan.car.client.R
import com.caltevan.client.data.dao.CarCityLineBean
import com.caltevan.client.util.RxViewUtils

class CarHistoryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    private val cityLines = ArrayList<CarCityLineBean>()

    private var deleteView: TextView? = null
    private var historyText: TextView? = null

    private var listener: OnHistoryListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_history_view, this, true)
        deleteView = findViewById(R.id.history_delete)
        historyText = findViewById(R.id.history_text)
        RxViewUtils.clicks(deleteView) {
            listener?.clearHistory()
        }
        // At construction the list is still empty, so the delete control starts hidden until data
        // arrives.
        deleteView?.visibility = cityLines.size.let { if (it > 0) View.VISIBLE else View.GONE }
    }

    fun setHistoryData(cityLines: List<CarCityLineBean>) {
        this.cityLines.clear()
        val builder = SpannableStringBuilder()
        for (line in cityLines) {
            // Lines without a start city are skipped entirely: they are neither listed nor kept.
            val startCity = line.startCity ?: continue
            this.cityLines.add(line)
            val content = "${startCity.getDisplayName()}-${line.endCity.getDisplayName()}   "
            // Spans follow one another. A first segment "A-B   " of 6 characters, trailing spaces
            // included, covers 0..6, and the next begins at 6.
            val begin = builder.length
            builder.append(content)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.choiceHistory(line)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the colour is set, and not calling super drops the default link colour
                    // and underline.
                    ds.color = ContextCompat.getColor(context, R.color.grey)
                }

            }, begin, begin + content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        historyText?.text = builder
        historyText?.movementMethod = LinkMovementMethod.getInstance()
        deleteView?.visibility = this.cityLines.size.let { if (it > 0) View.VISIBLE else View.GONE }
    }

    fun setOnHistoryListener(listener: OnHistoryListener) {
        this.listener = listener
    }

    constructor(context: Context) : this(context, null)

    interface OnHistoryListener {
        fun choiceHistory(history: CarCityLineBean?)
        fun clearHistory()
    }

}
