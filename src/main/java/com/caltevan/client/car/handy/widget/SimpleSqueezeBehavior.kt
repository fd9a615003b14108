/*
 * A CoordinatorLayout behavior that stacks two HandyMapSelectView items above the bottom sheet and
 * shrinks them as the sheet nears the top. layoutDependsOn chains the second item to the sheet and
 * the first item to the second, so the coordinator calls onDependentViewChanged for each item when
 * its dependency changes. That method first positions the child, then finds the sheet and scales
 * the child's height by how far the sheet's top has risen past a threshold. Each behavior instance
 * keeps its own originalHeight.
 */
package com.caltevan.client.car.handy.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.caltevan.car.client.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SimpleSqueezeBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<HandyMapSelectView>(context, attrs) {

    private val TAG = "SimpleSqueeze"
    /**
     * -1 marks that no height has been recorded yet; it is set once, from the first positive
     * height, and never updated afterwards.
     */
    private var originalHeight = -1
    // 距离 dependency 的偏移量（dp）
    private val VERTICAL_OFFSET_FIRST = 30
    // 第二个item 顶部相对于 bottom sheet 顶部的偏移量（dp），负数向上，正数向下
    private val VERTICAL_OFFSET_SECOND = -42
    // 抽离动画的起始顶边阈值（dp）
    private val SQUEEZE_START_TOP = 80

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: HandyMapSelectView,
        dependency: View
    ): Boolean {
        // 让 firstButton 依赖 secondButton，当 secondButton 变化时，firstButton 也会变化
        val depends = when {
            // Any other child or dependency returns false, so such children get no dependent-view
            // callbacks.
            child.id == R.id.v_handy_select_second ->
                dependency.id == R.id.v_handy_select_bottom_sheet
            child.id == R.id.v_handy_select_first ->
                dependency.id == R.id.v_handy_select_second
            else -> false
        }
        if (depends) {
                Log.d(TAG, "${child.id}, dependency=${dependency.id}")
        }
        return depends
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: HandyMapSelectView, dependency: View): Boolean {
        Log.d(TAG, "=== onDependentViewChanged ===")
        Log.d(TAG, "child id=${child.id}, dependency id=${dependency.id}")

        // 确保 child 已测量（用于首次布局读取尺寸等）
        if (child.height == 0) {
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            child.measure(w, h)
        }

        // ===== 记录原始高度 =====
        if (originalHeight == -1 && child.height > 0) {
            originalHeight = child.height
            Log.d(TAG, "$originalHeight")
        }

        // =============== 按需设置 Y 位置（基于不同 dependency） ===============
        when (child.id) {
            R.id.v_handy_select_second -> {
                // 第二个 item：依赖 bottom_sheet，顶部基于 dependency.top + 偏移量
                val offsetPx = dpToPx(child.context, VERTICAL_OFFSET_SECOND)  // 转换为像素
                // At density 2 the offset is -84 px; a sheet top of 1200 gives y = 1116, that is,
                // 84 px above the sheet.
                var targetY = dependency.top + offsetPx  // bottom sheet 顶部 + 偏移量 = 控件顶部位置
                if (child.y != targetY.toFloat()) child.y = targetY.toFloat()
                Log.d(TAG, "设置第二个按钮: y=$targetY, dependency.top=${dependency.top}")
            }
            R.id.v_handy_select_first -> {
                // 第一个 item：底部 = 第二个 item 顶部 - 偏移量（30dp 间距）
                val secondButton = dependency as HandyMapSelectView
                val offsetPx = dpToPx(child.context, VERTICAL_OFFSET_FIRST)  // 转换为像素
                // At density 2 the gap is 60 px; a second top of 1000 and a child height of 100
                // give y = 840.
                val targetY = secondButton.top - child.height - offsetPx
                child.y = targetY.toFloat()
                Log.d(TAG, "设置第一个按钮:")
                Log.d(TAG, "  secondButton.top=${secondButton.top}")
                Log.d(TAG, "  child.height=${child.height}")
                Log.d(TAG, "  offsetPx=$offsetPx")
                Log.d(TAG, "  targetY=$targetY")
            }
        }

        // 找到 bottom sheet 元素并读取 behavior
        val bsView = findBottomSheet(parent) ?: return true
        val lp = bsView.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = lp?.behavior as? BottomSheetBehavior<*> ?: return true

        // 读取 sheet 可视顶部位置
        val bottomSheetTop = bsView.top
        // peekHeight is only logged and does not affect the result.
        val peekHeight = behavior.peekHeight
        // 基准：sheet 顶边高于 SQUEEZE_START_TOP dp 时开始抽离
        val squeezeStartTop = SQUEEZE_START_TOP
        val startTopPx = dpToPx(child.context, squeezeStartTop)

        // 计算抽离进度：顶边在 startTopPx 时为 0，到达 parent 顶部时为 1
        var squeezeProgress = 0f
        // At density 2 the threshold is 160 px. A sheet top of 40 gives delta 120 and progress
        // 0.75, so an original height of 200 becomes 50. A top of 160 or more keeps the full
        // height, and a top of 0 or less gives 0 and hides the view.
        if (bottomSheetTop < startTopPx) {
            val delta = startTopPx - bottomSheetTop
            val fraction = delta.coerceAtLeast(0) / startTopPx.toFloat() // 相对于 startTopPx 的比例
            squeezeProgress = fraction.coerceIn(0f, 1f)
        }

        // 计算新的高度
        val ratio = 1f - squeezeProgress
        var newHeight = (ratio * originalHeight).toInt()
        if (newHeight < 0) newHeight = 0

        Log.d(TAG, "")
        Log.d(TAG, "  peekHeight=$peekHeight")
        Log.d(TAG, "  bottomSheetTop=$bottomSheetTop")
        Log.d(TAG, "  startTopPx=$startTopPx")
        Log.d(TAG, "  squeezeProgress=$squeezeProgress")
        Log.d(TAG, "  originalHeight=$originalHeight")
        Log.d(TAG, "  newHeight=$newHeight")

        // 只在高度变化时才更新
        if (child.layoutParams.height != newHeight) {
            child.layoutParams.height = newHeight
            child.visibility = if (newHeight == 0) View.GONE else View.VISIBLE
            child.requestLayout()
        }
        return true
    }

    /**
     * dp转像素
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // The result is truncated, so 30 dp at density 2.625 gives 78.75, which becomes 78 px.
        return (dp * density).toInt()
    }

    /**
     * Looks only at direct children of parent and returns the first one whose id matches.
     */
    private fun findBottomSheet(parent: CoordinatorLayout): View? {
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            if (v.id == R.id.v_handy_select_bottom_sheet) return v
        }
        return null
    }
}
