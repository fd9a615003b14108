/*
 * Shows the service package attached to one order. initCreate reads the order number from the
 * launching intent and asks the presenter's model for the order detail. notifyDetail then builds
 * grouped insurance rows, the contact phone, the order state and passenger names from that detail,
 * and only afterwards requests the service package. notifyServicePackage adds one widget per
 * benefit, and those widgets read the fields notifyDetail filled, so this order of calls must
 * hold.
 */
package com.caltevan.client.car.intercity

import android.view.View
import androidx.databinding.DataBindingUtil
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.car.client.R
import com.caltevan.car.client.databinding.ActivityCarServicePackageBinding
import com.caltevan.client.car.intercity.presenter.ServicePackageByIdCallback
import com.caltevan.client.car.intercity.presenter.ServicePackageOrderCallback
import com.caltevan.client.car.intercity.presenter.ServicePackagePresenter
import com.caltevan.client.car.intercity.widget.ServicePackageInsure
import com.caltevan.client.car.intercity.widget.ServicePackageTel
import com.caltevan.client.car.intercity.widget.ServicePackageTicket
import com.caltevan.client.data.entity.car.QuickInsureInfo
import com.caltevan.client.mvp.BaseCarActivity
import insure.InsureItem
import listener.InsureListener
import listener.TelListener
import model.HireModel
import route.OrderStatus2

/**
 * 服务包
 */
