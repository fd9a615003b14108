/*
 * Holds a quick order's detail for the service package screen and declares the two callbacks its
 * view implements; this class makes no requests.
 */
package com.caltevan.client.car.intercity.presenter

import android.content.Context
import com.caltevan.base.data.global.ServicePackageResultG
import com.caltevan.base.mvp.IBaseView
import com.caltevan.client.data.entity.car.QuickOrderDetailResult
import com.caltevan.client.mvp.BaseCarPresenter
import model.HireModel

class ServicePackagePresenter(
    context: Context, iView: ServicePackagePresenter.PackageView,
    model: HireModel
) : BaseCarPresenter<ServicePackagePresenter.PackageView, HireModel>(
    context, iView, model
)
{
    /**
     * Starts null and is not assigned anywhere in this class.
     */
    var orderDetail: QuickOrderDetailResult? = null
    interface PackageView : IBaseView
    {
        fun notifyDetail()
        fun notifyServicePackage(servicePackageResult: ServicePackageResultG?)
    }
}
