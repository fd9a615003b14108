/*
 * Checks the server for a newer app version and, if one is offered, downloads its APK with OkHttp
 * while reporting progress to an AboutView. checkUpgrade must succeed first: it saves apkUrl and
 * updateInfo and asks the view to show the upgrade dialog. downloadApk then fetches from that
 * saved apkUrl. The public cancelled flag is shared between the download loop and any code holding
 * the presenter, which can set it to stop the transfer. MainPresenter reuses this flow through the
 * generic view type.
 */
package com.caltevan.app.main.presenter

import android.content.Context

import com.caltevan.app.mvp.BaseAppView
import com.caltevan.base.BaseApplication
import com.caltevan.base.http.BaseResult
import com.caltevan.base.http.SingleCallBack
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.FileUtil

import collection.MapBuilder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import model.AppModel

import base.BaseAppPresenter

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import common.UpdateInfo

import upgrade.UpgradeType

import util.AppInfo

open class AboutPresenter<V: AboutPresenter.AboutView>(context: Context?, iView: V, model: AppModel
): BaseAppPresenter<V, AppModel>(context, iView, model) {

    @JvmField
    var updateInfo: UpdateInfo? = null
    /**
     * Reset to false at the start of each download and read before every chunk is written. Setting
     * it to true stops the loop, reports failure and skips downSucceed.
     */
    @JvmField
    var cancelled = false
    /**
     * Stays empty until checkUpgrade finds an upgrade. OkHttp's Request.Builder rejects an empty
     * URL with IllegalArgumentException, so downloadApk must run after an upgrade has been found.
     */
    private var apkUrl = ""

    companion object {
        /**
         * 删除旧版Apk
         */
        @JvmStatic
        fun deleteOldApk() {
            val oldApkFile = File(FileUtil.getCustomFilePath(BaseApplication.getInstance().activity) + "app_client.apk")
            if (oldApkFile.exists()) {
                if (oldApkFile.delete()) {
                    LogF.e("fileTest","文件删除成功")
                }
            }
        }
    }


    /**
     * 检查升级
     */
    fun checkUpgrade(isCount: Boolean){
        val params = MapBuilder.create(3, "type", "android", "projectCode", "01")
        // The installed versionCode is sent as a string, with 0 when package info is unavailable.
        params.put("versionCode", (AppInfo.getPackageInfo()?.versionCode ?: 0).toString() + "")
        mModel.getUpgrade(params, object : SingleCallBack<BaseResult<*>> {

            override fun onResult(result: BaseResult<*>) {
                // The upgrade dialog appears only when the call succeeds, the body has a non-blank
                // versionName, its versionCode is above the installed one and its type is not
                // UPGRADE_NO. For example, installed 12 with server 13 shows the dialog, while
                // server 12 only shows a toast when isCount is true. A failed result, a null body
                // or a blank versionName does nothing.
                if (result.isSuccess) {
                    val updateInfo = result.body as UpdateInfo?
                    if (updateInfo != null) {
                        if (!updateInfo.versionName.isNullOrBlank()) {
                            if (updateInfo.versionCode > (AppInfo.getPackageInfo()?.versionCode ?: 0)) {
                                if (updateInfo.upgradeType == UpgradeType.UPGRADE_NO) {
                                    if (isCount) {
                                        mView.toast("已经是最新版本了")
                                    }
                                } else {
                                    apkUrl = updateInfo.url
                                    // Qualified with the presenter so that the field is set rather
                                    // than the local val of the same name.
                                    this@AboutPresenter.updateInfo = updateInfo
                                    mView.updateGradeDialog(updateInfo)
                                }
                            } else if (isCount) {
                                mView.toast("已经是最新版本了")
                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Errors are only logged; the view receives no call.
                LogF.e("getUpgrade", "onError:$e")
            }

        })
    }

    /**
     * 下载Apk
     */
    fun downloadApk() {
        cancelled = false
        val httpClient = OkHttpClient()
        val builder = Request.Builder()
        builder.url(apkUrl)
        val call = httpClient.newCall(builder.build())
        // OkHttp calls onResponse and onFailure on its own worker thread, so every view method
        // below runs off the main thread.
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // A non-2xx response is closed and reported as a failure without touching the
                // file.
                if (!response.isSuccessful) {
                    response.close()
                    mView.downFail("更新失败")
                    return
                }
                response.body?.run {
                    val inputStream = byteStream()
                    val total = contentLength()
                    mView.initTotal(total)
                    val dir = File(FileUtil.getCustomFilePath(mContext) + "/")
                    if(!dir.exists()){
                        val mkdir = dir.mkdirs()
                        if(mkdir){
                            LogF.e("apkTest","创建路径")
                        }
                    }
                    // Any existing file is deleted first. FileOutputStream then creates or
                    // truncates it either way, so each download writes into an empty file.
                    val file = File(FileUtil.getCustomFilePath(mContext) + "/app_ticket.apk")
                    if (!file.exists()) {
                        val createNewFile = file.createNewFile()
                        if(createNewFile){
                            LogF.e("apkTest","创建成功")
                        }
                    }else {
                        val remove = file.delete()
                        if(remove){
                            LogF.e("apkTest","删除成功")
                        }
                    }
                    val fileOutputStream = FileOutputStream(file)
                    try {
                        var sum: Long = 0
                        val buf = ByteArray(4096)
                        var len = 0
                        while (inputStream.read(buf).also { len = it } != -1) {
                            // Checked before each write. After a cancel, downFail is sent, the
                            // partial file stays on disk and downSucceed is skipped.
                            if (cancelled) {
                                mView.downFail("更新失败")
                                break
                            }
                            fileOutputStream.write(buf, 0, len)
                            sum += len.toLong()
                            // The second argument is the running total of bytes written. For
                            // example, 2048 of 8192 bytes gives progress 25. A zero total makes
                            // the division throw ArithmeticException, which the catch below
                            // reports as downFail.
                            mView.downProcess((sum * 100 / total).toInt(), sum)
                        }
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        if (!cancelled) {
                            mView.downSucceed(file)
                        }
                    } catch (e: Exception) {
                        LogF.e("downLoad", "$e")
                        mView.downFail("更新失败")
                    } finally {
                        inputStream.close()
                        fileOutputStream.close()
                    }
                }
            }
            // Connection-level failures, such as no network, arrive here instead of at onResponse.
            override fun onFailure(call: Call, e: IOException) {
                LogF.e("downApk", "更新失败onFailure:$e")
                mView.downFail("更新失败")
            }
        })
    }

    interface AboutView : BaseAppView {
        fun updateGradeDialog(updateInfo: UpdateInfo)
        fun initTotal(total: Long)
        /**
         * process is a percentage from 0 to 100 when the content length is known; speed receives
         * the cumulative byte count, not a rate.
         */
        fun downProcess(process: Int, speed: Long)
        fun downSucceed(file: File?)
        fun downFail(fail: String)
    }
}
