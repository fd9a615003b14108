package com.caltevan.ticket.service.interfaces;

/**
 * 监听进度条取消事件ProgressCancelListener
 */

public interface ProgressCancelListener {
    /**
     * 进度条取消
     */
    void onProgressCanceled();
}
