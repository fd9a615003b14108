/*
 * Settings screen with entries for about, account and security, cache clearing and logout. The
 * login state from MyApplication decides whether the logout and security rows are shown. Clearing
 * the cache first asks for storage permissions, then deletes cached data on a pool thread and
 * posts message 0 to a main-thread Handler. That Handler hides the loading dialog, shows 0K and
 * resets the isClearing flag that blocks overlapping cleanups. Logout is confirmed through a
 * popup, marks the user as logged out and finishes with result code 17.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.LoadingDialog;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.DataCleanManager;
import com.caltevan.ticket.util.FileSizeUtil;
import com.caltevan.ticket.util.FileUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.ThreadPoolUtils;
import com.caltevan.ticket.util.Toast;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import rx.functions.Action1;

/**
 * Describe:设置界面
 */
public class Set extends BaseActivity {
    @BindView(R.id.exit_login)
    TextView exitLogin;
    @BindView(R.id.set_account_security)
    ChoiceText securityView;
    @BindView(R.id.set_clear)
    ChoiceText clearView;
    @BindView(R.id.set_about)
    ChoiceText aboutView;
    /**
     * True from the start of a cleanup until the handler receives its message; a second cleanup is
     * refused while it is set.
     */
    private boolean isClearing = false;
    private LoadingDialog loadingDialog;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (loadingDialog != null) {
                loadingDialog.dismissLoading();
                loadingDialog = null;
            }
            // Only the cleanup path uses what 0, so this branch runs only after a cleanup.
            if (msg.what==0){
                clearView.setHintText("0K");
                Toast.showShortToast(Set.this,"清除成功");
            }
            isClearing = false;
        }
    };
    private DeletePopup deletePopup;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.set);
        ButterKnife.bind(this);
        initStatusBar();
        UserInfoResult userInfoResult = MyApplication.getInstance().getUserInfo();
        if (userInfoResult.isLogin()) {
            exitLogin.setVisibility(View.VISIBLE);
            securityView.setVisibility(View.VISIBLE);
        } else {
            exitLogin.setVisibility(View.GONE);
            securityView.setVisibility(View.GONE);
        }

        updateCacheSize();
        //关于
        RxViewUtils.clicks(aboutView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MobclickAgent.onEvent(Set.this, Count.Count_Mine_About_Us);
                startActivity(new Intent(Set.this, About.class));
            }
        });
        // 账户与安全
        RxViewUtils.clicks(securityView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Login state is read again at click time, because it may have changed since
                // create. Logged-out users are sent to Login instead.
                UserInfoResult userInfoResult = MyApplication.getInstance().getUserInfo();
                if (!userInfoResult.isLogin()) {
                    goToLogin();
                    return;
                }
                MobclickAgent.onEvent(Set.this, Count.Count_Mine_Account_And_Security);
                startActivity(new Intent(Set.this, AccountSecurity.class));
            }
        });
        //清除缓存
        RxViewUtils.clicks(clearView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                registerResultReceiver();
            }
        });
        //退出登录
        RxViewUtils.clicks(exitLogin, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showLogoutPopup();
            }
        });
    }

    /**
     * requestEach emits one result per permission, so when both are granted showExpirePopup runs
     * twice. The isClearing flag makes the second call do nothing while the first cleanup is still
     * running. A denied permission triggers nothing.
     */
    private void registerResultReceiver() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            showExpirePopup();
                        }
                    }
                });
    }

    private void showExpirePopup() {
        if (!isClearing) {
            isClearing = true;
            MobclickAgent.onEvent(this, Count.Count_Mine_Clear_Cache);
            loadingDialog = new LoadingDialog(this);
            loadingDialog.showLoading();
            cleanCacheInBackground();
        }
    }

    /**
     * A null size leaves the hint unchanged. Any exception is printed and ignored, so the screen
     * still opens.
     */
    private void updateCacheSize() {
        try {
            String totalCacheSize = FileSizeUtil.getTotalCacheSize(this);
            if (totalCacheSize != null) {
                clearView.setHintText(totalCacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 去登陆
     */
    private void goToLogin() {
        Intent intent = new Intent(this, Login.class);
        // Opens Login with type 6 and request code 0.
        intent.putExtra("type", 6);
        startActivityForResult(intent, 0);
    }

    private void cleanCacheInBackground() {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the empty message 0 then hands the UI update back to
                // the handler.
                DataCleanManager.cleanApplicationData(Set.this, FileUtil.getFilePath());
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 退出登录
     */
    private void showLogoutPopup() {
        UserInfoResult userInfoResult = MyApplication.getInstance().getUserInfo();
        // Logged-out users get no popup.
        if (!userInfoResult.isLogin()) {
           return;
        }
        MobclickAgent.onEvent(this, Count.Count_Own_Loginout);
        View logoutView = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        // The popup is built once and reused; each later call toggles it between shown and
        // dismissed.
        if (deletePopup == null) {
            deletePopup = new DeletePopup(logoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopup.setContent(getResources().getString(R.string.ensure_login_out));
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View v) {
                    logout();
                }
            });
        }
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(logoutView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    private void logout() {
        // Marks the stored user as logged out, saves it back and drops the mobile ticket login
        // info, then ends with result code 17 for the caller.
        UserInfoResult userInfoResult = MyApplication.getInstance().getUserInfo();
        userInfoResult.setLogin(false);
        MyApplication.getInstance().setUserInfo(userInfoResult);
        MyApplication.getInstance().setMobileTicketLoginInfo(null);
        this.setResult(17);
        finish();
    }

}
