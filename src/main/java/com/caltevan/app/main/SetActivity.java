/*
 * Settings screen for clearing the cache, opening account security (shown only when logged in),
 * the push switch and system permissions. Cache work runs through cacheHandler: a CacheSizeTask is
 * posted one second after creation, clearCache sends what 0, and handleClearResult updates the
 * clear row by message code, stops loading and resets isClearing. The push switch starts selected
 * unless the stored push value equals YesNo.FALSE's value. Turning it on goes to
 * PrivacyManager.guardRefresh with agreed and refused listeners, while turning it off disables
 * push at once. Taps on the clear, security and permission rows pass through a one-second
 * throttleFirst.
 */
package com.caltevan.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.app.main.presenter.SetPresenter;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.util.PrivacyManager;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.util.FileUtil;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.zh.carbyticket.databinding.ActivityTicketSetBinding;

import viewclick.ClickObservables;

import d3.PushManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import money.MoneyFormatter;

import p2.ClickListener;
import p2.BackClickListener2;
import p2.CacheHandlerCallback;
import p2.GoRefundListener;
import p2.PrivacyAgreedListener;
import p2.PrivacyRefusedListener;
import p2.StartClickListener;
import p2.AddressChoiceListener;

import x2.BaseActivity;

import y2.CommonModel;

import p2.CacheSizeTask;

public class SetActivity extends BaseActivity implements SetPresenter.SetView {

    public final static int DEFAULT_SET_STATE =0;


    /**
     * Reset to false by handleClearResult whenever a result message is handled.
     */
    public boolean isClearing=false;
    /**
     * Shown on the clear row when a what-2 message arrives. Its empty default is what appears if
     * no size text was stored first.
     */
    public String cacheSizeText="";
    /**
     * Created in initCreate, so clearCache and handleClearResult depend on initCreate having run
     * first.
     */
    public MyHandler cacheHandler;

    /**
     * Built with this activity when the field is initialised, and posted once, one second into
     * initCreate.
     */
    public final CacheSizeTask delayedTask=new CacheSizeTask(2,this);

    @Override
    public void initCreate() {
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_ticket_set);
        // The handler has to exist before the delayed task is posted to it below.
        cacheHandler=new MyHandler(mContext, new CacheHandlerCallback(this));

        // The account-security row and its divider line are shown or hidden together, according to
        // login state.
        if(BaseApplication.getInstance().isLogin()){
            ((ActivityTicketSetBinding)mDataBinding).setTicketAccountSecurity.setVisibility(View.VISIBLE);
            ((ActivityTicketSetBinding)mDataBinding).setTicketAccountSecurityLine.setVisibility(View.VISIBLE);
        }else{
            ((ActivityTicketSetBinding)mDataBinding).setTicketAccountSecurity.setVisibility(View.GONE);
            ((ActivityTicketSetBinding)mDataBinding).setTicketAccountSecurityLine.setVisibility(View.GONE);
        }
        // The task runs one second after initCreate on the handler's thread rather than during
        // creation.
        cacheHandler.postDelayed(delayedTask,1000);

        ClickObservables.clicks(((ActivityTicketSetBinding)mDataBinding).setTicketClear)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new AddressChoiceListener(1,this));

        ClickObservables.clicks(((ActivityTicketSetBinding)mDataBinding).setTicketAccountSecurity)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new GoRefundListener(0,this));

        // Example: a missing or empty stored value, or any value other than YesNo.FALSE's, selects
        // the switch. Only an exact match deselects it.
        String defaultText = LocalCache.getSimpleString(this, "umeng_cache_push");
        if(TextUtil.isEmptyString(defaultText)||!defaultText.equals(YesNo.FALSE.getValue())){
            ((ActivityTicketSetBinding)mDataBinding).setTicketPushSwitch.setSelected(true);
        }else{
            ((ActivityTicketSetBinding)mDataBinding).setTicketPushSwitch.setSelected(false);
        }
        ((ActivityTicketSetBinding)mDataBinding).setTicketPushSwitch.setSwitchListener(new ClickListener(0,this));

        ((ActivityTicketSetBinding)mDataBinding).setTicketTitle.setOnBackListener(new BackClickListener2(0,this));

        ClickObservables.clicks(((ActivityTicketSetBinding)mDataBinding).setTicketSystemPermission).
                throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new StartClickListener(0,this));
    }

    @Override
    public BaseTicketPresenter initPresenter() {
        return new SetPresenter(this,this,new CommonModel());
    }

    /**
     * 打开账户安全页面
     */
    public static void openSecurity(SetActivity activity){
        Intent intent=new Intent(activity.mContext, SecurityActivity.class);
        activity.customStartActivity(intent);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(SetActivity activity){
        Context context=activity.mContext;
        // Deletes the contents of the app's custom file directory and of the context cache
        // directory, then sends what 0 so handleClearResult shows 0K and the success toast.
        File file=new File(FileUtil.getCustomFilePath(context));
        MoneyFormatter.deleteFiles(file);
        File cacheDir=context.getCacheDir();
        MoneyFormatter.deleteFiles(cacheDir);
        activity.cacheHandler.sendEmptyMessage(0);
    }

    /**
     * 打开权限页面
     */
    public static void openPermissions(SetActivity activity){
        Intent intent=new Intent(activity.mContext, PermissionActivity.class);
        activity.customStartActivity(intent);

    }

    /**
     * Turning on defers to PrivacyManager.guardRefresh with the agreed and refused listeners.
     * Turning off disables push immediately, without a privacy check.
     */
    public static void onPushSwitchChanged(SetActivity activity, boolean isOpen){
        if(isOpen){
            PrivacyManager.guardRefresh(activity,new PrivacyAgreedListener(0,activity), new PrivacyRefusedListener(activity,0));
        }else{
            PushManager.getInstance().setPushEnabled(activity.mContext,false);
        }
    }

    /**
     * 启用推送
     */
    public static void enablePush(SetActivity activity){
        PushManager.getInstance().setPushEnabled(activity.mContext,true);
    }

    /**
     * 重置推送开关
     */
    public static void resetPushSwitch(SetActivity activity){
        ((ActivityTicketSetBinding)activity.mDataBinding).setTicketPushSwitch.setSelected(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key sets mPageType as the result and finishes. The method returns false for
        // every key, so the superclass onKeyUp is never called.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            setResult(mPageType);
            finish();
        }
        return false;
    }

    /**
     * what 0 follows a clear, and what 2 writes cacheSizeText to the row. Any other code only
     * stops loading and resets isClearing.
     */
    public static void handleClearResult(SetActivity activity, Message message){
        activity.stopLoading();
        if(message.what==0){
            ((ActivityTicketSetBinding)activity.mDataBinding).setTicketClear.setCenterText("0K");
            activity.toast("清除成功");
        }else if(message.what==2){
            ((ActivityTicketSetBinding)activity.mDataBinding).setTicketClear.setCenterText(activity.cacheSizeText);
        }
        activity.isClearing=false;
    }
}
