/*
 * Loads the detail for the bus order named by orderNo and keeps the first returned entry in
 * orderDetail. It then calls reqOrderDetail on the view, passing the init flag through unchanged.
 * orderNo should be set before loading; a null value is sent as an empty string.
 */
package com.caltevan.ticket.expand.bus.presenter

import android.content.Context
import com.caltevan.base.BaseApplication
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult
import com.caltevan.ticket.main.widget.BaseTicketView
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.BusModel

class BusDriverLocationPresenter(context: Context?, iView: LocationView, model: BusModel):
	BaseTicketPresenter<BusDriverLocationPresenter.LocationView, BusModel>(context, iView, model) {

	interface LocationView:BaseTicketView {

		fun reqOrderDetail(isInit:Boolean)
	}

	// 订单号
	var orderNo:String?=null

	// 订单详情
	var orderDetail: BusOrderDetailInfo?=null

	/**
	 * 查询订单详情
	 */
	fun loadOrderDetail(init: Boolean){
		// The request carries the order number and the user token of the running application.
		val params = mapOf(
			pairs = *arrayOf(
				"orderNo" to (orderNo ?: ""), "userToken" to BaseApplication.getInstance().userToken
			)
		)
		mModel.queryOrderDetail(params,object: SingleCallBack<BaseResult<BusOrderDetailResult>> {
			override fun onResult(result: BaseResult<BusOrderDetailResult>){
				mView.stopLoading()
				// An unsuccessful result only stops loading. A successful result with no entries
				// keeps the previous orderDetail, but the view is still notified.
				if(result.isSuccess){
					result.body
						?.data
						?.firstOrNull()
						?.let {
							orderDetail = it
						}
					mView.reqOrderDetail(init)
				}
			}

			override fun onError(e: Throwable?){
				mView.netError(e)
			}

		})
	}
}
