/*
 * A detail screen that shows agreement or notice content in a custom web view. initCreate can ask
 * the presenter for an agreement by code, load a URL, or load inline HTML, all from the intent
 * extras. The presenter answers through notifyProtocol, which chooses URL or inline content by
 * content type. The web view follows the activity's pause, resume and destroy calls, and a back
 * press closes the screen only when customCanBack returns false.
 */
package com.caltevan.base.content;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.content.presenter.RichPresenter;
import com.caltevan.base.data.enums.JumpType;
import com.caltevan.base.data.enums.ContentType;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.databinding.ActivityLibRichBinding;
import com.caltevan.base.http.model.ContentModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import java.util.Objects;

import constants.IntentKeys;
import protocol.ProtocolInfo;

/**
 * 内容页
 */

public class RichActivity extends BaseLibActivity implements RichPresenter.RichView {

    public static final int DEFAULT_FLAG = 0x00;

    @Override
    public void onBackPressed(){
        // A true result from customCanBack ends the handling here without closing.
        if (!((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customCanBack()){
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(RichActivity.this, R.layout.activity_lib_rich);
        StatusBarUtils.initStatusBar(RichActivity.this, R.color.white);

        ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customInitWeb();
        // The web view is initialised before any extras are read; with no extras the activity
        // closes at once.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null){
            finish();
            return;
        }
        if (bundle.containsKey(IntentKeys.KEY_PROTOCOL_CODE)){
            String code = bundle.getString(IntentKeys.KEY_PROTOCOL_CODE);
            // Missing biz type, type or channel extras default to empty strings.
            String biz = bundle.containsKey(IntentKeys.KEY_BIZ_TYPE) ? bundle.getString(IntentKeys.KEY_BIZ_TYPE) : "";
            String type = bundle.containsKey(IntentKeys.KEY_TYPE) ? bundle.getString(IntentKeys.KEY_TYPE) : "";
            String channelNo = bundle.containsKey(IntentKeys.KEY_CHANNEL_NO) ? bundle.getString(IntentKeys.KEY_CHANNEL_NO) : "";
            boolean showLogin = false;
            ProtocolInfo params = null;
            // showLogin is true exactly when a params extra is present, which is then cast to
            // ProtocolInfo.
            if (bundle.containsKey(IntentKeys.KEY_PARAMS)){
                showLogin = true;
                params = (ProtocolInfo) bundle.getSerializable(IntentKeys.KEY_PARAMS);
            }
            ((RichPresenter) mPresenter).requestProtocol(code,biz,type,showLogin,params,channelNo);
        }

        // A URL extra wins over an HTML extra; either is loaded in addition to any protocol
        // request above.
        if (bundle.containsKey(IntentKeys.KEY_URL)){
            String url = bundle.getString(IntentKeys.KEY_URL);
            String header = bundle.getString(IntentKeys.KEY_HEAD);
            if (url != null){
                // A non-empty header hides the native title bar and is passed to the web view only
                // as a flag; the header text itself is not used.
                boolean hasHeader = !TextUtil.isEmptyString(header);
                if (hasHeader){
                    ((ActivityLibRichBinding) mDataBinding).noticeTicketTitle.setVisibility(View.GONE);
                } else {
                    ((ActivityLibRichBinding) mDataBinding).noticeTicketTitle.setVisibility(View.VISIBLE);
                }
                ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customLoadUrl(url,hasHeader);
            }
        } else if (bundle.containsKey(IntentKeys.KEY_HTML)){
            String html = bundle.getString(IntentKeys.KEY_HTML);
            ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customLoadDataWithBaseUrl(html);
        }
        // Without a title extra the title falls back to "详情".
        if (bundle.containsKey(IntentKeys.KEY_TITLE)){
            String title = bundle.getString(IntentKeys.KEY_TITLE);
            ((ActivityLibRichBinding) mDataBinding).noticeTicketTitle.setTitle(title);
        }else {
            ((ActivityLibRichBinding) mDataBinding).noticeTicketTitle.setTitle("详情");
        }
        ((ActivityLibRichBinding) mDataBinding).noticeTicketTitle.setOnBackListener(RichActivity.this::finish);

        // The task does no background work; its onPostExecute attaches the web client on the main
        // thread after initCreate returns.
        new WebSetupTask().execute();

    }

    @Override
    public final BaseLibPresenter initPresenter() {
        return new RichPresenter(this,this,new ContentModel());
    }

    /**
     * 处理协议
     * @param info 协议实体
     */
    @Override
    public void notifyProtocol(NoticeInfo info, String channelNo) {
        LogF.w("RichActivity","协议打开方式："+info.getContentType());
        LogF.w("RichActivity","channelNo："+channelNo);
        // H5 content is loaded by URL; any other content type is rendered from info.getContent()
        // as inline HTML.
        if (info.getContentType() == ContentType.H5){
            // An H5 jump type hides the native title bar.
            boolean hasHeader = info.getJumpType() == JumpType.H5;
            ((ActivityLibRichBinding) mDataBinding).noticeTicketTitle.setVisibility(hasHeader ? View.GONE : View.VISIBLE);
            // Only the wx_mini_program channel passes an extra key argument; Objects.equals also
            // copes with a null channelNo.
            if (Objects.equals(channelNo, "wx_mini_program")){
                ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customLoadUrl(info.getUrl(),hasHeader, "YOUR_MINI_PROGRAM_KEY");
            }else {
                ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customLoadUrl(info.getUrl(),hasHeader);
            }
        } else {
            ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customLoadDataWithBaseUrl(info.getContent());
        }
    }

    /**
     * 设置网页客户端
     * */
    @SuppressLint("StaticFieldLeak")
    public final class WebSetupTask extends AsyncTask<Void,Void,Boolean>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Always returns false, and onPostExecute ignores the result.
         */
        @Override
        protected Boolean doInBackground(Void... args) {
            return false;
        }

        /**
         * Runs on the UI thread, so the web client is set there; WebClient receives this task.
         */
        @Override
        protected void onPostExecute(Boolean isHttps) {
            ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customSetWebClient(new WebClient(this));
        }

    }

    /**
     * Loading is stopped before customWebDestroy releases the web view.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.stopLoading();
        ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customWebDestroy();
    }

    /**
     * Pause and resume are forwarded to the web view after the activity's own handling.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customWebPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((ActivityLibRichBinding) mDataBinding).noticeTicketWebView.customWebResume();
    }

}
