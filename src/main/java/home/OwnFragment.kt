/*
 * Mine tab showing the login state or phone number, a member card block, an order grid and a tool
 * grid. Both grids share lists held by the presenter, which the cached home config fills, and the
 * invoice switch decides whether the invoice tool is built. Login state is checked again on every
 * resume and whenever the personal page returns, and the member card is reloaded on every resume.
 * Tools and orders that need an account send logged-out users to login with a page type attached.
 */
package home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.caltevan.app.main.AboutActivity
import com.caltevan.app.main.CommonActivity
import com.caltevan.app.main.PersonalActivity
import com.caltevan.app.main.SetActivity
import com.caltevan.app.main.adapter.OwnOrderAdapter
import com.caltevan.app.main.adapter.OwnToolAdapter
import com.caltevan.app.main.presenter.OwnPresenter
import com.caltevan.app.sellers.SellersLoginActivity
import com.caltevan.base.BaseApplication
import com.caltevan.base.coupon.CouponActivity
import com.caltevan.base.data.bean.CommonParam
import com.caltevan.base.data.bean.H5Param
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.enums.JumpType
import com.caltevan.base.data.enums.YesNo
import com.caltevan.base.data.global.CouponMemberDetail
import com.caltevan.base.data.global.MemberCardResultG
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.sdk.BstApiImpl
import com.caltevan.client.car.online.OnlineSafe
import com.caltevan.gz.ticket.R
import com.caltevan.lib.util.TextUtil
import com.caltevan.ticket.mvp.BaseTicketFragment
import com.zh.carbyticket.databinding.FragmentTicketOwnBinding
import helper.MapHelper
import model.MainModel
import route.PageType

/**
 * 我的：登录信息、会员卡、订单宫格与常用工具
 */
class OwnFragment : BaseTicketFragment<OwnPresenter, FragmentTicketOwnBinding>(), OwnPresenter.OwnView {

    /**
     * Both adapters stay null until onViewCreated, so notify calls made before then do nothing.
     */
    private var toolAdapter: OwnToolAdapter? = null
    private var orderAdapter: OwnOrderAdapter? = null

