/*
 * Shows one web address in a web widget. newInstance puts url and title into the arguments, and
 * onViewCreated reads url back, sets up the widget with a listener and starts the load. The
 * listener sends each navigation through handleUrl. It hides the error view when a page finishes
 * without failure and shows it when the main frame fails. The retry button hides that view and
 * loads the stored url again, and resume, pause and view destruction are passed on to the widget.
 */
package home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltevan.app.main.presenter.FWebView
import com.caltevan.base.web.bridge.BstWebWidget
import com.caltevan.ticket.mvp.BaseTicketFragment
import com.caltevan.ticket.mvp.TicketBlankPresenter
import com.caltevan.ticket.mvp.model.TicketBaseModel
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.zh.carbyticket.databinding.FragmentTicketWebBinding

/**
 * 网页页面（H5 业务标签）
 */
class WebFragment : BaseTicketFragment<TicketBlankPresenter, FragmentTicketWebBinding>(), FWebView {

    /**
     * Empty until onViewCreated runs, and still empty if no url argument was given; the retry
     * button reloads this value.
     */
    private var url = ""

    companion object {
        @JvmStatic
        fun newInstance(url: String, title: String): WebFragment {
            return WebFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                }
            }
        }
    }

    override fun initPresenter(): TicketBlankPresenter {
        return TicketBlankPresenter(mContext, this, TicketBaseModel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentTicketWebBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        url = arguments?.getString("url") ?: ""
        val web = mDataBinding.ticketWebViewWidget
        web.customInitWeb()
        web.customSetWebClient(object : BstWebWidget.AbstractWebListener() {
            override fun onPageFinish() {
            }

            override fun onPageLoading(webView: WebView, pageUrl: String): Boolean {
                return handleUrl(pageUrl)
            }

            override fun onPageFinished(url: String, pageFailed: Boolean) {
                super.onPageFinished(url, pageFailed)
                // Only a successful finish hides the error view, so a retry that fails again
                // leaves it shown.
                if (!pageFailed) {
                    mDataBinding.ticketWebErrorView.visibility = View.GONE
                }
                // A finished address containing BACK_TO_HOME leaves the web page through
                // backToMain, whether or not the load failed.
                if (url.contains(FWebView.BACK_TO_HOME)) {
                    backToMain(null, null)
                }
            }

            override fun onPageError(request: WebResourceRequest, error: WebResourceError) {
                super.onPageError(request, error)
                // Failed sub-resources such as images are ignored; only a main-frame failure shows
                // the error view.
                if (request.isForMainFrame) {
                    mDataBinding.ticketWebErrorView.visibility = View.VISIBLE
                }
            }
        })
        mDataBinding.ticketWebRetry.setOnClickListener {
            mDataBinding.ticketWebErrorView.visibility = View.GONE
            web.customLoadUrl(url, false)
        }
        isViewReady = true
        web.customLoadUrl(url, false)
    }

    /**
     * 电话与支付等外部地址交给系统打开，其余在本页加载
     */
    private fun handleUrl(pageUrl: String): Boolean {
        if (pageUrl.startsWith(FWebView.TEL)) {
            doCall(pageUrl.substring(FWebView.TEL.length))
            return true
        }
        // If no app can open the payment address, the exception is swallowed; true is still
        // returned, so the web page does not try to load the address itself.
        if (pageUrl.startsWith(FWebView.WX_PAY) || pageUrl.startsWith(FWebView.ALIPAY_1)) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)))
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }
        // JSB addresses return false so the widget handles them itself; every other address is
        // loaded into this same widget and reported as handled.
        if (pageUrl.startsWith(FWebView.JSB)) {
            return false
        }
        mDataBinding.ticketWebViewWidget.loadUrl(pageUrl)
        return true
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.ticketWebViewWidget.customWebResume()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.ticketWebViewWidget.customWebPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataBinding.ticketWebViewWidget.customWebDestroy()
    }
}
