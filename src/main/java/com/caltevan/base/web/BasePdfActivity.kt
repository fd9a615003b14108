/*
 * Shows a PDF by loading a bundled asset page in a WebView, with the PDF URL appended as its query
 * string, and offers a share menu. Sharing asks for storage permission, then downloads the file
 * through LoadPdf. Progress and failure are posted as messages to a MyHandler built with
 * PdfHandlerCallback. Completion closes the loading dialog and opens a share chooser for the saved
 * file. initCreate must run first, since it sets the binding, url and downloadHandler that the
 * other methods use.
 */
package com.caltevan.base.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.caltevan.base.R
import com.caltevan.base.data.bean.OnPermissionListener
import com.caltevan.base.data.enums.PermissionType
import com.caltevan.base.databinding.ActivityLibPdfWebBinding
import com.caltevan.base.mvp.BaseLibActivity
import com.caltevan.base.mvp.BlankPresenter
import com.caltevan.base.mvp.IBaseModel
import com.caltevan.base.util.LoadPdf
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.MyHandler

import java.io.File

class BasePdfActivity : BaseLibActivity<BlankPresenter, ActivityLibPdfWebBinding>() {

  var url = ""
  var pdfTitle = ""
  /**
   * Stays null until initCreate, and the download listener uses ?. so any message sent before then
   * is dropped.
   */
  var downloadHandler: MyHandler? = null

  override fun initCreate() {
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_pdf_web)

    pdfTitle = intent.getStringExtra("title") ?: ""
    val pdfUrl = intent.getStringExtra("url")
    // The PDF URL goes in after "?" unencoded, so the asset page gets it as its raw query string.
    url = "file:///android_asset/index.html?" + pdfUrl
    downloadHandler = MyHandler(mContext, PdfHandlerCallback(this))
    mDataBinding.libPdfTitle.setTitle(pdfTitle)

    mDataBinding.libPdfTitle.setMenuText("分享", R.color.blue_4)
    // The share action downloads the raw PDF URL from the intent, not the asset-page url built
    // above.
    mDataBinding.libPdfTitle.setOnMenuListener { initPermission(pdfUrl ?: "") }

    showPdfView()
  }

  fun showDownloadProgress(progress: Int) {
    LogF.e("pdf", "下载中：" + progress)
    val d = loadingDialog
    // Updates the text only while the dialog exists and is showing, so progress sent after
    // dismissal is ignored.
    if (d?.isShowing == true) d.setText("下载中：" + progress)
  }

  private fun hideLoadContent() {
    val d = loadingDialog
    if (d?.isShowing == true) d.dismissLoading()
  }

  companion object {
    /**
     * The progress message code; the failure path sends -1 instead.
     */
    const val MSG_DOWNLOAD_PROGRESS = 0
  }

  private fun downLoad(url: String) {

    // The kept name includes the leading slash, so ".../docs/a.pdf" gives "/a.pdf".
    val path = url.substring(url.lastIndexOf("/"))
    LoadPdf.getInstance(this)
        .downLoad(
            url,
            path,
            object : LoadPdf.OnLoadPdfListener {
              override fun onCompleteListener(file: File) {
                hideLoadContent()
                mContext?.let { sharePdf(it, file.toString()) }
              }

              override fun onFailureListener() {
                // Failure carries only what = -1 and no arg, unlike progress messages.
                downloadHandler?.sendEmptyMessage(-1)
              }

              override fun onProgressListener(progress: Int) {
                // The percentage travels in arg1, tagged with MSG_DOWNLOAD_PROGRESS as what.
                val msg = Message()
                msg.arg1 = progress
                msg.what = MSG_DOWNLOAD_PROGRESS
                downloadHandler?.sendMessage(msg)
              }
            }
        )
  }

  @SuppressLint("CheckResult")
  fun initPermission(shareUrl: String) {
    requestPermission(
        PermissionType.WHITE_STORAGE,
        "使用存储权限，用于下载和预览您的保单",
        object : OnPermissionListener {
          override fun onRefuse() {
            toast("访问存储权限已被您拒绝")
          }

          override fun onGranted() {
            downLoad(shareUrl)
          }
        }
    )
  }

  override fun initPresenter(): BlankPresenter {
    return BlankPresenter(this, this, IBaseModel())
  }

  fun sharePdf(context: Context, filePath: String?) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    // With a null path the chooser still opens, but the intent carries no EXTRA_STREAM.
    val shareFile = if (filePath != null) File(filePath) else null
    if (shareFile != null) {
      var shareUri: Uri
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Assigning flags replaces any earlier ones with the read grant the receiver needs for a
        // content URI. FileProvider.getUriForFile throws unless a provider with authority
        // "<packageName>.fileProvider" is declared.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareUri = FileProvider.getUriForFile(context, "$packageName.fileProvider", shareFile)
      } else {
        shareUri = Uri.fromFile(shareFile)
      }
      shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
    }
    // The wildcard type lets any app that accepts ACTION_SEND appear in the chooser.
    shareIntent.type = "*/*"
    context.startActivity(Intent.createChooser(shareIntent, "分享"))
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun showPdfView() {
    val url = url
    val webSettings = mDataBinding.libPdfWebView.settings
    webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 设置缓存模式
    webSettings.useWideViewPort = true
    webSettings.loadWithOverviewMode = true
    webSettings.javaScriptEnabled = true
    webSettings.allowFileAccess = false
    webSettings.allowFileAccessFromFileURLs = false
    webSettings.allowUniversalAccessFromFileURLs = false
    webSettings.javaScriptCanOpenWindowsAutomatically = true
    webSettings.setGeolocationEnabled(true)
    webSettings.domStorageEnabled = true
    mDataBinding.libPdfWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
    mDataBinding.libPdfWebView.requestFocus()
    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    mDataBinding.libPdfWebView.webViewClient =
        object : WebViewClient() {
          @Deprecated("Deprecated in Java")
          override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
          }

          override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            loading()
          }

          override fun onPageFinished(view: WebView, url: String) {
            stopLoading()
          }
        }
    mDataBinding.libPdfWebView.loadUrl(url)
  }
}
