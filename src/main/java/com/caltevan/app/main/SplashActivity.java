/*
 * Acts as the app's launch gate. On creation it drops duplicate launches, blocks emulators and
 * records whether the device is rooted. It then either shows a privacy consent popup or goes
 * straight to the startup advert. The popup's agree, disagree and close callbacks mark privacy
 * state and may show a root warning dialog; otherwise they continue to loadSplashAd. loadSplashAd
 * sends users whose stored splash code is missing or different to NavigationActivity; everyone
 * else sees a cached open-window advert with a countdown, or goes directly to jumpToMain. The
 * handler and countdownTask fields are shared by the countdown, the advert click path and
 * onDestroy, and each of these cancels the pending task before leaving.
 */
package com.caltevan.app.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import constants.IntentKeys;

import enums.BusProtocolType;
import type.UmRecordEvent;

import device.EmulatorDetector;
import device.RootDetector;
import device.SplashCodeProvider;

import com.caltevan.app.main.presenter.SplashPresenter;
import com.caltevan.app.main.widget.MainSecretPopup;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.enums.AdvertLocation;
import com.caltevan.base.data.enums.JumpType;
import com.caltevan.base.data.enums.ProtocolListType;
import com.caltevan.base.util.GlideUtil;
import com.caltevan.base.util.PrivacyManager;
import com.caltevan.base.util.log.LogF;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.zh.carbyticket.databinding.ActivitySplashBinding;

import contract.StartActivityContract;

import query.QueryResult;

import java.util.HashMap;

import stats.StatisticsUtil;

import dao.DaoHelper;

import mvp.BaseMvpActivity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import listener.ChildBirthdayClickListener;
import listener.ConfirmListener;
import listener.DialogRootWarningContinueListener;
import listener.DialogRootWarningExitListener;
import listener.SkipClickListener;

import ui.PopupShowRunnable;

import model.SplashModel;

