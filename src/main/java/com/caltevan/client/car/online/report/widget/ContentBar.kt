/*
 * Labelled row widget with a title, a text value, a required marker, a next arrow and a divider
 * line, inflated from a data-bound layout. At construction, the ContentBar styleable attributes
 * set the container height and minimum height, the text and title content, colours and sizes, bold
 * title, and the visibility of the marker, line and arrow. Each setter changes one child view and
 * returns this, so calls can be chained. Without XML attributes, only the container gravity is
 * applied and everything else keeps the layout's own values.
 */
package com.caltevan.client.car.online.report.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.WidgetContentBarBinding

class ContentBar : FrameLayout {

    lateinit var binding: WidgetContentBarBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        removeAllViews()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_content_bar, this, true)
        // LayoutParams resolves to FrameLayout.LayoutParams inside this subclass. The cast throws
        // ClassCastException if the container's params are of another type.
        val mContainerLayoutParams = binding.container.layoutParams as LayoutParams
        val containerHeight: Int
        val minHeight: Int
        // A view created in code has null attrs, which skips every styled value here, including
        // the default text and title sizes.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ContentBar, defStyleAttr, defStyleRes)
            minHeight = array.getDimensionPixelSize(R.styleable.ContentBar_cb_containerMinHeight, DEFAULT_CONTAINER_MIN_HEIGHT)
            // When the attribute is missing, the container height falls back to WRAP_CONTENT, and
            // the minimum height falls back to DEFAULT_CONTAINER_MIN_HEIGHT (0).
            containerHeight = array.getDimensionPixelSize(R.styleable.ContentBar_cb_containerHeight, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.container.minHeight = minHeight
            mContainerLayoutParams.height = containerHeight
            val text = array.getText(R.styleable.ContentBar_cb_text)
            // -1f marks a missing size, which falls back to DEFAULT_TEXT_SIZE in sp. A given size
            // is already converted to pixels by getDimension, so it is applied as PX. For example,
            // 16sp at density 3 gives 48f.
            val textSize = array.getDimension(R.styleable.ContentBar_cb_textSize, -1f)
            val textColor = array.getColor(R.styleable.ContentBar_cb_textColor, Color.parseColor("#FF2B2B2B"))
            setText(text)
            setTextColor(textColor)
            if (textSize == -1f){
                setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE.toFloat())
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            val title = array.getText(R.styleable.ContentBar_cb_title)
            // The title follows the same -1f rule as the text, with a black default colour instead
            // of dark grey.
            val titleSize = array.getDimension(R.styleable.ContentBar_cb_titleSize, -1f)
            val titleColor = array.getColor(R.styleable.ContentBar_cb_titleColor, Color.parseColor("#FF000000"))
            setTitle(title)
            setTitleColor(titleColor)
            if (titleSize == -1f){
                setTitleSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TITLE_SIZE.toFloat())
            } else {
                setTitleSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            }
            // Defaults: title bold, required marker hidden, divider line and next arrow shown.
            setShowTitleBold(array.getBoolean(R.styleable.ContentBar_cb_titleBold, DEFAULT_TITLE_BOLD))
            setShowRequire(array.getBoolean(R.styleable.ContentBar_cb_showRequire, DEFAULT_SHOW_REQUIRE))
            setShowLine(array.getBoolean(R.styleable.ContentBar_cb_showLine, DEFAULT_SHOW_LINE))
            setShowNext(array.getBoolean(R.styleable.ContentBar_cb_showNext, DEFAULT_SHOW_NEXT))
            // The TypedArray is recycled only after its last read, because reading from it after
            // recycle is not allowed.
            array.recycle()
        }
        // Gravity is set in both cases. Reassigning layoutParams applies the height changes made
        // above.
        mContainerLayoutParams.gravity = Gravity.CENTER_VERTICAL
        binding.container.layoutParams = mContainerLayoutParams
    }

    /**
     * The visibility setters use GONE rather than INVISIBLE, so a hidden line, arrow or marker
     * takes up no space in the row.
     */
    fun setShowLine(show: Boolean) : ContentBar{
        binding.vLine.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setShowNext(show: Boolean) : ContentBar{
        binding.ivNextLogo.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setShowRequire(show: Boolean) : ContentBar{
        binding.tvRequire.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setShowTitleBold(bold: Boolean) : ContentBar{
        binding.tvTitle.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        return this
    }

    fun setText(@StringRes resId: Int) : ContentBar{
        binding.tvText.setText(resId)
        return this
    }

    /**
     * This overload takes any CharSequence, so a String such as "" clears the text. The Int
     * overload treats its argument as a string resource id.
     */
    fun setText(text: CharSequence?) : ContentBar{
        binding.tvText.text = text
        return this
    }

    /**
     * Wraps the single colour in a ColorStateList, so every view state shows the same colour.
     */
    fun setTextColor(@ColorInt color: Int) : ContentBar{
        return setTextColor(ColorStateList.valueOf(color))
    }

    fun setTextColor(colors: ColorStateList) : ContentBar{
        binding.tvText.setTextColor(colors)
        return this
    }

    /**
     * unit is one of the TypedValue COMPLEX_UNIT constants. init passes SP for defaults and PX for
     * sizes read from attributes.
     */
    fun setTextSize(unit: Int, size: Float): ContentBar{
        binding.tvText.setTextSize(unit, size)
        return this
    }

    fun setTitle(@StringRes resId: Int) : ContentBar{
        binding.tvTitle.setText(resId)
        return this
    }

    /**
     * CarReportRoadView calls this with plain Strings, including "" to blank the coordinate row.
     */
    fun setTitle(text: CharSequence?) : ContentBar{
        binding.tvTitle.text = text
        return this
    }

    fun setTitleColor(@ColorInt color: Int) : ContentBar{
        return setTitleColor(ColorStateList.valueOf(color))
    }

    fun setTitleColor(colors: ColorStateList) : ContentBar{
        binding.tvTitle.setTextColor(colors)
        return this
    }

    fun setTitleSize(unit: Int, size: Float): ContentBar{
        binding.tvTitle.setTextSize(unit, size)
        return this
    }

    /**
     * The text and title sizes are in sp, and the minimum height of 0 places no floor on the
     * container.
     */
    companion object {
        const val DEFAULT_CONTAINER_MIN_HEIGHT = 0
        const val DEFAULT_SHOW_REQUIRE = false
        const val DEFAULT_SHOW_LINE = true
        const val DEFAULT_SHOW_NEXT = true
        const val DEFAULT_TEXT_SIZE = 15
        const val DEFAULT_TITLE_BOLD = true
        const val DEFAULT_TITLE_SIZE = 15
    }

}