class ServicePackageActivity : BaseCarActivity<ServicePackagePresenter, ActivityCarServicePackageBinding>(),
    ServicePackagePresenter.PackageView {
    companion object {
        /**
         * Starting value of the benefit counter; it is incremented before use, so the first
         * benefit gets index 1.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Taken from the "orderNo" extra; stays null when the extra is missing, and is then sent as an
     * empty string.
     */
    var orderNo: String? = null
    var servicePackageResult: ServicePackageResultG? = null

    var productCode: String? = null
    var ticketNames: String? = null

    /**
     * Order state from OrderStatus2.fromCode, handed to each insurance widget.
     */
    var insureInfo: OrderStatus2? = null

    /**
     * Flat list holding a header item per insurance product followed by that product's entries; it
     * stays empty unless notifyDetail finds an insure list.
     */
    var insureItems = ArrayList<InsureItem>()

    override fun initCreate() {
        // The binding must be stored before the status bar setup, because that setup reaches the
        // title view through mDataBinding.
        val binding = DataBindingUtil.setContentView<ActivityCarServicePackageBinding>(this, R.layout.activity_car_service_package)
        mDataBinding = binding
        setDefaultStatusBar(false)
        immersiveStatusBar()
        mDataBinding?.servicePackageTitle?.setStatusBar(mContext)
        val extras = intent.extras
        if(null != extras) {
            orderNo = extras.getString("orderNo")
        }
        // Without a presenter no query is made and the screen stays blank.
        mPresenter?.let { presenter ->
            // 获取订单详情
            val map = HashMap<String, String>(1)
            map["orderNo"] = orderNo ?: ""
            presenter.mView?.loading()
            // The loading state is shown before the asynchronous call, and the callback gets the
            // presenter to report the result.
            presenter.mModel?.queryOrderDetail(map, ServicePackageOrderCallback(presenter))
        }
    }


    /**
     * 行程详情
     */
    override fun notifyDetail() {
        // 赠免保险按产品编号分组
        val quickInsureList = mPresenter?.orderDetail?.insureList
        // A null insure list leaves insureItems as it was.
        if(null != quickInsureList) {
            val insureList = if (mPresenter != null) {
                val insureList = ArrayList<InsureItem>()
                // Groups entries by productNo; since this is a HashMap, the order of groups need
                // not follow the input order.
                val map = HashMap<String, MutableList<QuickInsureInfo>>()
                var productNo: String?
                for (info in quickInsureList) {
                    productNo = info.productNo
                    // Entries without a productNo are dropped and show up in no group.
                    if (productNo != null) {
                        val list = map.get(productNo)
                        if (list != null) {
                            list.add(info)
                        } else {
                            val qList = ArrayList<QuickInsureInfo>()
                            qList.add(info)
                            map.put(productNo, qList)
                        }
                    }
                }

                // Each group yields a header item (no entry, product number and name, flag 1) and
                // then one item per entry (flag 0). For example, entries A, A, B give header A, A,
                // A, header B, B, with the two groups in either order.
                for (list in map.values) { //插入有数据的组合险
                    if (list.isNotEmpty()) {
                        val quickInsureInfo = list.get(0)
                        insureList.add(
                            InsureItem(
                                null,
                                quickInsureInfo.productNo,
                                quickInsureInfo.productName,
                                1
                            )
                        )
                        list.forEach {
                            insureList.add(
                                InsureItem(
                                    it,
                                    null,
                                    null,
                                    0
                                )
                            )
                        }
                    }
                }
                insureList
            } else {
                ArrayList()
            }

            insureItems = insureList
        }

        // The order's contactPhone is stored here and passed to the insurance widget.
        productCode = mPresenter?.orderDetail?.contactPhone
        // When the detail or its state type is missing, fromCode receives null.
        insureInfo = OrderStatus2.fromCode(mPresenter?.orderDetail?.getStateType()?.code)

        // Concatenates passenger names in ticket order; ticketNames is left unchanged when there
        // are no tickets.
        mPresenter?.orderDetail?.tickets?.let { tickets ->
            var intentTicketNames = ""
            tickets.forEachIndexed { index, it ->
                if(index != 0) intentTicketNames += ""
                intentTicketNames += it.passengerName
            }
            ticketNames = intentTicketNames
        }

        // 调用查询服务包接口
        val servicePackageNo = mPresenter?.orderDetail?.servicePackageNo
        // With a blank package number the package is never queried, so no benefit views are added.
        if(!servicePackageNo.isNullOrBlank()) {
            mPresenter?.let { presenter ->
                presenter.mView?.loading()
                val map = HashMap<String, String>(2)
                map["code"] = servicePackageNo
                // The schedule price is sent as productPrice, or an empty string when it is
                // missing.
                map["productPrice"] = presenter.orderDetail?.schPrice ?: ""
                presenter.mModel?.queryOneServicePackageById(map, ServicePackageByIdCallback(presenter))
            }
        }
    }

    /**
     * 服务包
     */
    override fun notifyServicePackage(servicePackageResult: ServicePackageResultG?) {
        this.servicePackageResult = servicePackageResult
        mDataBinding?.servicePackageName?.text = this.servicePackageResult?.name ?:""
        // The label is made visible even when the result is null.
        mDataBinding?.servicePackageLabel?.visibility = View.VISIBLE
        mDataBinding?.servicePackageLabel?.text = this.servicePackageResult?.label
        mDataBinding?.servicePackageDec?.text = this.servicePackageResult?.describe
        var index = DEFAULT_INDEX
        // Each benefit appends a view to servicePackageTicketLayout; nothing is cleared first, so
        // a second call appends another set.
        this.servicePackageResult?.benefits?.forEach(
            action = {
                it ->
                index += 1
                var logo = ""
                if(null != mPresenter) {
                    when(index) {
                        1 -> logo = ""
                        2 -> logo = ""
                        3 -> logo = ""
                        4 -> logo = ""
                        5 -> logo = ""
                        6 -> logo = ""
                        7 -> logo = ""
                        8 -> logo = ""
                        9 -> logo = ""
                        10 -> logo = ""
                    }
                }
                when(it.type) {
                    "" -> {
                        // The insurance widget relies on insureItems, insureInfo and productCode,
                        // all set earlier in notifyDetail.
                        val packageInsure = ServicePackageInsure(this)
                        packageInsure.setInsureData(it, logo, insureItems, insureInfo, productCode)
                        packageInsure.setServicePackageInsureListener(InsureListener(this))
                        mDataBinding?.servicePackageTicketLayout?.addView(packageInsure)
                    }
                    "" -> {
                        val packageTel = ServicePackageTel(this)
                        packageTel.setServiceData(it, logo)
                        packageTel.setServicePackageInsureListener(TelListener(this))
                        mDataBinding?.servicePackageTicketLayout?.addView(packageTel)
                    }
                    else -> {
                        // Any type that no branch above matches gets a ticket widget showing the
                        // collected passenger names.
                        val packageTicket = ServicePackageTicket(this)
                        packageTicket.setBenefitData(it, logo, ticketNames ?: "")
                        mDataBinding?.servicePackageTicketLayout?.addView(packageTicket)
                    }
                }
            })
    }

    override fun initPresenter(): ServicePackagePresenter {
        // This activity serves as both the context and the view, and each presenter gets a new
        // HireModel.
        return ServicePackagePresenter(this, this, HireModel())
    }

}
