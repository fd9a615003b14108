/*
 * Carries an optional policy, product number and title; getItemType returns the constructor's type
 * unchanged, and the multi-type adapter uses it to pick the row layout.
 */
package insure

import com.caltevan.client.data.entity.car.QuickInsureInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 服务包页的保险列表项：险种标题行（itemType 1，productNo / title）或一份保单（itemType 0）。
 */
class InsureItem(
    val quickInsureInfo: QuickInsureInfo?,
    val productNo: String?,
    val title: String?,
    private val type: Int
) : MultiItemEntity {
    override fun getItemType(): Int = type
}
