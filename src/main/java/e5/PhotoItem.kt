package e5

import android.net.Uri

/**
 * 反馈页的一张图片；uri 为空的是“添加图片”占位。
 */
class PhotoItem(val uri: Uri? = null) {

    /** “添加图片”占位（没有图片） */
    fun isAddButton(): Boolean = uri == null
}
