/*
 * Shows one chat notice as "sender:content" and makes the view visible. Each new notice replaces
 * the previous one and starts a fresh NoticeCountDownTimer bound to this view. Calling hide or
 * detaching from the window cancels that timer so it stops running.
 */
package com.caltevan.client.car.online.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetImMsgNoticeViewBinding
import com.caltevan.client.data.entity.car.CarOrderInfo
import java.util.Locale
import timer.NoticeCountDownTimer

class ImMsgNoticeView@JvmOverloads constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
     private val binding = DataBindingUtil.inflate<WidgetImMsgNoticeViewBinding>(LayoutInflater.from(context), R.layout.widget_im_msg_notice_view,this,true)

    /**
     * Holds the last notice passed to setNewMsg. Callers can read it, but only this class sets it,
     * and hide does not clear it.
     */
    var curMsg: CarOrderInfo.NoticeInfo? = null
        private set
    private var countDownTimer: NoticeCountDownTimer? = null

    fun setNewMsg(msg: CarOrderInfo.NoticeInfo){
        // Stops the previous notice's timer before a new timer replaces it in the field.
        countDownTimer?.cancel()
        curMsg = msg
        binding.tvContent.text = String.format(Locale.getDefault(), "%s:%s", msg.senderName, msg.content)
        visibility = VISIBLE
        countDownTimer?.cancel()
        countDownTimer = NoticeCountDownTimer(this)
        countDownTimer?.start()
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun hide(){
        countDownTimer?.cancel()
        visibility = GONE
    }
}
