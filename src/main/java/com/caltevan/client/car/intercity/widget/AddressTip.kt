/*
 * Shows a one-line address suggestion made of a caller-supplied title and a point's name, and
 * reports taps back through a listener. setPoint stores the point and fills the text. A tap on the
 * row then hands that stored point to onChoice, and the close icon calls onClose. Taps before a
 * listener is set do nothing.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.util.RxViewUtils

class AddressTip(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_MODE = 0x00
    }

    private var tipText : TextView? = null
    private var closeIcon: ImageView? = null

    private var listener: OnAddressTipListener? = null
    private var point: PointBean? = null

    init {
        initView(context)
    }

    constructor(context: Context) : this(context, null)

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_address_tip_layout, this, true)
        tipText = findViewById(R.id.address_tip_text)
        closeIcon = findViewById(R.id.address_tip_close)
        // The row tap is ignored until setPoint has stored a point, so onChoice only fires once a
        // point exists.
        RxViewUtils.clicks(findViewById<LinearLayout>(R.id.address_tip_layout)) {
            if (point != null)
                listener?.onChoice(point)
        }
        RxViewUtils.clicks(closeIcon) {
            listener?.onClose()
        }
    }

    /**
     * One listener receives both the choice and the close events, and passing null silences both.
     */
    fun setOnCLoseListener(onClickListener: OnAddressTipListener?) {
        listener = onClickListener
    }

    @SuppressLint("SetTextI18n")
    fun setPoint(point: PointBean, title: String) {
        this.point = point
        // Falls back to the secondary address when the name is blank
        tipText?.text =  title + ((point.name.let {
            if(it.isNullOrBlank()) point.address else point.name
        }))
    }

    interface OnAddressTipListener {
        fun onChoice(point: PointBean?)
        fun onClose()
    }
}
