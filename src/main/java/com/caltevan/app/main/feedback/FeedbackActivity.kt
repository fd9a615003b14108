/*
 * Shows a feedback screen with a list of common problems, a paged set of grouped service-phone
 * entries with a sliding indicator, and an entry into the MQ chat SDK. On creation it reads an
 * optional JSON "param" extra into entryName, orderNo and targetTel, binds the problem list to the
 * presenter's problems, and requests the home config for the cached city through HomeConfigModel.
 * notifyProblemData and notifyServiceTel are the view callbacks that render those results.
 * onServiceTelChosen handles a chosen service entry, and resetContactData opens the chat, behind
 * PrivacyManager.guard when privacy is restricted.
 */
package com.caltevan.app.main.feedback

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.app.main.feedback.adapter.FeedbackPageAdapter
import com.caltevan.app.main.feedback.adapter.FeedbackProblemAdapter
import com.caltevan.app.main.feedback.presenter.FeedbackPresenter
import com.caltevan.app.main.feedback.presenter.HomeConfigCallback
import com.caltevan.app.main.feedback.widget.FeedbackServicePopup
import com.caltevan.app.main.feedback.widget.FeedbackTelPopup
import com.caltevan.base.BaseApplication
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.PrivacyManager
import com.caltevan.base.util.log.LogF
import com.caltevan.gz.ticket.R
import com.caltevan.lib.util.Dip
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.meiqia.meiqiasdk.util.MQConfig
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.zh.carbyticket.databinding.ActivityTicketFeedbackBinding
import fb.StringUtils
import constants.IntentKeys
import c3.AppConfigs
import r2.ConcatUtil
import collection.MapBuilder
import r2.OnlinePriceModel
import r2.PageChangeListener
import r2.PageSelectListener
import r2.ResetContactAction
import r2.SubTelReadyListener
import base.BaseTicketActivity
import y2.HomeConfigModel

/**
 * 投诉建议
 */
class FeedbackActivity : BaseTicketActivity(), FeedbackPresenter.FeedbackView {
    companion object {
        /**
         * Opens RichActivity for the problem at pos, which must be a valid index into the
         * presenter's problems; the entry's title becomes the page title.
         */
        fun startContentDetail(activity: FeedbackActivity, pos: Int) {
            val intent = Intent(activity.mContext, RichActivity::class.java)
            intent.putExtra(IntentKeys.KEY_TITLE, "")
            val feedbackPresenter: FeedbackPresenter = activity.mPresenter as FeedbackPresenter
            val contents = feedbackPresenter.problems.get(pos)

            intent.putExtra(IntentKeys.KEY_TITLE, contents.title)
            // contentType decides whether content is passed as a URL or as HTML under the matching
            // intent key.
            val valKey = if (contents.contentType == "") {
                IntentKeys.KEY_URL
            } else {
                IntentKeys.KEY_HTML
            }
            intent.putExtra(valKey, contents.content)
            activity.customStartSingleActivity(intent)
        }
    }

    /**
     * Popups are kept as fields so onDestroy can dismiss whichever of them is still showing.
     */
    var telPopup: FeedbackTelPopup? = null
    var servicePopup: FeedbackServicePopup? = null
    var problemAdapter: FeedbackProblemAdapter? = null
    /**
     * entryName and orderNo come from the "param" extra and are later sent as chat client info;
     * bizName is set when a service entry is chosen.
     */
    var entryName: String = ""
    var bizName: String = ""
    var orderNo: String = ""
    var targetTel: String = ""

    override fun initCreate() {
        // The binding is stored in mDataBinding because every later view update casts mDataBinding
        // back to this binding type.
        val binding = DataBindingUtil.setContentView<ActivityTicketFeedbackBinding>(this, R.layout.activity_ticket_feedback)
        mDataBinding = binding
        defaultStatusBar = false

        binding.ticketFeedbackTitle.setStatusBar(mContext)
        // 初始化美洽客服
        initMeiqia(null)
        val bundle = intent.extras
        bundle?.apply {
            // A missing or empty "param" leaves all four fields at their empty defaults.
            val param = bundle.getString("param") ?: ""
            if (!StringUtils.isEmpty(param)) {
                LogF.e("FeedbackActivity", "$param")
                val paramMap = JasonParsons.parseToMapString(param)
                entryName = paramMap["entryName"] ?: ""
                orderNo = paramMap["orderNo"] ?: ""
                targetTel = paramMap[""] ?: ""
            }
        }
        // 初始化常见问题控件
        val problemManager = LinearLayoutManager(mContext)
        binding.feedbackProblemRecycler.layoutManager = problemManager
        // The adapter is built over the presenter's problems; notifyProblemData refreshes it once
        // that list is filled.
        problemAdapter = FeedbackProblemAdapter((mPresenter as FeedbackPresenter).problems)
        binding.feedbackProblemRecycler.addOnItemTouchListener(
                OnlinePriceModel(this))
        binding.feedbackProblemRecycler.adapter = problemAdapter

        // A 10dp blank footer leaves space after the last problem row.
        val emptyView = View(mContext)
        emptyView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(10))
        problemAdapter?.setFooterView(emptyView)

