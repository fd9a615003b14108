/*
 * Shows the about screen: app name, version, an optional ICP number, and rows whose taps go to
 * listener actions that call back into the static helpers below to open protocol, personal-info,
 * third-party or about pages. The upgrade flow runs through AboutPresenter. checkUpdate starts a
 * check, and updateGradeDialog shows an UpdateInfo. Confirming opens the progress popup and calls
 * checkInstallPermission, and initTotal, downProcess, downFail and downSucceed then report the
 * download. The progressPopup, updatePopup and updateInfo fields carry this state between those
 * callbacks and onResume, which can reopen the dialog for a direct upgrade.
 */
package com.caltevan.app.main;

import common.UpdateInfo;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import upgrade.UpgradeType;

import viewclick.ClickObservables;

import util.AppUtil;

import base.BaseMainActivity;

import com.caltevan.app.main.presenter.AboutPresenter;
import com.caltevan.app.main.widget.UpdateGradePopup;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.bean.OnHomeConfigListener;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.enums.PrivacyProtocolType;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.zh.carbyticket.databinding.ActivityAboutBinding;

import java.io.File;
import java.util.concurrent.TimeUnit;

import constants.IntentKeys;

import action.ThirdPartyClickAction;

import listener.AboutClickAction;
import listener.AgreementsClickAction;
import listener.AptitudeClickAction;
import listener.CancelDownloadClickListener;
import listener.DownloadFailRunnable;
import listener.DownloadSpeedRunnable;
import listener.IcpClickAction;
import listener.MinorPrivacyClickAction;
import listener.PersonalInfoClickAction;
import listener.SecretClickAction;
import listener.SoftLicenseClickAction;
import listener.UpdateClickAction;

import model.MainModel;

import popup.DownloadPopup;

/**
 * 关于我们
 */
public class AboutActivity extends BaseMainActivity implements AboutPresenter.AboutView{

    /**
     * Download progress popup, rebuilt on each showDownloadPopup call; downProcess, initTotal and
     * cancelDownload dereference it without a null check, so showDownloadPopup must run first.
     */
    public DownloadPopup progressPopup;
    /**
     * Upgrade dialog built in updateGradeDialog; onResume tests it together with progressPopup
     * before reopening the dialog.
     */
    public UpdateGradePopup updatePopup;
    /**
     * Last UpdateInfo passed to updateGradeDialog; onResume reads its upgrade type to decide
     * whether to reopen the dialog.
     */
    public UpdateInfo updateInfo;

    @Override
    public final BaseTicketPresenter initPresenter() {
        // The activity is passed as both of the first two arguments, so the presenter reports back
        // to this AboutView; MainModel is its data model.
        return new AboutPresenter<>(this,this,new MainModel());
    }

