package com.caltevan.base.mvp

/**
 * <ul>
 * <li>Description: 准备监听：Fragment准备所需要监听</li>
 * </ul>
 */
interface OnReadyView{
    /**
     * Called once the fragment's view is ready, or at once if it already is.
     */
    fun onViewReady()
}
