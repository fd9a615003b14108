/*
 * Builds a centered message dialog with an optional title, close button and one or two buttons,
 * configured through chained setters that each return the same instance. The constructor inflates
 * the layout, sizes the window and wires every button's click to the stored left or right
 * listener, then dismisses while the dismiss flag is on. The text setters choose between plain
 * text, HTML and highlighted or clickable spans. setType reveals views and adjusts padding for a
 * layout variant. Listeners and the flag are read at click time, so they can be set at any point
 * after construction.
 */
package com.caltevan.lib.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltevan.lib.R
import com.caltevan.lib.databinding.DialogTextBinding
import com.caltevan.lib.inter.OnChoiceListener
import com.caltevan.lib.util.Dip

class TextDialog : Dialog {

    /**
     * Default for the color parameters. It parses to the int 0, so the setters that test color !=
     * 0 treat it as "keep the current color".
     */
    private val transparentColor = Color.parseColor("#00000000")

    /**
     * Initialized before the constructor body runs, which lets setContentView use binding.root
     * there.
     */
    val binding = DialogTextBinding.inflate(LayoutInflater.from(context))

    private var rightListener: OnRightListener? = null

    private var leftListener: OnLeftListener? = null

    /**
     * Starts false, but the constructor turns it on through setButtonDismiss(true), so buttons
     * dismiss by default.
     */
    private var dismissOnButtonClick = false

    companion object {

        /**
         * 一个按钮，没有标题
         */
        const val TEXT_ONE_BUTTON = 0

        /**
         * 左右两个按钮，没有标题
         */
        const val TEXT_TWO_BUTTON = 1

        /**
         * 有一个按钮，有标题
         */
        const val TITLE_ONE_BUTTON = 2

        /**
         * 有两个按钮，有标题
         */
        const val TITLE_TWO_BUTTON = 3

        /**
         * 有关闭按钮和一个按钮，有标题
         */
        const val TITLE_WITH_ONE_CLOSE = 4

        /**
         * 有关闭按钮和左右两个按钮，没有标题
         */
        const val TITLE_WITH_TWO_CLOSE = 5

    }

    //region 构造器
    constructor(context: Context) : this(context, R.style.lib_dialog)

    /**
     * The window is centered, wraps its content in height and is as wide as the screen less
     * Dip.dip2px(80).
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        val window = window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = context.resources.displayMetrics.widthPixels - Dip.dip2px(80)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.setBackgroundDrawableResource(R.drawable.shape_white_8)
        // The close button reports through the right listener, so close and right clicks are
        // indistinguishable to the caller.
        binding.dialogTextClose.setOnClickListener {
            rightListener?.onRight()
            if (dismissOnButtonClick) {
                dismiss()
            }
        }
        binding.dialogTextLeft.setOnClickListener {
            leftListener?.onLeft()
            if (dismissOnButtonClick) {
                dismiss()
            }
        }
        binding.dialogTextRight.setOnClickListener {
            rightListener?.onRight()
            if (dismissOnButtonClick) {
                dismiss()
            }
        }
        // Lets long messages scroll inside the text view. The clickable setText overload replaces
        // this with LinkMovementMethod, which also scrolls.
        binding.dialogText.movementMethod = ScrollingMovementMethod.getInstance()
        setButtonDismiss(true)
    }
    //endregion

    //region Text
    fun setText(text: String): TextDialog {
        // Any "<" routes the text through Html.fromHtml, so plain text such as "a < b" is parsed
        // as HTML too.
        if (text.contains("<")) {
            binding.dialogText.text = Html.fromHtml(text)
        } else {
            binding.dialogText.text = text
        }
        return this
    }

    /**
     * A color of 0 leaves the current text color unchanged; the text goes through the same HTML
     * check as above.
     */
    fun setText(text: String, color: Int): TextDialog {
        if (text.contains("<")) {
            binding.dialogText.text = Html.fromHtml(text)
        } else {
            binding.dialogText.text = text
        }
        if (color != 0) {
            binding.dialogText.setTextColor(color)
        }
        return this
    }

