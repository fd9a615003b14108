/*
 * Draws a drawable through two matrices: baseMatrix fits the whole image centered in the view, and
 * zoomMatrix starts as a copy of it and collects pinch scaling and drag moves. Each gesture edits
 * zoomMatrix and then calls applyMatrix, which shifts the image back into bounds and assigns it as
 * imageMatrix. A new drawable, a size change or a double tap calls resetZoom.
 */
package com.caltevan.client.car.handy.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * 站点图片查看：图片先完整居中显示，双指缩放（1 到 4 倍）、单指拖动，双击还原。
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoomMatrix = Matrix()
    private val baseMatrix = Matrix()
    /**
     * Zoom relative to the fitted image, kept within 1 to 4; onScale derives each step's factor
     * from it.
     */
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            // Posting the ratio of the clamped target to the old scale keeps the limits. For
            // example, at 3.5 a pinch of 1.5 targets 5.25, which clamps to 4, so only 4/3.5 ≈ 1.14
            // is posted.
            val factor = target / scale
            scale = target
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At scale 1 the fitted image does not move, though the scroll is still consumed.
            if (scale > MIN_SCALE) {
                zoomMatrix.postTranslate(-distanceX, -distanceY)
                applyMatrix()
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    init {
        // MATRIX makes the view draw with imageMatrix, which all zoom and drag code sets.
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetZoom()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Returning true for every event keeps both detectors receiving the rest of each gesture.
        return true
    }

    /** 图片按比例完整放进视图并居中 */
    fun resetZoom() {
        val d = drawable ?: return
        // Before layout, or without an intrinsic size, there is nothing to fit, so the matrices
        // stay unchanged.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        zoomMatrix.set(baseMatrix)
        scale = MIN_SCALE
        imageMatrix = zoomMatrix
    }

    /** 拖动不让图片离开视图：比视图小的方向居中，比视图大的方向边缘不露白 */
    private fun applyMatrix() {
        val d = drawable ?: return
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        zoomMatrix.mapRect(rect)
        var dx = 0f
        var dy = 0f
        if (rect.width() <= width) {
            // A side no larger than the view is centered: with width 1000 and a 600-wide rect at
            // left 100, dx = 200 - 100 = 100.
            dx = (width - rect.width()) / 2 - rect.left
        } else if (rect.left > 0) {
            dx = -rect.left
        } else if (rect.right < width) {
            dx = width - rect.right
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top
        } else if (rect.top > 0) {
            dy = -rect.top
        } else if (rect.bottom < height) {
            dy = height - rect.bottom
        }
        zoomMatrix.postTranslate(dx, dy)
        imageMatrix = zoomMatrix
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f
    }
}
