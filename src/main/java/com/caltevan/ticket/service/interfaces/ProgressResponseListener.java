package com.caltevan.ticket.service.interfaces;

/**
 * Response监听
 */
public interface ProgressResponseListener {
    /**
     * 进度回调
     * @param bytesRead 已经下载或上传字节数
     * @param contentLength 总字节数
     * @param done 是否完成
     */
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