    /**
     * 个人信息页返回（退出登录、修改信息）后刷新
     */
    private val personalLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refreshLoginView() }

    override fun initPresenter(): OwnPresenter {
        return OwnPresenter(mContext, this, MainModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentTicketOwnBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.ticketOwnToolTitle.text = getString(R.string.main_own_tool_title)
        mDataBinding.ticketOwnOrderTitle.text = getString(R.string.main_own_order_title)

        mDataBinding.ticketOwnToolRecycler.layoutManager = GridLayoutManager(mContext, 4)
        toolAdapter = OwnToolAdapter(mPresenter.toolList)
        // The action is chosen by the tool's code rather than its position, so the order of
        // toolList does not change what a click does.
        toolAdapter?.setOnItemClickListener { _, _, position -> onToolClick(mPresenter.toolList[position].code) }
        mDataBinding.ticketOwnToolRecycler.adapter = toolAdapter

        mDataBinding.ticketOwnOrderRecycler.layoutManager = GridLayoutManager(mContext, 4)
        orderAdapter = OwnOrderAdapter(mContext, mPresenter.orders)
        orderAdapter?.setOnItemClickListener { _, _, position -> OrderJump.open(this, mPresenter.orders[position]) }
        mDataBinding.ticketOwnOrderRecycler.adapter = orderAdapter

        mDataBinding.ticketOwnLoginLayout.setOnClickListener {
            // Login state is read at click time, not when the listener is set.
            if (BaseApplication.getInstance().isLogin) {
                personalLauncher.launch(Intent(mContext, PersonalActivity::class.java))
            } else {
                toLogin()
            }
        }
        mDataBinding.ticketOwnMemberLayout.setOnClickListener {
            // The member page address carries the application's current adCode, read at click
            // time, and opens as an H5 page through a push broadcast.
            val url = "https://pay.example/gatewappay/#/card?adcode=" + BaseApplication.getInstance().adCode
            mContext.sendPushCustomBroadcast(CommonParam(JumpType.H5, null, null, H5Param(url, "0", "1", "开卡享权益")))
        }
        // Both blocks start hidden; the member block appears only once notifyMemberDetail receives
        // data.
        mDataBinding.vLogin.vCouponLayout.visibility = View.GONE
        mDataBinding.ticketOwnMemberLayout.visibility = View.GONE
        // Set before loading, because refreshLoginView and hideMemberView check it and callbacks
        // may arrive right away.
        isViewReady = true
        mPresenter.getHomeConfigCache { config ->
            mPresenter.buildToolList(config.invoiceSwitch == YesNo.TRUE.value)
            mPresenter.loadOrders(config)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshLoginView()
        mPresenter.loadMemberCard()
    }

    private fun toLogin() {
        BstApiImpl.getInstance().accountApi.toLogin { intent -> customStartActivity(intent.putExtra("pageType", PageType.MAIN_OWN.type)) }
    }

    private fun onToolClick(code: Int) {
        val login = BaseApplication.getInstance().isLogin
        // Passengers, feedback, settings, about and sellers open without login; coupons, invoice
        // and safety need it; unknown codes do nothing.
        when (code) {
            OwnPresenter.OwnView.ITEM_PASSENGER -> customStartActivity(Intent(mContext, CommonActivity::class.java))
            OwnPresenter.OwnView.ITEM_COUPON ->
                if (login) customStartActivity(Intent(mContext, CouponActivity::class.java)) else toLogin()
            OwnPresenter.OwnView.ITEM_INVOICE ->
                if (login) customStartSingleWeb(getString(R.string.main_own_invoice), INVOICE_URL, "") else toLogin()
            OwnPresenter.OwnView.ITEM_SAFE ->
                if (login) customStartActivity(Intent(mContext, OnlineSafe::class.java)) else toLogin()
            OwnPresenter.OwnView.ITEM_FEEDBACK -> pushToFeedBack("mine", "", "", "")
            OwnPresenter.OwnView.ITEM_SET -> customStartActivity(Intent(mContext, SetActivity::class.java))
            OwnPresenter.OwnView.ITEM_ABOUT -> customStartActivity(Intent(mContext, AboutActivity::class.java))
            OwnPresenter.OwnView.ITEM_SELLERS -> customStartActivity(Intent(mContext, SellersLoginActivity::class.java))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyToolList() {
        toolAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyOrderGrids() {
        orderAdapter?.notifyDataSetChanged()
    }

    override fun notifyUserInfo() {
        refreshLoginView()
    }

    override fun refreshLoginView() {
        // Calls made before onViewCreated are ignored, since the binding is not ready yet.
        if (!isViewReady) return
        if (BaseApplication.getInstance().isLogin) {
            val userInfo = mPresenter.getUserInfo()
            // With no stored user info, the label shows the generic logged-in text for now, and
            // loadUserInfo refreshes it once the fetch stores a row.
            if (userInfo == null) loadUserInfo()
            // A null or empty phone shows the generic logged-in text; otherwise the label shows
            // the number as TextUtil.getSecretPhone formats it.
            val phone = userInfo?.phone
            mDataBinding.ticketOwnLogin.text =
                if (TextUtil.isEmptyString(phone)) getString(R.string.main_own_logged) else TextUtil.getSecretPhone(phone)
        } else {
            // Cleared every time the user is seen as logged out, so a later login starts without
            // the earlier cached info.
            mPresenter.cachedUserInfo = null
            mDataBinding.ticketOwnLogin.text = getString(R.string.main_own_login)
        }
    }

    /**
     * 登录后个人信息表还没有本人的信息时，与个人信息页一样取回并存表
     */
    private fun loadUserInfo() {
        val map = HashMap<String, String>(1)
        // The user token is sent under the userNo key, because MapHelper writes the token whatever
        // the key name.
        MapHelper.putUserNo(map, "userNo")
        mPresenter.mModel.getUserInfo(map, object : SingleCallBack<BaseResult<UserInfoResultG>> {
            override fun onResult(result: BaseResult<UserInfoResultG>) {
                if (result.isSuccess && result.body != null) {
                    // Old rows are deleted before the insert, so one user row is kept; a failed
                    // result or an empty body leaves the table as it is.
                    mPresenter.userInfoDao?.deleteAll()
                    mPresenter.userInfoDao?.insert(result.body)
                    // notifyUserInfo runs refreshLoginView again, which now finds the stored info.
                    notifyUserInfo()
                }
            }

            override fun onError(e: Throwable) {
                netError(e)
            }
        })
    }

    override fun notifyMemberDetail(detail: CouponMemberDetail.MemberDetail?) {
        // A null detail hides the block instead of leaving earlier card data on screen.
        if (detail == null) {
            hideMemberView()
            return
        }
        mDataBinding.ticketOwnMemberLayout.visibility = View.VISIBLE
        mDataBinding.ticketOwnMemberName.text = detail.cardName ?: ""
        // Members see their remaining days, with 0 when the value is missing; non-members see the
        // open-card prompt.
        mDataBinding.ticketOwnMemberDec.text = if (detail.isMember == YesNo.TRUE) {
            getString(R.string.main_own_member_days, detail.remainDays ?: "0")
        } else {
            getString(R.string.main_own_member_open)
        }
    }

    /**
     * Fills the same block from a member card result, using the card name and explanation, or
     * empty text when null.
     */
    override fun notifyMemberDetail(memberCardResultG: MemberCardResultG?) {
        if (memberCardResultG == null) {
            hideMemberView()
            return
        }
        mDataBinding.ticketOwnMemberLayout.visibility = View.VISIBLE
        mDataBinding.ticketOwnMemberName.text = memberCardResultG.cardName ?: ""
        mDataBinding.ticketOwnMemberDec.text = memberCardResultG.cardExplain ?: ""
    }

    override fun hideMemberView() {
        // Ignored before the view exists, so an early call never touches the binding.
        if (isViewReady) mDataBinding.ticketOwnMemberLayout.visibility = View.GONE
    }

    companion object {
        /**
         * 电子发票页面（与车票订单开票同一页面）
         */
        const val INVOICE_URL = "https://page.ticket.example/e-invoice-h5/#/index"
    }
}
