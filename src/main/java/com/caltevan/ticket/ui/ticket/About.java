/*
 * Runs the about screen, which shows the app name from a locally stored TourismResult (with fixed
 * fallback text), the installed version, and entries for the user agreement, an about-us web page
 * and a version update. On creation it asks the server for version info; a newer version code
 * stores the remark, download URL, file name, size and forced-upgrade flag in fields that the
 * update popups and downloadHandler read later. Confirming the update popup starts a download
 * whose progress messages drive a progress popup and finally open the downloaded file. On Android
 * M and later, directory creation and a further version check wait until storage permission is
 * granted.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ConfigResult;
import com.caltevan.ticket.data.entity.ticket.ProtocolResult;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.data.gen.TourismResultDao;
import com.caltevan.ticket.service.DownLoadImpl;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.UpdateGradePopup;
import com.caltevan.ticket.ui.widget.popup.UpdateProgressPopup;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.ticket.util.FileSizeUtil;
import com.caltevan.ticket.util.FileUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class About extends BaseActivity {

	@BindView(R.id.about_title)
	Title title;
	@BindView(R.id.about_version)
	TextView version;
	@BindView(R.id.about_update)
	ChoiceText aboutVersion;
	@BindView(R.id.about_app_name)
	TextView nameView;
	@BindView(R.id.about_own)
	ChoiceText aboutView;

	/**
	 * Filled by parserVersionResult; the strings start empty and fileSize starts at 0, so
	 * remark.replace in showUpdateGradePopup works even before any server reply.
	 */
	private UpdateGradePopup updateGradePopup;
	private UpdateProgressPopup updateProgressPopup;
	private String versionNo;
	private String remark = "", downloadUrl = "",fileName = "";
	private long fileSize = 0;
	private boolean mustUpgrade = false;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.about);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		aboutView.setOnClickListener(this);
		findViewById(R.id.about_agreements).setOnClickListener(this);
		aboutVersion.setOnClickListener(this);
		version.setText("版本号 " + AppUtil.getVersionName(this));
		TourismResultDao tourismResultDao = GreenDaoManager.getInstance(this).getDaoSession().getTourismResultDao();
		TourismResult result = (TourismResult) GreenDaoManager.getInstance(this).getObject(tourismResultDao);
		// With no stored TourismResult, the fixed app name is shown; otherwise the stored value
		// for tz_app_name is used in both labels.
		nameView.setText(null == result ? "贵州好行" : result.getValue("tz_app_name"));
		aboutView.setText(null == result ? "关于贵州好行" : "关于" + result.getValue("tz_app_name"));
		loadVersionInfo();
		registerResultReceiver();
	}

	private void registerResultReceiver() {
		// Without write permission on M and later, the directories are created and version info
		// reloaded only inside onGranted; on denial only a toast is shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
				(!PermissionsManager.getInstance().hasPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE))){
			PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
						@Override
						public void onGranted(String permission) {
							showExpirePopup();
							loadVersionInfo();
						}

						@Override
						public void onDenied(String permission) {
							Toast.showShortToast(About.this,R.string.toast_storage_permission_denied);
						}
					});
		}else {
			showExpirePopup();
			loadVersionInfo();
		}

	}

	/**
	 * Shows no popup: it creates the file and image directories when absent, and shows one toast
	 * for each directory that mkdirs fails to create, without stopping the loop.
	 */
	private void showExpirePopup() {
		if (!FileUtil.isExternalSdCardExist()) {
			Toast.showShortToast(About.this,"存储卡不可用！");
		} else {
			String[] paths = {FileUtil.getFilePath(), FileUtil.getImagePath()};
			for (String path : paths) {
				File file = new File(path);
				if (!file.exists()) {
					if (!file.mkdirs()) {
						Toast.showShortToast(About.this,"路径创建失败！");
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.about_agreements://用户协议
				MobclickAgent.onEvent(About.this, Count.Count_Mine_Protocol_Information);
				startActivity(new Intent(About.this, Agreements.class));
				break;
			case R.id.about_update://版本更新
				showUpdateGradePopup();
				break;
			case R.id.about_own://关于我们
				MobclickAgent.onEvent(About.this, Count.Count_Mine_About_Our);
				showAboutUs();
				break;
		}
	}

	/**
	 * Sends the installed version code; the reply goes to parserVersionResult on the callback.
	 */
	private void loadVersionInfo(){
		NetTicket.getVersionInfo(AppUtil.getVersionCode(About.this),
				false,new SingleCallBack() {
					@Override
					public void onResult(Object result) {
						parserVersionResult((ConfigResult) result);
					}
				});
	}

	private void parserVersionResult(ConfigResult result){
		if(result.isSucceed()){
			// Example: server code 12 against installed 11 stores the update details and enables
			// the entry; 11 or lower disables it. An unsuccessful reply leaves everything
			// unchanged.
			if(result.getVersionCodeInt()>AppUtil.getVersionCode(About.this)){
				remark = result.getRemark();
				downloadUrl = result.getUrl();
				fileName = fileNameOnly(result.getFileName());
				// Size must be a decimal string, or Long.parseLong throws NumberFormatException.
				fileSize = Long.parseLong(result.getSize());
				aboutVersion.setClickable(true);
				aboutVersion.setHintText("检测到最新版本");
				aboutVersion.setHintColor(R.color.title);
				versionNo = result.getVersionNo();
				// Only ever set to true here and never reset while the activity lives.
				if(result.getUpgradeType()==UpgradeType.UPGRADE_DIRECT){
					mustUpgrade = true;
				}
			}else{
				aboutVersion.setClickable(false);
			}
		}
	}

	/**
	 * Keeps just the last path segment, so "a/b/app.apk" becomes "app.apk"; null stays null. The
	 * handler later finds the download as FileUtil.getFilePath() plus this name.
	 */
	private static String fileNameOnly(String name) {
		return name == null ? null : new File(name).getName();
	}

	/**
	 * Passes results on to PermissionsManager so the callback given in registerResultReceiver
	 * runs.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		PermissionsManager.getInstance()
				.notifyPermissionsChange(permissions, grantResults);
	}

	private void showAboutUs(){
		NetTicket.getProtocol("about_us", new SingleCallBack() {
			@Override
			public void onResult(Object result) {
				parserProtocolResult((ProtocolResult) result);
			}
		});
	}

	/**
	 * Only a successful reply opens the web page; a failed one is ignored without feedback.
	 */
	private void parserProtocolResult(ProtocolResult result){
		if(result.isSucceed()){
			IntentUtil.startWeb(About.this,
					getString(R.string.about_us),
					result.getHtmlUrl());
		}
	}

	/**
	 * Builds the popup and its listener once and reuses it, refreshing text each call; remark
	 * "a;b" is shown as "a;\nb". Tapping while it is showing dismisses it instead.
	 */
	private void showUpdateGradePopup(){
		View popupView = LayoutInflater.from(this).inflate(R.layout.popup_update,null);
		if (updateGradePopup == null){
			updateGradePopup = new UpdateGradePopup(this,popupView,-1,-1);
			updateGradePopup.setOnDialogListener(new UpdateGradePopup.OnDialogListener() {
				@Override
				public void confirm() {
					MobclickAgent.onEvent(About.this, Count.Count_Mine_Upgrade_Version);
					updateGradePopup.dismiss();
					// The progress popup must exist before the download starts, since
					// downloadHandler calls it on every progress or completion message.
					showUpdateProgressPopup(mustUpgrade);
					DownLoadImpl.downLoadFile(downloadUrl, fileName, fileSize, downloadHandler);
				}

				@Override
				public void cancel() {
					updateGradePopup.dismiss();
				}
			});
		}
		updateGradePopup.setContent(remark.replace(";",";\n"));
		updateGradePopup.setCode("V "+versionNo);
		updateGradePopup.isMustUpgrade(mustUpgrade);

		if (updateGradePopup.isShowing()){
			updateGradePopup.dismiss();
		}else{
			updateGradePopup.showAtLocation(popupView, Gravity.CENTER_VERTICAL,0,0);
		}
	}

	/**
	 * Message codes: 0 means finished, 1 failed, 2 progress with arg1 as percent and obj as a
	 * speed string.
	 */
	private Handler downloadHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 0://下载完成，开始安装
					updateProgressPopup.dismiss();
					File file = new File(FileUtil.getFilePath(), fileName);
					DownLoadImpl.openFile(About.this,file);
					break;
				case 1://下载失败
					Toast.showShortToast(About.this,"更新失败");
					break;
				case 2://下载中，arg1为进度，显示进度和速度
					updateProgressPopup.setProgress(msg.arg1);
					updateProgressPopup.setSpeed((String)msg.obj);
					// Reaching 100 percent posts message 0, so the install step runs through the
					// same path as a completion message.
					if (msg.arg1 == 100) downloadHandler.sendEmptyMessage(0);
					break;
			}
		}
	};

	private void showUpdateProgressPopup(boolean mustUpgrade){
		View popupView = LayoutInflater.from(this).inflate(R.layout.popup_update_progress,null);
		if (updateProgressPopup == null){
			// mustUpgrade only reaches the popup on its first creation; later calls reuse that
			// popup unchanged.
			updateProgressPopup = new UpdateProgressPopup(this,popupView,-1,-1,mustUpgrade);
			updateProgressPopup.setOnCancelListener(new UpdateProgressPopup.OnCancelListener() {
				@Override
				public void cancel() {
					DownLoadImpl.stopDownLoadFile();
					updateProgressPopup.dismiss();
				}
			});
		}
		updateProgressPopup.setAll(FileSizeUtil.getFolderSize(fileSize));
		if (updateProgressPopup.isShowing()){
			updateProgressPopup.dismiss();
		}else{
			updateProgressPopup.showAtLocation(popupView,Gravity.CENTER_VERTICAL
					,0,0);
		}
	}
}
