/*
 * On every frame, onDrawOver takes the model of the first visible child. If headerTextOf gives it
 * a heading, it paints a strip with that text across the top and remembers the text. A touch
 * listener, added once per RecyclerView, reports a tap inside the strip with that text.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.caltevan.lib.util.Dip

/**
 * Keeps the heading of the city group at the top of the city picker's list while its cities
 * scroll under it; a tap on that heading is reported with its text.
 */
class StickyHeaderDecoration(
    private val controller: EpoxyController,
    private val onHeaderClick: (String) -> Unit
) : RecyclerView.ItemDecoration() {

    /**
     * Strip height in pixels; taps are tested against it in the same units.
     */
    private val height = Dip.dip2px(30)
    private val background = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = Dip.dip2px(14).toFloat()
    }
    private var attached: RecyclerView? = null
    private var currentHeader: String? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        attachTouch(parent)
        // Cleared before any early return, so taps do nothing while no strip is drawn.
        currentHeader = null
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        // Skips frames where the child has no adapter position or the adapter has shrunk below
        // that position.
        if (position == RecyclerView.NO_POSITION || position >= controller.adapter.itemCount) return
        val header = headerTextOf(controller.adapter.getModelAtPosition(position)) ?: return
        currentHeader = header
        c.drawRect(0f, 0f, parent.width.toFloat(), height.toFloat(), background)
        // Ascent is negative and descent positive, so this centres the text vertically: with
        // ascent -30 and descent 8 in a 90-pixel strip, the baseline is 45 + 11 = 56.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        c.drawText(header, Dip.dip2px(15).toFloat(), baseline, textPaint)
    }

    private fun attachTouch(parent: RecyclerView) {
        // The identity check keeps one touch listener per RecyclerView, even though this runs on
        // every draw.
        if (attached === parent) return
        attached = parent
        val detector = GestureDetector(parent.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val header = currentHeader
                if (e.y <= height && header != null) {
                    onHeaderClick(header)
                    return true
                }
                return false
            }
        })
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The detector is fed first, on every event, so it sees the whole gesture; the
                // rows keep the touch unless a tap is detected inside the strip.
                return detector.onTouchEvent(e) && e.y <= height
            }
        })
    }
}