        // 服务电话
        val presenter = mPresenter as FeedbackPresenter
        // "000000" is used as the adcode when no city is cached or the application instance is
        // null.
        val cityCode = BaseApplication.getInstance()?.cacheCity?.centerAdCode ?: "000000"
        val params = MapBuilder.build(2, "getAppType",
                "ALL", "adcode", cityCode)
        (presenter.mModel as HomeConfigModel).getHomeConfig(params, HomeConfigCallback(presenter))
    }

    /**
     * Routes a chosen service entry by two flags: with messaging and sub-phones it installs a
     * SubTelReadyListener, with messaging only it asks the presenter to resolve contact data, with
     * sub-phones only it installs a ConcatUtil listener, and with neither it shows a toast.
     */
    fun onServiceTelChosen(serviceTel: ServiceTelG) {
        bizName = serviceTel.bizTypeCodeNamesJoined
        LogF.e("choiceBiz", bizName)
        val isMsgEnable = serviceTel.hasOnlineService == ""
        val hasSubTels = !serviceTel.subTels.isNullOrEmpty()
        if (isMsgEnable && hasSubTels) {
            val listener = SubTelReadyListener(this, serviceTel)
            setOnReadyViewListener(listener)
        } else if (isMsgEnable) {
            val presenter = mPresenter as FeedbackPresenter
            // The flag passed tells the presenter whether this entry carries the targetTel code.
            presenter.resolveContact(serviceTel.hasBizTypeCode(targetTel))
        } else if (hasSubTels) {
            val listener = ConcatUtil(this, serviceTel)
            setOnReadyViewListener(listener)
        } else {
            toast("")
        }
    }

    /**
     * Moves a 14dp indicator segment across a track of 14dp plus 6dp per extra page by padding the
     * image; with 3 groups the track is 26dp, and pos 1 gives 6dp left and 6dp right padding,
     * while pos 2 gives 12dp and 0.
     */
    fun updatePageIndicator(pos: Int) {
        val presenter = mPresenter as FeedbackPresenter
        val size = presenter.groupedServiceTels.size
        val imgWidth = Dip.dip2px(14)

        val addWidth = imgWidth + (size - 1) * Dip.dip2px(6)
        val leftPadding = Dip.dip2px(6) * pos
        val rightPadding = addWidth - leftPadding - Dip.dip2px(14)
        (mDataBinding as ActivityTicketFeedbackBinding).feedbackPageImg.setPadding(leftPadding, 0, rightPadding, 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyProblemData() {
        val presenter = mPresenter as FeedbackPresenter
        // With no problems the whole problem section is hidden and the adapter is not refreshed.
        if (presenter.problems.isEmpty()) {
            (mDataBinding as ActivityTicketFeedbackBinding).feedbackProblemLayout.visibility = View.GONE
        } else {
            (mDataBinding as ActivityTicketFeedbackBinding).feedbackProblemLayout.visibility = View.VISIBLE
            problemAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sizes the pager to the given height, then attaches a fresh page adapter and listeners each
     * time it is called.
     */
    override fun notifyServiceTel(height: Int) {
        val viewLayout = (mDataBinding as ActivityTicketFeedbackBinding).feedbackViewPage.layoutParams
        viewLayout.height = height
        (mDataBinding as ActivityTicketFeedbackBinding).feedbackViewPage.layoutParams = viewLayout

        val presenter = mPresenter as FeedbackPresenter

        val pageAdapter = FeedbackPageAdapter(this, presenter.groupedServiceTels)
        (mDataBinding as ActivityTicketFeedbackBinding).feedbackViewPage.adapter = pageAdapter
        pageAdapter.setOnFeedbackPageListener(PageSelectListener(this))
        (mDataBinding as ActivityTicketFeedbackBinding).feedbackViewPage.addOnPageChangeListener(PageChangeListener(
                this))

        // 动态生成页码指示器
        if (presenter.groupedServiceTels.size <= 1) {
            (mDataBinding as ActivityTicketFeedbackBinding).feedbackPageImg.visibility = View.GONE
        } else {
            (mDataBinding as ActivityTicketFeedbackBinding).feedbackPageImg.visibility = View.VISIBLE

            val imgWidth = Dip.dip2px(14)
            // Track width matches updatePageIndicator: 14dp plus 6dp for each page after the
            // first, 3dp tall.
            val addWidth = imgWidth + (presenter.groupedServiceTels.size - 1) * Dip.dip2px(6)

            val imgLayout = LinearLayout.LayoutParams(
                    addWidth,
                    Dip.dip2px(3))
            (mDataBinding as ActivityTicketFeedbackBinding).feedbackPageImg.layoutParams = imgLayout

            // Starts the indicator at the first page.
            updatePageIndicator(0)
        }

        // When the extras named a target code, each service entry whose bizTypeCodes contain it is
        // chosen; break only leaves the inner loop, so several matching entries are each passed to
        // onServiceTelChosen in list order.
        if (!StringUtils.isEmpty(targetTel)) {
            val list = presenter.serviceTels
            for (i in list) {
                val codes = i.bizTypeCodes
                if (codes != null) {
                    for (code in codes) {
                        if (code == targetTel) {
                            onServiceTelChosen(i)
                            break
                        }
                    }
                }
            }
        }
    }

    override fun initPresenter(): BaseTicketPresenter<*, *> {
        return FeedbackPresenter(this, this, HomeConfigModel())
    }

    fun getActivityContext(): AppCompatActivity {
        // Throws if mContext is null.
        return mContext!!
    }

    /**
     * Builds the chat client info and starts the chat activity; a null user yields blank name and
     * gender fields.
     */
    fun startMeiqiaChat(user: UserInfoResultG?, enableOrderNo: Boolean) {
        LogF.e("FeedbackActivity", "${JasonParsons.parseToString(user)}")
        val clientInfo = HashMap<String, String>()
        if (user != null) {
            clientInfo["name"] = user.name ?: ""
            clientInfo[""] = user.phone ?: ""
            clientInfo["gender"] = user.gender.name
        }
        if (user == null) {
            clientInfo["name"] = ""
            clientInfo[""] = ""
            clientInfo["gender"] = ""
        }

        clientInfo["channelName"] = "${AppConfigs.getString("app_name")}"
        clientInfo["entranceName"] = entryName
        clientInfo["businessName"] = if (StringUtils.isEmpty(bizName)) {
            ""
        } else {
            bizName
        }
        // The order number is sent only when one was supplied and enableOrderNo is true.
        clientInfo["orderNo"] = if (StringUtils.isEmpty(orderNo) || !enableOrderNo) {
            ""
        } else {
            orderNo
        }

        LogF.e("FeedbackActivity", "${JasonParsons.parseToString(clientInfo)}")
        startActivity(MQIntentBuilder(this)
                .setClientInfo(clientInfo)
                .updateClientInfo(clientInfo)
                .build())
    }

    /**
     * Skips SDK initialisation entirely while privacy is restricted; otherwise function runs
     * through InitCallback after a successful init.
     */
    fun initMeiqia(function: (() -> Unit)?) {
        if (PrivacyManager.isRestricted(mContext)) {
            return
        }
        MQConfig.init(mContext, "", InitCallback(function, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        servicePopup?.dismiss()
        telPopup?.dismiss()
    }

    /**
     * Under privacy restriction the chat start is deferred to a ResetContactAction run by
     * PrivacyManager.guard, which is also given a block that finishes this activity.
     */
    override fun resetContactData(data: UserInfoResultG?, hasOrderNo: Boolean) {
        if (PrivacyManager.isRestricted(mContext)) {
            PrivacyManager.guard(this, ResetContactAction(this, data, hasOrderNo)) {
                finish()
            }
        } else {
            startMeiqiaChat(data, hasOrderNo)
        }
    }
}
