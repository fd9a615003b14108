/*
 * Prepares the feedback screen's data from the home config and the cached user record, and tells
 * FeedbackView when to redraw. applyProblems and applyServiceTels clear and refill the public
 * lists in place, so adapters built on them see the new data. They then call notifyProblemData, or
 * notifyServiceTel with a grid height in pixels. resolveContact prefers the first row of the local
 * user-info table and otherwise falls back to a network fetch, which rewrites that table.
 */
package com.caltevan.app.main.feedback.presenter

import android.content.Context
import com.caltevan.app.mvp.BaseAppView
import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.CommonContents
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.Dip
import dao.DaoFactory
import dao.DaoHelper
import model.AppModel
import base.BaseAppPresenter

class FeedbackPresenter(
    context: Context,
    iView: FeedbackView,
    model: AppModel
) : BaseAppPresenter<FeedbackPresenter.FeedbackView, AppModel>(context, iView, model) {

    val serviceTels = ArrayList<ServiceTelG>()
    val problems = ArrayList<CommonContents>()
    val groupedServiceTels = ArrayList<List<ServiceTelG>>()
    /**
     * Stays null when DaoFactory yields no session; resolveContact then always fetches from the
     * network, and loadUserInfo skips caching.
     */
    private var userInfoCache: DaoHelper<UserInfoResultG, UserInfoResultGDao>? = null

    init {
        val session = DaoFactory(context).getDaoSession()
        if (session != null) {
            userInfoCache = DaoHelper(session.getUserInfoResultGDao())
        }
    }

    /**
     * A null commonContents leaves problems empty, but the view is still notified, so an earlier
     * list disappears from the screen.
     */
    fun applyProblems(config: HomeConfigResultG) {
        problems.clear()
        val problemList = config.commonContents
        if (problemList != null) {
            LogF.e("homeConfigResult", "setProblemShow${JasonParsons.parseToString(problemList)}")
            problems.addAll(problemList)
        }
        mView.notifyProblemData()
    }

    fun applyServiceTels(config: HomeConfigResultG) {
        serviceTels.clear()
        groupedServiceTels.clear()
        // This 85 dp default holds when serviceTels is null or when every entry is filtered out.
        var bizHeight = Dip.dip2px(85)
        val origin = config.serviceTels
        if (origin != null) {
            for (serviceG in origin) {
                //没有二级电话且该字段不为空字符串时不显示
                val subTelNull: Boolean
                val subTels = serviceG.subTels
                subTelNull = subTels == null || subTels.isEmpty()
                // An entry with no sub tels is kept only when hasOnlineService is exactly the
                // empty string; a null value is not equal to "" and is dropped.
                if (subTelNull && serviceG.hasOnlineService != "") continue
                serviceTels.add(serviceG)
            }
            if (serviceTels.isNotEmpty()) {
                LogF.e("homeConfigResult", "setServiceTelShow:${JasonParsons.parseToString(origin)}")

                var servicePage = ArrayList<ServiceTelG>()
                var pageCount = 1
                for ((index, serviceG) in serviceTels.withIndex()) {
                    //每页最多加入八个数据
                    if (index < 8 * pageCount) {
                        servicePage.add(serviceG)
                    }

                    //如果到达八个数据的临界，或者已是最后一个数据，则将该页加入展示列表
                    if (index == 8 * pageCount - 1 || index == serviceTels.size - 1) {
                        pageCount++
                        groupedServiceTels.add(servicePage)
                        servicePage = ArrayList()
                    }
                }
                //根据入口数量设置高度
                bizHeight = if (serviceTels.size > 8) {
                    Dip.dip2px(160)
                } else if (serviceTels.size in 5..8) {
                    Dip.dip2px(155)
                } else {
                    Dip.dip2px(85)
                }
            }
        }
        mView.notifyServiceTel(bizHeight)
    }

    fun resolveContact(isShowUserName: Boolean) {
        // let returns the loaded list, so userInfoResult is null only when there is no DAO. An
        // empty table is handled inside let, so loadUserInfo runs exactly once on either path.
        val userInfoResult = userInfoCache?.let { dao ->
            val query = dao.loadAll()
            if (query.isEmpty()) {
                loadUserInfo(isShowUserName)
            } else {
                val userInfo =  query.get(0)
                mView.resetContactData(userInfo, isShowUserName)
            }
            query
        }
        if (userInfoResult == null) {
            loadUserInfo(isShowUserName)
        }
    }

    fun loadUserInfo(isShowUserName: Boolean) {
        val userToken =
            BaseApplication.getInstance().getUserToken()
        // With no token or a blank one, it returns without showing loading or notifying the view.
        if (userToken == null || userToken.isBlank()) return
        val params = HashMap<String, String>(1)
        params["userToken"] = BaseApplication.getInstance()
            .getUserToken()
        mView.loading()
        mModel.getUserInfo(params, object : SingleCallBack<BaseResult<UserInfoResultG>> {
            override fun onResult(result: BaseResult<UserInfoResultG>) {
                mView.stopLoading()
                // A non-success result only stops the loading indicator; resetContactData is not
                // called.
                if (result.isSuccess()) {
                    userInfoCache?.let {
                        // The table is emptied before the insert, so it holds only the latest
                        // body, which resolveContact later reads with get(0).
                        it.deleteAll()
                        it.insert(result.body)
                    }
                    val userInfoResultG: UserInfoResultG? = result.body
                    if (userInfoResultG != null) {
                        mView.resetContactData(userInfoResultG, isShowUserName)
                    }
                }
            }

            override fun onError(e: Throwable) {
                mView.netError(e)
                // On failure, the view receives the error and a null contact so it can reset the
                // contact fields.
                mView.resetContactData(null, isShowUserName)
            }
        })
    }

    /**
     * Implemented by the screen; in this presenter, resetContactData gets null only from the
     * network-error path.
     */
    interface FeedbackView : BaseAppView {
        fun notifyProblemData()

        fun notifyServiceTel(height: Int)

        fun resetContactData(result: UserInfoResultG?, isShowOrderNo: Boolean)
    }
}
