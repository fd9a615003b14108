/*
 * Shows a centered dialog whose body is an HTML snippet in a WebView, with a top bar or notice, a
 * close control, a right button and optional bottom options with a protocol link. Setters return
 * the dialog for chaining, and each click reports to the one OnDialogListener before dismissing.
 * After setWebText the WebView stays invisible until adjustWebHeight reads the rendered content
 * height, clamps it between minContentHeight and maxContentHeight and reveals it.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import com.caltevan.car.client.databinding.DialogCarTextWebBinding
import com.caltevan.lib.R
import com.caltevan.lib.util.Dip

open class TextWebDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    constructor(context: Context) : this(context, R.style.lib_dialog)

    private val binding = DialogCarTextWebBinding.inflate(LayoutInflater.from(this.context))
    private var listener: OnDialogListener? = null
    /**
     * Selects the header: 0 shows the top bar, 1 shows the notice, and any other value hides both
     * (see updateTopArea).
     */
    private var topAreaType = 0
    /**
     * Clamp bounds in pixels for the WebView height; they are assigned only at the end of init, so
     * they read 0 before that.
     */
    private var minContentHeight = 0
    private var maxContentHeight = 0
    private var bottomOptionsShown = false
    private val rightButtonColor = Color.parseColor("#2F7BF6")
    private var heightAdjustable = false

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.CENTER
            // Width is the screen width less dip2px(80), and the centered gravity splits that
            // margin over both sides.
            width = this@TextWebDialog.context.resources.displayMetrics.widthPixels - Dip.dip2px(80)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(R.drawable.shape_white_8)

        // 设置初始内容高度
        binding.dialogTextWebView.isVerticalScrollBarEnabled = true
        binding.dialogTextWebView.scrollBarStyle = android.view.View.SCROLLBARS_INSIDE_OVERLAY
        binding.dialogTextWebView.overScrollMode = android.view.View.OVER_SCROLL_NEVER
        // 初始不可见，等待高度计算完成再显示
        binding.dialogTextWebView.visibility = android.view.View.INVISIBLE

        // minContentHeight is still 0 here, so the WebView starts at zero height and gets its real
        // height only in adjustWebHeight.
        binding.dialogTextWebView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, minContentHeight)
        // Each handler calls the listener first and then dismisses, so callbacks run while the
        // dialog is still showing.
        binding.dialogTextWebClose.setOnClickListener {
            listener?.onNoPrompt()
            dismiss()
        }

        binding.dialogTextWebRight.setOnClickListener {
            listener?.onRight()
            dismiss()
        }

        binding.dialogTextWebProtocol.setOnClickListener {
            listener?.onProtocol()
            dismiss()
        }

        // Applies the default type 0, showing the top bar and hiding the notice before any setter
        // runs.
        updateTopArea()
        
        minContentHeight = Dip.dip2px(60)
        maxContentHeight = Dip.dip2px(400)
        heightAdjustable = true
    }

    /**
     * contentHeight is in unscaled CSS pixels, so it is multiplied by the WebView scale before
     * dip2px(34) is added and the sum is clamped. Example: contentHeight 300 at scale 3.0 gives
     * 900; if dip2px(34) is 102 and dip2px(400) is 1200, the total 1002 is kept, while
     * contentHeight 500 gives 1602 and is cut to 1200.
     */
    private fun adjustWebHeight() {
        val contentHeight = binding.dialogTextWebView.contentHeight
        // Zero means the page is not laid out yet; this polls every 100 ms until a positive height
        // appears, keeping the view invisible meanwhile.
        if (contentHeight <= 0) {
            // 如果内容高度为0，稍后再试
            binding.dialogTextWebView.postDelayed({ adjustWebHeight() }, 100)
            return
        }
        
        // 按缩放比例计算内容高度
        val density = binding.dialogTextWebView.scale
        val contentHeightDp = (contentHeight * density).toInt()
        val totalHeight = contentHeightDp + Dip.dip2px(34)

        // 调整WebView高度，限制在最小与最大高度之间
        binding.dialogTextWebView.layoutParams = binding.dialogTextWebView.layoutParams?.apply {
            height = when {
                totalHeight < minContentHeight -> minContentHeight
                totalHeight > maxContentHeight -> maxContentHeight
                else -> totalHeight
            }
        }
        
        // 高度调整完成后显示WebView
        binding.dialogTextWebView.visibility = android.view.View.VISIBLE
    }

    private fun updateTopArea() {
        binding.dialogTextWebNotice.visibility = if (topAreaType == 1) android.view.View.VISIBLE else android.view.View.GONE
        binding.dialogTextWebTop.visibility = if (topAreaType == 0) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun isNoPromptChecked(): Boolean = binding.dialogTextWebCheck.isCheck

    /**
     * Fakes bold by drawing glyphs with FILL_AND_STROKE and a 0.7 px stroke.
     */
    fun setTitle(text: String?, isBold: Boolean): TextWebDialog {
        binding.dialogTextWebTitle.run {
            this.text = text
            val paint = paint
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 0.7f
        }
        return this
    }

    fun setOnDialogListener(listener: OnDialogListener?): TextWebDialog {
        this.listener = listener
        return this
    }

    fun setTopAreaType(type: Int): TextWebDialog {
        topAreaType = type
        updateTopArea()
        return this
    }

    fun setBottomOptions(show: Boolean, showProtocol: Boolean = true): TextWebDialog {
        bottomOptionsShown = show
        binding.dialogTextWebBottomOptions.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
        // 底部选项显示时才可显示协议入口；底部选项隐藏时协议入口也隐藏
        binding.dialogTextWebProtocol.visibility = if (show && showProtocol) android.view.View.VISIBLE else android.view.View.GONE
        return this
    }

    fun setButton(right: String?): TextWebDialog {

        binding.dialogTextWebRight.text = right
        return this
    }

    /**
     * With no argument the right button falls back to the fixed blue rightButtonColor.
     */
    fun setButtonRightColor(color: Int = rightButtonColor): TextWebDialog {
        binding.dialogTextWebRight.setTextColor(color)
        return this
    }

    @SuppressLint("InflateParams")
    open fun setWebText(text: String?): TextWebDialog {
        if (!text.isNullOrBlank()) {
            binding.dialogTextWebView.customLoadDataWithBaseUrl(text)
            // 延迟计算内容高度，给WebView足够时间加载
            binding.dialogTextWebView.postDelayed({ adjustWebHeight() }, 300)
        }
        return this
    }

    interface OnDialogListener {

        fun onRight()

        fun onNoPrompt()

        fun onProtocol()
    }
}
