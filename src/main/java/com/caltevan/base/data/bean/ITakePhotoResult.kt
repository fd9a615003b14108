/*
 * Callback for a photo capture, with one method per outcome: cancel, failure message, or a
 * possibly null Uri.
 */
package com.caltevan.base.data.bean

import android.net.Uri

interface ITakePhotoResult {

    // 用户主动取消时触发
    fun takeCancel()

    // 出现异常时触发
    fun takeFailure(ex: String)

    // 返回成功
    fun takeSuccess(uri: Uri?)
}
