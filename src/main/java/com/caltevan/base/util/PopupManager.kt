/*
 * Shows queued popups of an enum type one at a time, lowest priority number first, through
 * onShowPopup; the caller must call onPopupDismissed when each one closes, or the queue stops.
 */
package com.caltevan.base.util

/**
 * 多个弹窗先后逻辑的管理
 */
class PopupManager<T>(
    private val popupTypes: Set<T>,
    private val onShowPopup: (T) -> Unit
) where T : Enum<T>, T : PopupPriority {


    private val popupStates: MutableMap<T, PopupState> =
        mutableMapOf<T, PopupState>()

    private var isShowingPopup = false

    // 获取当前最高优先级且需要显示的弹窗
    private fun getNextPendingPopup(): T? {
        return popupStates.filterValues { it == PopupState.PENDING_SHOW }.minByOrNull { it.key.priority }?.key
    }

    // 尝试显示最高优先级的弹窗
    private fun tryShowNextPopup() {
        if (isShowingPopup) return
        // Waits until every type has reported a state, even HIDDEN, so a lower-priority popup
        // cannot show first.
        if (popupTypes.all { popupStates.containsKey(it) }) {
            val nextPopup = getNextPendingPopup()
            if (nextPopup != null) {
                // The flag is set before the callback so that the nested tryShowNextPopup called
                // from setPopupState returns at once.
                isShowingPopup = true
                onShowPopup(nextPopup)
                setPopupState(nextPopup, PopupState.SHOWN)
            }
        }
    }

    // 弹窗消失后的处理
    fun onPopupDismissed() {
        isShowingPopup = false
        tryShowNextPopup()
    }

    // 动态设置弹窗状态
    fun setPopupState(type: T, newState: PopupState) {
        val currentState = popupStates[type] ?: PopupState.HIDDEN
        // States only move forward, from HIDDEN to PENDING_SHOW to SHOWN, so a shown popup cannot
        // be queued again.
        if (newState.value >= currentState.value) {
            popupStates[type] = newState
            tryShowNextPopup()
        }
    }
}