    /**
     * Colors only the first occurrence of each highlight word, found by indexOf. For example, with
     * text "read terms and terms" and light "terms", only chars 5 to 10 are colored. With no
     * highlight words it falls back to setText(text, color).
     */
    fun setText(
        text: String, color: Int = transparentColor, lightColor: Int, vararg light: String
    ): TextDialog {
        if (light.isNotEmpty()) {
            binding.dialogText.setTextColor(color)
            val spannableString = SpannableString(text)
            light.forEach { lightText ->
                val start = text.indexOf(lightText)
                // Skip highlight words that do not occur in the text
                if (start < 0) return@forEach
                spannableString.setSpan(
                    ForegroundColorSpan(lightColor), start, start + lightText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.dialogText.text = spannableString
        } else {
            setText(text, color)
        }
        return this
    }

    /**
     * Makes each found highlight word clickable. It reports the word's position in the light
     * array, so skipped words keep the numbering. For example, with light ("A", "B") and "A"
     * absent, tapping "B" reports 1.
     */
    fun setText(
        text: String, color: Int = transparentColor, lightColor: Int,
        onChoiceListener: OnChoiceListener, vararg light: String
    ): TextDialog {
        if (light.isNotEmpty()) {
            binding.dialogText.setTextColor(color)
            val spannableString = SpannableString(text)
            light.forEachIndexed { index, lightText ->
                val start = text.indexOf(lightText)
                // Skip highlight words that do not occur in the text
                if (start < 0) return@forEachIndexed
                spannableString.setSpan(
                    ChoiceClickableSpan(onChoiceListener, index, lightColor),
                    start, start + lightText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A transparent highlight hides the selection background when a span is tapped.
            // LinkMovementMethod is needed for ClickableSpan.onClick to fire at all.
            binding.dialogText.highlightColor = transparentColor
            binding.dialogText.movementMethod = LinkMovementMethod.getInstance()
            binding.dialogText.text = spannableString
        } else {
            setText(text, color)
        }
        return this
    }
    //endregion

    //region Text属性
    fun setTextGravity(gravity: Int): TextDialog {
        binding.dialogText.gravity = gravity
        return this
    }
    //endregion

    //region 标题
    fun setTitle(text: String?): TextDialog {
        binding.dialogTextTitle.text = text
        return this
    }

    fun setTitle(text: String?, color: Int): TextDialog {
        binding.dialogTextTitle.text = text
        if (color != 0) {
            binding.dialogTextTitle.setTextColor(color)
        }
        return this
    }

    /**
     * titleSize is taken in raw pixels, not sp, because of COMPLEX_UNIT_PX.
     */
    fun setTitle(
        text: String?, color: Int = transparentColor, titleSize: Int
    ): TextDialog {
        binding.dialogTextTitle.text = text
        if (color != 0) {
            binding.dialogTextTitle.setTextColor(color)
        }
        binding.dialogTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        return this
    }

    fun setTitle(
        text: String?,
        color: Int = transparentColor,
        isBold: Boolean
    ): TextDialog {
        binding.dialogTextTitle.text = text
        if (color != 0) {
            binding.dialogTextTitle.setTextColor(color)
        }
        // Fake bold thickens the stroke of the current typeface instead of switching to a bold
        // font.
        binding.dialogTextTitle.paint.isFakeBoldText = isBold
        return this
    }
    //endregion

    //region 按钮文字
    fun setButton(right: String?): TextDialog {
        // Only sets the label. Whether the left button or divider is shown depends solely on
        // setType.
        binding.dialogTextRight.text = right
        return this
    }

    /**
     * Changes only the text. A left label stays invisible unless setType chose a two-button
     * variant.
     */
    fun setButton(left: String?, right: String?): TextDialog {
        with(binding) {
            dialogTextRight.text = right
            dialogTextLeft.text = left
        }
        return this
    }

    /**
     * Read on every click by all three button listeners, so it can be changed while the dialog is
     * showing.
     */
    fun setButtonDismiss(isDismiss: Boolean): TextDialog {
        dismissOnButtonClick = isDismiss
        return this
    }
    //endregion

    //region 按钮颜色
    fun setButtonRightColor(
        color: Int = transparentColor
    ): TextDialog {
        // With the default color the right button keeps its current text color.
        if (color != 0) {
            binding.dialogTextRight.setTextColor(color)
        }
        return this
    }

    fun setButtonLeftColor(
        color: Int = transparentColor
    ): TextDialog {
        // With the default color the left button keeps its current text color.
        if (color != 0) {
            binding.dialogTextLeft.setTextColor(color)
        }
        return this
    }
    //endregion

    //region 监听器
    fun setOnRightListener(onPopupListener: OnRightListener?): TextDialog {
        // A null listener is allowed. Clicks then only dismiss, if the flag is on.
        rightListener = onPopupListener
        return this
    }

    fun setOnLeftListener(onPopupListener: OnLeftListener?): TextDialog {
        leftListener = onPopupListener
        return this
    }
    //endregion

    //region 不同弹窗种类
    fun setType(type: Int): TextDialog {
        // Only shows views, apart from the GONE title in TITLE_WITH_TWO_CLOSE. Calling it twice
        // never hides views an earlier call revealed. TEXT_ONE_BUTTON and unknown values match no
        // branch and keep the layout defaults.
        with(binding) {
            when (type) {
                TEXT_TWO_BUTTON -> {
                    dialogTextLeft.visibility = View.VISIBLE
                    dialogTextLine.visibility = View.VISIBLE
                }
                TITLE_TWO_BUTTON -> {
                    dialogTextTitle.visibility = View.VISIBLE
                    dialogTextLeft.visibility = View.VISIBLE
                    dialogTextLine.visibility = View.VISIBLE
                    dialogText.setPadding(
                        Dip.dip2px(15), Dip.dip2px(10),
                        Dip.dip2px(15), Dip.dip2px(13)
                    )
                    dialogTextTitle.setPadding(
                        Dip.dip2px(15), Dip.dip2px(13),
                        Dip.dip2px(15), 0
                    )
                }
                TITLE_ONE_BUTTON -> {
                    dialogTextTitle.visibility = View.VISIBLE
                    dialogText.setPadding(
                        Dip.dip2px(15), Dip.dip2px(10),
                        Dip.dip2px(15), Dip.dip2px(13)
                    )
                    dialogTextTitle.setPadding(
                        Dip.dip2px(15), Dip.dip2px(13),
                        Dip.dip2px(15), 0
                    )
                }
                // The title gets no top padding here, unlike the other titled variants, which use
                // 13.
                TITLE_WITH_ONE_CLOSE -> {
                    dialogTextTitle.visibility = View.VISIBLE
                    dialogTextClose.visibility = View.VISIBLE
                    dialogText.setPadding(
                        Dip.dip2px(15), Dip.dip2px(10),
                        Dip.dip2px(15), Dip.dip2px(13)
                    )
                    dialogTextTitle.setPadding(
                        Dip.dip2px(15), 0,
                        Dip.dip2px(15), 0
                    )
                }
                // Despite its name, this variant hides the title. It shows close, left and right,
                // and centers the message with no top padding.
                TITLE_WITH_TWO_CLOSE -> {
                    dialogTextTitle.visibility = View.GONE
                    dialogTextClose.visibility = View.VISIBLE
                    dialogTextLeft.visibility = View.VISIBLE
                    dialogTextLine.visibility = View.VISIBLE
                    dialogText.setPadding(
                        Dip.dip2px(15), 0,
                        Dip.dip2px(15), Dip.dip2px(20)
                    )
                    // Overrides any earlier setTextGravity; a later setTextGravity call overrides
                    // this in turn.
                    dialogText.gravity = Gravity.CENTER
                }
            }
        }
        return this
    }
    //endregion

    //region 接口
    interface OnRightListener {
        fun onRight()
    }

    interface OnLeftListener {
        fun onLeft()
    }
    //endregion

    class ChoiceClickableSpan(
        private val listener: OnChoiceListener, val index: Int, val color: Int
    ): ClickableSpan() {

        /**
         * Logs the index, then forwards it to the listener given to the clickable setText.
         */
        override fun onClick(v: View) {
            Log.e("clickTest", "点击了$index")
            listener.onChoice(index)
        }

        /**
         * Applies the span's own color and removes the underline that ClickableSpan draws by
         * default.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }

    }

}