    @Override
    public final void initCreate() {
        // The binding is kept in mDataBinding and cast to ActivityAboutBinding wherever a view is
        // needed. Each row below subscribes through throttleFirst(1, SECONDS), so after an
        // accepted tap any further taps on that row within one second are dropped.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);

        ((ActivityAboutBinding) mDataBinding).aboutTicketAppName.setText(AppUtil.getConfigValue("app_name"));
        ((ActivityAboutBinding) mDataBinding).aboutTicketVersion.setText("版本号 " + AppUtil.getVersionName());
        ((ActivityAboutBinding) mDataBinding).aboutTicketOwn.setLeftText("关于"+AppUtil.getConfigValue("app_name"));

        // With no icp_no value the row is hidden but its label is still set; with a value such as
        // "X" the label reads the fixed prefix, two spaces, then "X".
        String icpNo = AppUtil.getConfigValue("icp_no");
        boolean isShowIcp = !TextUtil.isEmptyString(icpNo);
        ((ActivityAboutBinding) mDataBinding).aboutTicketIcp.setVisibility(isShowIcp ? View.VISIBLE : View.GONE);
        ((ActivityAboutBinding) mDataBinding).aboutTicketIcp.setLeftText("ICP备案/许可证号  " + icpNo);

        //关于
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutTicketOwn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AboutClickAction(0,this));
        //升级
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutTicketUpdate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new UpdateClickAction(0,this));
        //服务协议
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutTicketAgreements)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AgreementsClickAction(0,this));
        //隐私政策
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutTicketSecret)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SecretClickAction(0, this));
        //第三方信息列表
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutTicketThirdParty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ThirdPartyClickAction(1, this));
        //个人信息列表
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutTicketPersonalInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new PersonalInfoClickAction(0,this));
        //未成年人隐私政策
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutMinorPrivacyRules)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new MinorPrivacyClickAction(0,this));
        //相关资质
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutTicketAptitude)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AptitudeClickAction(0, this));
        //软件使用许可协议
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutTicketSoft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SoftLicenseClickAction(0,this));
        //icp
        ClickObservables.clicks(((ActivityAboutBinding) mDataBinding).aboutTicketIcp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new IcpClickAction(0,this));
    }

    /**
     * 展示下载进度弹窗
     */
    public final void showDownloadPopup(Boolean forcedUpgrade) {
        // A new popup is inflated on every call and replaces any earlier one in progressPopup;
        // forcedUpgrade is handed to DownloadPopup, and the cancel button gets a
        // CancelDownloadClickListener bound to this activity.
        View content = LayoutInflater.from(this).inflate(R.layout.popup_ticket_update_progress,null);
        progressPopup = new DownloadPopup(content,forcedUpgrade);
        progressPopup.cancelButton.setOnClickListener(new CancelDownloadClickListener(0,this));
        // Works as a toggle: a popup already showing is dismissed, otherwise it is shown centred
        // at offset 0,0.
        if (progressPopup.isShowing()) {
            progressPopup.dismiss();
        } else {
            progressPopup.showAtLocation(progressPopup.contentView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public final void downProcess(int percent, long speed) {
        // The progress bar is set directly while the speed text update is posted with
        // runOnUiThread; progressPopup must already exist here.
        progressPopup.progressBar.setProgress(percent);
        runOnUiThread(new DownloadSpeedRunnable(this,speed));
    }

    @Override
    public final void downFail(String errorMsg) {
        // The error message is handed to DownloadFailRunnable, run on the UI thread.
        runOnUiThread(new DownloadFailRunnable(this,errorMsg));
    }

    @Override
    public final void downSucceed(File file) {
        // The downloaded file is passed to AppUtil.installApk on the UI thread.
        runOnUiThread(() -> AppUtil.installApk(mContext, file));
    }

    @Override
    public final void initTotal(long total) {
        // Stores the total, formatted by TextUtil.getFolderSize and prefixed with a slash, as the
        // popup's totalText; like downProcess it needs progressPopup to exist.
        progressPopup.totalText = "/" + TextUtil.getFolderSize(total);
    }

    /**
     * 展示升级对话框
     */
    @Override
    public final void updateGradeDialog(UpdateInfo updateInfo) {
        ((ActivityAboutBinding) mDataBinding).aboutTicketUpdate.setRightText("检测到最新版本");
        // Kept so onResume can test the upgrade type later; UPGRADE_DIRECT marks the case where
        // the dialog cannot be cancelled.
        this.updateInfo=updateInfo;
        boolean isDirectUpdate = updateInfo.getUpgradeType() == UpgradeType.UPGRADE_DIRECT;

        //清除旧包
        AboutPresenter.deleteOldApk();

        // The version gets a "V " prefix, so "2.1" shows as "V 2.1"; semicolons in the remark
        // become line breaks, so "a;b" shows on two lines.
        String codeStr = "V " + updateInfo.getVersion();
        String updateContent = updateInfo.getRemark().replace(";","\n");
        String message = updateContent.replace(";","\n");
        // A fresh dialog is built on each call, so after this call updatePopup holds the latest
        // one.
        updatePopup = new UpdateGradePopup(this);
        updatePopup.codeText.setText(codeStr);
        updatePopup.contentText.setText(message);
        //直接升级不可以取消
        if (isDirectUpdate) {
            // For a direct upgrade the cancel view is hidden and outside touches are not accepted,
            // so neither can close the dialog.
            updatePopup.cancelView.setVisibility(View.GONE);
        }
        updatePopup.setOutsideTouchable(!isDirectUpdate);
        updatePopup.listener = new UpdateGradePopup.OnDialogListener() {
            @Override
            public void cancel() {
                updatePopup.dismiss();
            }

            @Override
            public void confirm() {
                // The dialog is dismissed and the progress popup opened before the permission
                // check, because the check may start the download at once and the progress
                // callbacks need progressPopup.
                updatePopup.dismiss();
                showDownloadPopup(isDirectUpdate);
                checkInstallPermission(AboutActivity.this, isDirectUpdate);
            }
        };
        // Same toggle as the progress popup, but anchored at the top of the screen.
        if (updatePopup.isShowing()) {
            updatePopup.dismiss();
        } else {
            updatePopup.showAtLocation(updatePopup.contentView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * 检测安装包安装权限
     */
    public static void checkInstallPermission(AboutActivity activity, boolean isDirectUpdate){
        // Only on API 26 to 29, and only when the app cannot yet request package installs, the
        // unknown-sources settings screen opens with request code 80; in every other case the
        // presenter downloads straight away, so API 30 and above always go directly to
        // downloadApk.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()
                && Build.VERSION.SDK_INT<Build.VERSION_CODES.R){
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            activity.startActivityForResult(intent,80);
        }else{
            ((AboutPresenter) activity.mPresenter).downloadApk();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 80 matches the settings launch in checkInstallPermission; resultCode is not
        // examined, so the download starts however that screen was left.
        if(requestCode==80){
            ((AboutPresenter) mPresenter).downloadApk();
        }
    }

    /**
     * 取消下载
     */
    public static void cancelDownload(AboutActivity activity){
        ((AboutPresenter) activity.mPresenter).cancelled =true;
        // Sets the presenter's cancelled flag before closing the popup; progressPopup must exist,
        // which holds once showDownloadPopup has run.
        activity.progressPopup.dismiss();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reopens the upgrade dialog on return only for a direct upgrade where both popups were
        // created and neither is showing; it passes the presenter's updateInfo rather than
        // this.updateInfo.
        if (updateInfo!=null
                && updateInfo.getUpgradeType()== UpgradeType.UPGRADE_DIRECT
                && progressPopup!=null
                && !progressPopup.isShowing()
                && updatePopup!=null
                && !updatePopup.isShowing()) {
            updateGradeDialog(((AboutPresenter) mPresenter).updateInfo);
        }
    }

    /**
     * Starts an upgrade check on the presenter, passing true.
     */
    public static void checkUpdate(AboutActivity activity){
        ((AboutPresenter) activity.mPresenter).checkUpgrade(true);
    }

    public static void openProtocolList(AboutActivity activity){
        // Opens ProtocolListActivity with an empty bizType and the PROTOCOL list type.
        Intent intent = new Intent(activity.mContext, ProtocolListActivity.class);
        intent.putExtra("bizType", "");
        intent.putExtra("type", ProtocolListType.PROTOCOL.getType());
        activity.customStartActivity(intent);
    }

    public static void openPersonalInfoList(AboutActivity activity){
        // Opens the personal-info list with no extras.
        Intent intent = new Intent(activity.mContext, PersonalInfoListActivity.class);
        activity.customStartActivity(intent);
    }

    public static void openThirdPartyInfo(AboutActivity activity){
        // Opens RichActivity for the third-party personal-information protocol, passing the enum's
        // code, biz type and type plus a fixed channelNo.
        PrivacyProtocolType type = PrivacyProtocolType.THIRD_PERSONAL_INFORMATION;
        Intent intent = new Intent(activity.mContext, RichActivity.class);
        intent.putExtra("protocolCode", type.getCode());
        intent.putExtra("bizType", type.getBizType());
        intent.putExtra("type", type.getType());
        intent.putExtra("channelNo","wx_mini_program");
        activity.customStartActivity(intent);
    }

    public static void openMinorPrivacyRules(AboutActivity activity){
        // Same as openThirdPartyInfo for the minor privacy rules, but with no channelNo extra.
        PrivacyProtocolType type = PrivacyProtocolType.MINOR_PRIVACY_RULES;
        Intent intent = new Intent(activity.mContext, RichActivity.class);
        intent.putExtra("protocolCode", type.getCode());
        intent.putExtra("bizType", type.getBizType());
        intent.putExtra("type", type.getType());
        activity.customStartActivity(intent);
    }

    /**
     * 读取首页配置缓存后打开关于页面
     */
    public static void loadAboutPage(AboutActivity activity){
        ((AboutPresenter) activity.mPresenter).getHomeConfigCache((OnHomeConfigListener) config -> openAboutPage(activity, config));
    }

    /**
     * Receives the cached home config, which must be non-null; aboutUsType "2" puts the aboutUs
     * text under KEY_URL, any other type, null included, under KEY_HTML, and the title comes from
     * the about_us string.
     */
    public static void openAboutPage(AboutActivity activity, HomeConfigResultG config) {
        String type = config.getAboutUsType();
        String about = config.getAboutUs();
        Intent intent = new Intent(activity.mContext, RichActivity.class);
        intent.putExtra("2".equals(type) ? IntentKeys.KEY_URL : IntentKeys.KEY_HTML, about);
        intent.putExtra("title", activity.getResources().getString(R.string.about_us));
        activity.customStartActivity(intent);
    }

}
