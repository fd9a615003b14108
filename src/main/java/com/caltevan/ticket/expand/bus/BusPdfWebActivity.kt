/*
 * Shows a PDF page in a WebView and lets the user share the file. The Share menu asks for storage
 * permission, then downloads from the same url and hands the file to the system share chooser.
 * Progress and failure from LoadPdf are sent as Messages to a MyHandler built with
 * PdfHandlerCallback, while completion shares directly. title and url come from intent extras and
 * default to empty strings.
 */
package com.caltevan.ticket.expand.bus

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.WebSettings
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import c6.PdfHandlerCallback
import c6.PdfWebViewClient
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.util.LoadPdf
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.MyHandler
import com.caltevan.ticket.client.R
import com.caltevan.ticket.client.databinding.TicketBusPdfWebBinding
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.TicketBlankPresenter
import com.caltevan.ticket.mvp.model.BusModel
import java.io.File

class BusPdfWebActivity: BaseTicketActivity<TicketBlankPresenter, TicketBusPdfWebBinding>() {
    private var title = ""
    private var url = ""
    private var handler:MyHandler?= null
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.ticket_bus_pdf_web)
        // Missing extras become "", so the title and url are never null later on.
        title = intent.getStringExtra("title")?:""
        url = intent.getStringExtra("url")?:""
        handler = MyHandler(mContext, PdfHandlerCallback(this))
        mDataBinding.busPdfTitle.setTitle(title)
        mDataBinding.busPdfTitle.setMenuText("分享", R.color.ticket_login_menu)
        mDataBinding.busPdfTitle.setOnMenuListener{ checkPermission()}
        val webSettings: WebSettings = mDataBinding.busPdfWebView.settings
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT//设置缓存方式
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true// 启用js
        webSettings.allowFileAccess = true /*允许访问文件*/
        webSettings.javaScriptCanOpenWindowsAutomatically = true /*支持通过JS打开新的窗口*/
        webSettings.setGeolocationEnabled(true) //启用地理定位
        webSettings.domStorageEnabled = true // 开启 DOM storage API 功能
        mDataBinding.busPdfWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mDataBinding.busPdfWebView.requestFocus()
        //开启混合模式加载
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mDataBinding.busPdfWebView.webViewClient = PdfWebViewClient(this)
        mDataBinding.busPdfWebView.loadUrl(url)
    }

    /**
     * Only changes the text while the loading dialog is showing; otherwise the progress is just
     * logged.
     */
    fun showDownloadProgress(rate:Int){
        LogF.e("pdf","下载中："+rate )
        if(loadingDialog?.isShowing == true){
            loadingDialog?.setText("下载中："+rate)
        }
    }

    /**
     * 分享：存储权限获准后下载保单 PDF，再交给系统分享
     */
    fun checkPermission() {
        requestPermission(
            PermissionType.WHITE_STORAGE,
            "使用存储权限，用于下载和预览您的保单",
            object : OnPermissionListener {
                override fun onRefuse() {
                    toast("访问存储权限已被您拒绝")
                }

                override fun onGranted() {
                    downLoad(url)
                }
            }
        )
    }

    private fun downLoad(url: String) {
        // Keeps the last segment together with its leading slash; for example, "files/policy.pdf"
        // gives "/policy.pdf".
        val path = url.substring(url.lastIndexOf("/"))
        LoadPdf.getInstance(this).downLoad(url, path, object : LoadPdf.OnLoadPdfListener {
            override fun onCompleteListener(file: File) {
                if (loadingDialog?.isShowing == true) loadingDialog?.dismissLoading()
                sharePdf(file)
            }

            override fun onFailureListener() {
                // Failure is sent as what -1. Progress is sent as MSG_DOWNLOAD_PROGRESS with the
                // value in arg1.
                handler?.sendEmptyMessage(-1)
            }

            override fun onProgressListener(progress: Int) {
                val msg = Message()
                msg.arg1 = progress
                msg.what = MSG_DOWNLOAD_PROGRESS
                handler?.sendMessage(msg)
            }
        })
    }

    /**
     * From API 24 (N) on, a file Uri can't be shared, so a FileProvider content Uri with read
     * permission granted is used. The "<package>.fileProvider" authority has to match the provider
     * declared for the app.
     */
    private fun sharePdf(file: File) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            FileProvider.getUriForFile(this, "$packageName.fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "*/*"
        startActivity(Intent.createChooser(shareIntent, "分享"))
    }

    override fun initPresenter(): TicketBlankPresenter {
        return TicketBlankPresenter(this,this, BusModel())
    }

    companion object{
        const val DEFAULT_FLAG = 0
        const val MSG_DOWNLOAD_PROGRESS = 0
    }
}