/**
 * 启动页
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter, ActivitySplashBinding> implements SplashPresenter.SplashView {
    public static final int DEFAULT_VALUE = 0x0;
    /**
     * Starts at 3, but loadSplashAd overwrites it with the advert's lifetime before the countdown
     * begins.
     */
    public int     remainingSeconds = 3; //剩余时长
    /**
     * Captured once in initCreate and reused by every popup callback, so root status is not
     * re-read after a consent choice.
     */
    public boolean rooted = false; //是否 ROOT
    public CountdownTask countdownTask; //倒计时任务
    /**
     * Null until initCreate creates it past the duplicate-launch check, and set back to null by
     * gotoMain.
     */
    public MyHandler handler;
    /**
     * Registered during field initialization because AndroidX requires launchers to be registered
     * before the activity starts. Protocol pages opened from the popup return through this
     * launcher.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new StartActivityContract(), new ConfirmListener(1, this));

    @Override
    public final void initCreate() {
        // The layout is bound before the early exits, so mDataBinding is set even when the
        // activity finishes straight away.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // Activity 被带到前台（重复启动）时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // 初始化 Handler
        handler = new MyHandler(this);

        // 设置状态栏
        setDefaultStatusBar(false);
        immersiveStatusBar();

        // 先拦截模拟器（模拟器直接禁止启动，不继续后续流程）
        if (EmulatorDetector.isEmulator()) {
            LogF.e("SplashActivity", "检测到模拟器环境，禁止启动");
            toast("当前设备环境不支持运行，请在真机上使用");
            finish();
            return;
        }

        // 再检测 Root（不阻断，只做风险提示）
        rooted = RootDetector.isRooted();

        // 检查隐私弹窗与启动流程
        checkPrivacyAgreement();
    }

    /**
     * 检测隐私协议是否被同意
     */
    public final void checkPrivacyAgreement() {
        String sp = LocalCache.getSimpleString(this, "splashSecretPopup");
        // The popup is skipped if PrivacyManager reports consent or the cached value is exactly
        // "0". Any other cached value, including the "1" written on agreement, still depends on
        // PrivacyManager.
        if (PrivacyManager.isAgreed(this) || "0".equals(sp)) {
            // 隐私弹窗已同意，直接走启动广告流程
            loadSplashAd();
            return;
        }

        // 弹出隐私弹窗
        getWindow().getDecorView().post(this::showPrivacyPopup);
    }

    @Override
    public final SplashPresenter initPresenter() {
        return new SplashPresenter(this, this, new SplashModel());
    }

    /**
     * 点击闪屏跳转
     */
    public static void gotoMain(SplashActivity activity){
        // Only adverts with a jump type other than NO_JUMP react to a click. For NO_JUMP adverts
        // the click is ignored and the countdown keeps running.
        if (activity.mPresenter.advertisement.getJumpType() != JumpType.NO_JUMP) {
            // The pending countdown is removed before navigating, so CountdownTask cannot also
            // call jumpToMain and start MainActivity a second time.
            if(activity.handler != null && activity.countdownTask != null) activity.handler.removeCallbacks(activity.countdownTask);
            activity.countdownTask = null;
            activity.handler = null;
            //点击闪屏跳转
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra(IntentKeys.KEY_ADVENT_RESULT, activity.mPresenter.advertisement);
            activity.customStartActivity(intent);
            activity.finish();
        }
    }

    /**
     * 倒计时跳转MainActivity
     */
    public final void jumpToMain(){
        // Also called from CountdownTask itself, where removing the callback is harmless because
        // the task has already run.
        if(handler != null && countdownTask != null) handler.removeCallbacks(countdownTask);
        countdownTask = null;
        //倒计时跳转MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        // 若存在推送消息则透传给 MainActivity
        if(getIntent()!=null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(IntentKeys.KEY_MSG)) {
            String pushMsg = getIntent().getExtras().getString("Msg");
            LogF.e("pushMsg:splash:", pushMsg);
            intent.putExtra("Msg", pushMsg);
        }
        customStartActivity(intent);
        this.finish();
    }

    /**
     * 显示隐私弹窗
     */
    public final void showPrivacyPopup(){
        LogF.e("SplashActivity", "showSecretPopup 弹出隐私协议弹框");

        // 显示弹窗时上报
        HashMap<String, String> showMap = new HashMap<>(4);
        showMap.put("pro_swtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        showMap.put("appname", mPresenter.appName);
        showMap.put("appsys", mPresenter.sdkVersion);
        showMap.put("appversion", mPresenter.versionName);
        StatisticsUtil.onEvent(mPresenter.mContext, UmRecordEvent.SECRET_POPUP_SHOW.getValue(), showMap);
        
        // The listener must be assigned before the popup is shown, so every callback is ready when
        // the user can tap.
        MainSecretPopup popup = new MainSecretPopup(this);
        
        // Agree re-checks the emulator with the property and file probes, and root with
        // hasRootFiles, on top of the cached flag. Disagree and close only use the cached rooted
        // flag.
        popup.listener = new MainSecretPopup.OnSecretListener() {
            @Override
            public void onNext() {
                // 点击同意
                HashMap<String, String> map = new HashMap<>(4);
                map.put("pro_agtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
                map.put("appname", mPresenter.appName);
                map.put("appsys", mPresenter.sdkVersion);
                map.put("appversion", mPresenter.versionName);
                StatisticsUtil.onEvent(mPresenter.mContext, UmRecordEvent.SECRET_POPUP_AGREE.getValue(), map);
                // 标记已同意隐私协议
                LocalCache.writeSimpleString(SplashActivity.this, "splashSecretPopup", "1");
                // 同意后先检测模拟器 / Root，再决定是否继续启动广告
                boolean isEmulator = EmulatorDetector.hasEmulatorProperty(SplashActivity.this) || EmulatorDetector.hasEmulatorFile(SplashActivity.this);
                if (isEmulator) {
                    LogF.e("SplashActivity", "检测到模拟器环境，禁止启动");
                    toast("当前设备环境不支持运行，请在真机上使用");
                    // No advert is loaded here; the activity just finishes after the toast.
                    finish();
                } else if (rooted || RootDetector.hasRootFiles(SplashActivity.this)) {
                    LogF.e("SplashActivity", "检测到 Root 环境，弹出风险提示");
                    showRootWarning();
                } else {
                    loadSplashAd();
                }
            }
            
            @Override
            public void onExit() {
                // 点击不同意
                HashMap<String, String> map = new HashMap<>(4);
                map.put("pro_disagtime", DateUtil.getDateTimeString(System.currentTimeMillis()));
                map.put("appname", mPresenter.appName);
                map.put("appsys", mPresenter.sdkVersion);
                map.put("appversion", mPresenter.versionName);
                StatisticsUtil.onEvent(mPresenter.mContext, UmRecordEvent.SECRET_POPUP_DISAGREE.getValue(), map);
                // 标记用户已选择受限模式
                PrivacyManager.setRestricted(SplashActivity.this);
                // 不同意：依然进入后续流程，Root 环境时先做风险提示
                if (rooted) {
                    LogF.e("SplashActivity", "检测到 Root 环境，弹出风险提示");
                    showRootWarning();
                } else {
                    loadSplashAd();
                }
            }
            
            @Override
            public void onClose() {
                // 点击 X 关闭：等同于不同意，进入受限模式
                LogF.e("SplashActivity", "点击 X 关闭隐私弹框，等同拒绝进入受限模式");
                PrivacyManager.setXClosed(SplashActivity.this);
                // 不同意：依然进入后续流程，Root 环境时先做风险提示
                if (rooted) {
                    LogF.e("SplashActivity", "检测到 Root 环境，弹出风险提示");
                    showRootWarning();
                } else {
                    loadSplashAd();
                }
            }
            
            @Override
            public void onProtocol(BusProtocolType busProtocolType) {
                LogF.e("SplashActivity", "点击协议: " + busProtocolType.getProtocolCode());
                Intent intent = new Intent(SplashActivity.this, RichActivity.class);
                intent.putExtra("protocolCode", busProtocolType.getProtocolCode());
                intent.putExtra("bizType", busProtocolType.getBizType());
                intent.putExtra("type", ProtocolListType.PROTOCOL.getValue());
                intent.setFlags(0x10000);
                // If the protocol page returns result code 1, onActivityResult runs
                // checkPrivacyAgreement again.
                resultLauncher.launch(intent);
            }
        };

        // 关闭之前显示的弹窗，记录当前弹窗
        MainSecretPopup showingPopup = MainSecretPopup.instance;
        if (showingPopup != null) {
            showingPopup.dismiss();
        }
        MainSecretPopup.instance = popup;
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            View decorView = popup.activity.getWindow().getDecorView();
            decorView.post(new PopupShowRunnable(popup, decorView));
        }
    }

    /**
     * 加载启动广告
     */
    public final void loadSplashAd(){
        boolean isLastPrivacy = false;
        // The stored splash code is compared with SplashCodeProvider.currentCode(). An empty or
        // different value counts as a first run for this code.
        String oldPrivacy = LocalCache.getSimpleString(this, "splashCode");
        if (!TextUtil.isEmptyString(oldPrivacy)) {
            String curPrivacy = SplashCodeProvider.currentCode();
            if (oldPrivacy.equals(curPrivacy)) {
                isLastPrivacy = true;
            }
        }

        if (isLastPrivacy) {
            //查询开屏页广告
            Property pagePath = AdvertisementResultGDao.Properties.PagePath;
            WhereCondition condition = pagePath.eq(AdvertLocation.OPEN_WINDOW.getValue());
            DaoHelper<AdvertisementResultG, AdvertisementResultGDao> advertisementDao = mPresenter.mAdvertisementDao;
            // When the DAO is null, mPresenter.advertisement keeps whatever value it had before,
            // which may be null.
            if (advertisementDao != null) {
                QueryResult queryResult = advertisementDao.query(condition);
                AdvertisementResultG advertisement;
                // If the query returns several open-window rows, only the first is used. It is
                // kept only if its image URL is non-empty.
                if (queryResult.count > 0) {
                    advertisement = (AdvertisementResultG) queryResult.get(0);
                } else {
                    advertisement = null;
                }
                if (advertisement != null && !TextUtil.isEmptyString(advertisement.getFidUrl())) {
                    mPresenter.advertisement = advertisement;
                }
            }
            //开屏页广告显示
            if (mPresenter.advertisement != null) {
                GlideUtil.showImageWithGif(this, mPresenter.advertisement.getFidUrl(), 0,mDataBinding.splashAdvent);
                mDataBinding.splashButtonTime.setVisibility(View.VISIBLE);
                countdownTask = new CountdownTask();
                //创建倒计时任务
                remainingSeconds = TextUtil.strToInt(mPresenter.advertisement.getLifeTime());
                mDataBinding.splashButtonTime.setText(remainingSeconds + " 跳过");
                //设置倒计时广告
                handler.postDelayed(countdownTask, 1000);
                mDataBinding.splashButtonTime.setOnClickListener(new SkipClickListener(0,this));
                //是否显示广告标签
                mDataBinding.splashAdText.setVisibility(mPresenter.advertisement.isLabelTypeOne() ? View.VISIBLE : View.GONE);
                //闪屏页广告点击
                mDataBinding.splashAdvent.setOnClickListener(new ChildBirthdayClickListener(1,this));
            }else{
                //跳转首页
                jumpToMain();
            }
        } else {
            //跳转引导页
            customStartActivity(new Intent(this, NavigationActivity.class));
            // The current code is saved only on this path, so the guide page appears again only
            // after SplashCodeProvider's value changes.
            LocalCache.writeSimpleString(this, "splashCode", SplashCodeProvider.currentCode());
            this.finish();
        }
    }

    /**
     * 显示 Root 环境风险提示
     */
    public final void showRootWarning() {
        new AlertDialog.Builder(this)
                .setTitle("安全提示")
                .setMessage("检测到您的设备处于 Root 状态，可能存在安全风险，" +
                        "为保障账户与资金安全，建议在未 Root 的官方设备上使用。" +
                        "您可以选择继续使用，或退出应用。")
                .setCancelable(false)
                .setPositiveButton("继续使用", new DialogRootWarningContinueListener(this))
                .setNegativeButton("退出应用", new DialogRootWarningExitListener(this))
                .show();
    }

    /**
     * 倒计时任务
     */
   public final class CountdownTask implements Runnable {
       @SuppressLint("SetTextI18n")
       @Override
       public void run() {
           remainingSeconds--;
           mDataBinding.splashButtonTime.setText(remainingSeconds + " 跳过");
           // The loop stops once the value drops to 1 or lower. A lifetime of 0 or less therefore
           // jumps on the first tick, showing a negative number before leaving.
           if (remainingSeconds > 1) {
               handler.postDelayed(countdownTask, 1000);
           } else {
               jumpToMain();
           }
        }
    }


    @Override
    public void onDestroy() {
        // Removing the callback here stops a queued countdown tick from starting MainActivity
        // after this activity has been destroyed.
        if(handler != null && countdownTask != null) handler.removeCallbacks(countdownTask);
        countdownTask = null;
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 reopens the consent check, so the popup is shown again unless consent
        // has since been recorded.
        if(resultCode == 1){// 返回结果为 1 时重新检查隐私协议
            checkPrivacyAgreement();
        }
    }

}
