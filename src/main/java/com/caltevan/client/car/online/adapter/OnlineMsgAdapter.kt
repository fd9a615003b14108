/*
 * Shows chat messages, picking a bubble layout from each item's type and filling only its text.
 */
package com.caltevan.client.car.online.adapter

import com.caltevan.car.client.R
import com.caltevan.client.data.entity.online.ChatHistoryItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineMsgAdapter(data: MutableList<ChatHistoryItem>?) : BaseMultiItemQuickAdapter<ChatHistoryItem, BaseViewHolder>(data) {

	//建立布局和type之间的联系
	init {
		// Type 0 uses the driver layout and type 1 the user layout.
		addItemType(0, R.layout.item_car_im_msg_driver)
		addItemType(1, R.layout.item_car_im_msg_user)
	}

	//用于赋值
	override fun convert(holder: BaseViewHolder, item: ChatHistoryItem) {
		holder.setText(R.id.tv_content,item.content)
	}
}
