/*
 * Submits a seller's qualification form and then shows the resulting audit state. The manager,
 * contact and license fields are set on the presenter from outside before uploadQualification
 * runs, and are merged with its arguments into one request map. After a successful submit,
 * loadAudit queries the audit by the same license. The view then gets the ExamineInfo together
 * with that license. Image uploads report back through UploadCallback with its type.
 */
package com.caltevan.app.sellers.presenter

import android.content.Context
import com.caltevan.base.data.global.ExamineInfo
import com.caltevan.base.data.global.MerchantAudit
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseView
import model.SellersModel

/**
 * 商家资质：提交商家信息与资质，提交后查询审核状态
 */
class SellersQualificationPresenter(context: Context, view: SellersView, model: SellersModel) :
    BaseLibPresenter<SellersQualificationPresenter.SellersView, SellersModel>(context, view, model) {

    @JvmField
    var managerName = ""
    @JvmField
    var managerEmail = ""
    @JvmField
    var chargeName = ""
    @JvmField
    var chargePhone = ""
    /**
     * License keys both the submit and the later audit query. It stays empty until a caller sets
     * it.
     */
    @JvmField
    var license = ""

    fun uploadQualification(
        licenseUrl: String, logoUrl: String, city: String?, taxpayer: String, businessName: String,
        businessTel: String, distributionKey: String, creditCode: String, legalName: String, legalIdCard: String,
        bankName: String, bankAccount: String, bankAddress: String, address: String, nickname: String
    ) {
        // A null city is sent as an empty string; every other argument is sent as given.
        val params = hashMapOf(
            "license" to license,
            "managerName" to managerName,
            "managerEmail" to managerEmail,
            "chargeName" to chargeName,
            "chargePhone" to chargePhone,
            "businessLicense" to licenseUrl,
            "logo" to logoUrl,
            "city" to (city ?: ""),
            "taxpayerNo" to taxpayer,
            "businessName" to businessName,
            "businessTel" to businessTel,
            "distributionKey" to distributionKey,
            "creditCode" to creditCode,
            "legalName" to legalName,
            "legalIdCard" to legalIdCard,
            "bankName" to bankName,
            "bankAccount" to bankAccount,
            "bankAddress" to bankAddress,
            "address" to address,
            "nickname" to nickname
        )
        mView.loading()
        mModel.submitAudit(params, object : SingleCallBack<BaseResult<Any>> {
            override fun onResult(result: BaseResult<Any>) {
                mView.stopLoading()
                // Only a successful submit reloads the audit; a failed one just stops the loading
                // state.
                if (result.isSuccess) {
                    loadAudit()
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    private fun loadAudit() {
        mView.loading()
        // Uses the current license field, so a change made between submit and reply changes which
        // audit is queried.
        mModel.getAudit(hashMapOf("license" to license), object : SingleCallBack<BaseResult<MerchantAudit>> {
            override fun onResult(result: BaseResult<MerchantAudit>) {
                mView.stopLoading()
                if (result.isSuccess) {
                    // A null body still reaches the view as an ExamineInfo of empty strings.
                    mView.notifyExamineState(result.body.toExamineInfo(), license)
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
            }
        })
    }

    interface SellersView : IBaseView {
        fun notifyExamineState(info: ExamineInfo, license: String)
        /**
         * UploadCallback calls these two with the type it was built with, 0 or 1.
         */
        fun notifyUpLoadSuccess(token: String, type: Int)
        fun notifyUpLoadFail(type: Int)
    }
}
