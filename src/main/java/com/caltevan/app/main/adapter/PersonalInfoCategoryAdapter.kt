/*
 * Lists disclosure categories, one row per SectionType, each showing the category title as the
 * left text of a TextLabel.
 */
package com.caltevan.app.main.adapter

import com.caltevan.gz.ticket.R
import com.caltevan.lib.widget.TextLabel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import n2.SectionType

/**
 *  功能描述：信息披露分类
 */
class PersonalInfoCategoryAdapter(dataList: MutableList<SectionType>)
    : BaseQuickAdapter<SectionType, BaseViewHolder>(R.layout.item_personal_info_category, dataList) {

    /**
     * Only the title is bound here; the other fields of SectionType are not shown in the row.
     */
    override fun convert(viewHolder: BaseViewHolder, item: SectionType) {
        viewHolder.getView<TextLabel>(R.id.personal_info_category_label).setLeftText(item.title)
    }
}
