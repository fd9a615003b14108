/*
 * Backs the personal "own" page: it builds the menu entries, loads membership card data and reads
 * the stored user record. buildToolList fills the shared toolList in place and then calls
 * notifyToolList. loadMemberCard first asks whether member cards are enabled for the current
 * region. If they are, logged-in users get a user-detail request and everyone else gets a
 * card-list request; in every other case the member view is hidden. getUserInfo reads the first
 * stored user row only once and caches it.
 */
package com.caltevan.app.main.presenter

import com.caltevan.base.BaseApplication
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.dao.UserInfoResultGDao
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.CouponMemberDetail
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.data.global.MemberCardStatus
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.mvp.IBaseActivity
import com.caltevan.gz.ticket.R
import c3.CommonContentCallBack
import e5.NetCityMustItem
import dao.DaoFactory
import dao.DaoHelper
import model.AppModel

/**
 * The view type is OwnView, so OrderPresenter's view calls and the member and menu callbacks all
 * go to one view object.
 */
class OwnPresenter(context: IBaseActivity?, iView: OwnView, b: AppModel) : OrderPresenter<OwnPresenter.OwnView>(context, iView, b){
    /**
     * The view reads this list directly. It is cleared and refilled in place, so a reference held
     * by the view stays valid after each rebuild.
     */
    val toolList=ArrayList<NetCityMustItem>()
    /**
     * Stays null when DaoFactory returns no session. getUserInfo then returns null.
     */
    var userInfoDao:DaoHelper<UserInfoResultG,UserInfoResultGDao>?=null
    /**
     * Once set, this is returned on every later call. The shown code never clears or reloads it.
     */
    var cachedUserInfo:UserInfoResultG?=null

    init {
        val daoSession = DaoFactory(mContext).getDaoSession()
        if (daoSession!=null){
            // Assigned only when a DAO session exists.
            userInfoDao = DaoHelper(daoSession.getUserInfoResultGDao())
        }
    }

    /**
     * 构建功能列表
     */
    fun buildToolList(enableElec:Boolean){
        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        toolList.clear()
        toolList.add(NetCityMustItem(OwnView.ITEM_PASSENGER,"常用信息", R.mipmap.ticket_own_passenger))
        toolList.add(NetCityMustItem(OwnView.ITEM_COUPON,"优惠券", R.mipmap.ticket_own_coupon))
        // The invoice entry sits between the coupon and safety entries only when enableElec is
        // true. It is absent otherwise.
        if (enableElec){
            toolList.add(NetCityMustItem(OwnView.ITEM_INVOICE,"电子发票", R.mipmap.ticket_own_eticket))
        }
        toolList.add(NetCityMustItem(OwnView.ITEM_SAFE,"安全中心", R.mipmap.ticket_own_safe))
        toolList.add(NetCityMustItem(OwnView.ITEM_FEEDBACK,"反馈与客服", R.mipmap.ticket_own_service))
        toolList.add(NetCityMustItem(OwnView.ITEM_SET,"系统设置", R.mipmap.ticket_own_set))
        toolList.add(NetCityMustItem(OwnView.ITEM_ABOUT,"关于我们", R.mipmap.ticket_own_about))
        // The channel_name meta-data decides the last entry. Only the two channels compared here
        // get the seller entry, and it is appended after the about entry.
        val channelName = CommonContentCallBack.getMetaData("channel_name")
        val isGzhx="android_gzhx" == channelName
        val isWfcx = "android_wfcx" == channelName
        if (isGzhx || isWfcx){
            toolList.add(NetCityMustItem(OwnView.ITEM_SELLERS,"商家入驻", R.mipmap.ticket_own_passenger))
        }
        // The view is notified only after the list is complete, so it never renders a partial
        // list.
        mView.notifyToolList()
    }


    fun loadMemberCard(){
        val params:MutableMap<String,String> = HashMap(1)
        // The card state is requested for the current region's ad code.
        params["region"] = BaseApplication.getInstance().getAdCode()
        mModel.getMemberCardState(params,object :SingleCallBack<Any>{
            override fun onResult(result: Any) {
                // Casts the result without a check, and the body is cast to MemberCardStatus
                // below. A result of another type throws ClassCastException inside the callback.
                result as BaseResult<*>

                // Both the success flag and the YesNo.TRUE status are required. For example, a
                // successful result whose status is not TRUE still hides the member view.
                if (result.isSuccess && (result.body as MemberCardStatus).status== YesNo.TRUE){
                    // Logged-in users request user detail with the token and getMemberCardInfo set
                    // to "1". Logged-out users request the region's card list. Both callbacks
                    // receive this presenter.
                    if (BaseApplication.getInstance().isLogin()){
                        val params:MutableMap<String,String> = HashMap(2)
                        params["userToken"] = BaseApplication.getInstance().getUserToken()
                        params["getMemberCardInfo"] = "1"
                        mModel.getUserInfoDetail(params, UserInfoDetailCallBack(this@OwnPresenter))
                    }else{
                        val params:MutableMap<String,String> = HashMap(1)
                        params["region"] = BaseApplication.getInstance().getAdCode()
                        mModel.getMemberCardList(params, MemberCardListCallBack(this@OwnPresenter))
                    }
                }else{
                    mView.hideMemberView()
                }
            }

            override fun onError(e: Throwable) {
                // A network failure is reported to the view and also hides the member section, so
                // it never stays stale.
                mView.netError(e)
                mView.hideMemberView()
            }
        })
    }

    fun getUserInfo():UserInfoResultG?{
        // Lazy load. The DAO is queried only while nothing is cached, which means an empty table
        // is queried again on every call.
        if (cachedUserInfo==null){
            val list = userInfoDao?.loadAll()
            if (list?.isEmpty()==false){
                // Only the first row is used. Any extra rows are ignored.
                cachedUserInfo = list[0]
            }
        }
        return cachedUserInfo
    }

    /**
     * The ITEM_* constants are the codes given to the NetCityMustItem entries that buildToolList
     * creates.
     */
    interface OwnView: OrderPresenter.OrderView{
        fun notifyToolList()
        fun notifyUserInfo()
        fun refreshLoginView()
        fun notifyMemberDetail(detail: CouponMemberDetail.MemberDetail?)
        fun notifyMemberDetail(memberCardResultG: MemberCardResultG?)
        fun hideMemberView()
        companion object{
            const val ITEM_ORDER=0
            const val ITEM_PASSENGER=1
            const val ITEM_COUPON=2
            const val ITEM_INVOICE=3
            const val ITEM_FEEDBACK=4
            const val ITEM_SET=5
            const val ITEM_SAFE=6
            const val ITEM_ABOUT=7
            //商家入驻
            const val ITEM_SELLERS=8

        }
    }

}
