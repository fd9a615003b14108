/*
 * Runs the app's three-tab home screen (home, orders, personal centre) and, on creation, starts
 * several background loads that refresh cached data in the local database and the on-screen icons
 * and markers. Tab changes go through one TabLayout listener. Each branch resets all three tab
 * buttons with initTabButton, highlights one and moves the pager; the order tab needs a logged-in
 * user with a token, otherwise Login opens for a result. Screens that come back here report
 * through onActivityResult, whose result codes pick a tab or a follow-on screen. Push messages and
 * launch adverts are resolved through PushCustomType. The upgrade path runs getVersionInfo,
 * checkUpgrade, showUpgradeDialog and DownLoadImpl, and download progress returns on
 * DownloadHandler; configResult, apkSize and the two advert models are the state these steps
 * share.
 */
package com.caltevan.ticket.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ConfigResult;
import com.caltevan.ticket.data.entity.MainPushResult;
import com.caltevan.ticket.data.entity.PushMessage;
import com.caltevan.ticket.data.entity.ticket.MainIconModel;
import com.caltevan.ticket.data.entity.ticket.MainIconModelResult;
import com.caltevan.ticket.data.entity.ticket.PublishMessageTimeModel;
import com.caltevan.ticket.data.entity.ticket.StartAdvertModel;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.PushOpenType;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.caltevan.ticket.data.gen.MainIconModelResultDao;
import com.caltevan.ticket.data.gen.PublishMessageTimeModelDao;
import com.caltevan.ticket.data.gen.StartAdvertModelDao;
import com.caltevan.ticket.data.gen.TourismResultDao;
import com.caltevan.ticket.service.DownLoadImpl;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.NetWorks;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.adapter.MainIconAdapter;
import com.caltevan.ticket.ui.adapter.MainTabPagerAdapter;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.fragment.TabMainNew;
import com.caltevan.ticket.ui.shuttle.ShuttleAppointment;
import com.caltevan.ticket.ui.ticket.ContactList;
import com.caltevan.ticket.ui.ticket.FeedBack;
import com.caltevan.ticket.ui.ticket.TicketOrderList;
import com.caltevan.ticket.ui.ticket.UpdatePersonalInfo;
import com.caltevan.ticket.ui.ticket.Web;
import com.caltevan.ticket.ui.train.TrainOrderList;
import com.caltevan.ticket.ui.widget.Button;
import com.caltevan.ticket.ui.widget.NoScrollViewPager;
import com.caltevan.ticket.ui.widget.popup.PushPopup;
import com.caltevan.ticket.ui.widget.popup.UpdateGradePopup;
import com.caltevan.ticket.ui.widget.popup.UpdateProgressPopup;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.FileSizeUtil;
import com.caltevan.ticket.util.FileUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.LocalCache;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main extends FragmentActivity {
    public MainTabPagerAdapter adapter;
    /**
     * Page indices in the order initTabs adds the tabs. onNewIntent and onActivityResult use these
     * names, while startLinkActivity, initTabButton and the tab listener use the literals 0, 1 and
     * 2, so reordering tabs means changing both.
     */
    private int homeTabIndex = 0, orderTabIndex = 1, ownTabIndex = 2;
    private UpdateGradePopup upgradePopup;
    private UpdateProgressPopup progressPopup;
    private PushPopup pushPopup;
    /**
     * Holds the advert that is waiting to be stored. saveStartAdvert sets it before starting
     * AdvertImageLoader, and the loader writes this field, not its own argument, once the image
     * arrives.
     */
    StartAdvertModel advertModel;
    /**
     * Download size taken from configResult in checkUpgrade. It goes both to DownLoadImpl and to
     * the progress popup as the total.
     */
    private long apkSize;
    /**
     * Back-press state: 0 is idle and 1 means back was pressed once in the last second. onKeyDown
     * sets it to 1, and exitResetThread puts it back to 0 after 1000 ms.
     */
    private int backPressState = 0;
    private int requestCode = 0x17;
    /**
     * Latest server version info, stored only when getVersionInfo succeeds and null before that.
     * checkUpgrade, the upgrade popup, DownloadHandler and onKeyDown all read it.
     */
    private ConfigResult configResult;
    private List<String> permissionList = new ArrayList<String>();
    private boolean isPermission = false;
    /**
     * Jump target being opened. It comes from the launch intent bundle or from
     * setStartAdvertModel, and it stays set after Login so that result codes 26 and 27 can resume
     * the same target.
     */
    private StartAdvertModel launchAdvertModel;

    /**
     * Only stores the target. startLinkActivity and the 26/27 branch of onActivityResult read it
     * later; nothing opens here.
     */
    public void setStartAdvertModel(StartAdvertModel startAdvertModel) {
        this.launchAdvertModel = startAdvertModel;
    }

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null before that call.
     */
    @BindView(R.id.main_tab)
    public TabLayout tabLayoutView;
    @BindView(R.id.main_viewpager)
    public NoScrollViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Binding has to come after setContentView and before initTabs, because initTabs uses both
        // bound views.
        ButterKnife.bind(this);
        MyApplication.getInstance().setContext(this);
        isFirstCreate = true;
        // Tabs are built before any launch target is handled, since startLinkActivity reads the
        // tab custom views and the adapter.
        initTabs();
        // Storage folders are created only from the permission callback, and only when a
        // permission is granted.
        requestPermissions();
        // Cached icons appear first. This call and the next three each start a network request
        // whose callback updates the database or the UI later.
        initIconList();
        loadPublishTime();
        loadPostAd();
        syncSysConfig();
        // Message 6 goes through the handler to loadPushNotice, so the notice request starts only
        // after the current message, onCreate, has finished.
        handler.sendEmptyMessage(6);
        Intent intent = getIntent();
        // A launch intent with action "MAIN" carries one of two payloads. A non-empty "Msg" extra
        // is taken as push-message JSON; otherwise a "bundle" extra may hold a StartAdvertModel
        // parcelable whose target opens at once.
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtil.isEmptyString(action) && "MAIN".equals(action)) {
                String msg = (String) getIntent().getSerializableExtra("Msg");
                if (!TextUtil.isEmptyString(msg)) {
                    handlePushMessage(msg);
                } else {
                    if (intent.hasExtra("bundle")) {
                        Bundle bundle = intent.getBundleExtra("bundle");
                        if (bundle != null) {
                            launchAdvertModel = bundle.getParcelable("StartAdvertModel");
                            startLinkActivity();
                        }
                    }
                }
            }
        }
    }
    /**
     * This opens the launch target stored in launchAdvertModel. Order targets need both a login and a
     * non-empty token. Without them the tab highlight returns to the current page and Login opens
     * with type 26.
     */
    public void startLinkActivity() {
        if (launchAdvertModel != null) {
            // A GO_WEB advert opens its jump URL in the web screen. Any other jump type uses the
            // jump URL as a key for PushCustomType.valuesOf.
            if (launchAdvertModel.getJumpType() == PushOpenType.GO_WEB) {
                IntentUtil.startWeb(this, "", launchAdvertModel.getJumpUrl(), 1);
            } else {
                PushCustomType pct = PushCustomType.valuesOf(launchAdvertModel.getJumpUrl());
                // Same tab switch as openOrderTab but without its analytics event. Login uses
                // request code 1 here, while the profile-side targets below use request code 0.
                if (pct == PushCustomType.ORDER) {
                    UserInfoResult result = MyApplication.getInstance().getUserInfo();
                    if (result.isLogin() && !TextUtil.isEmptyString(result.getUserToken())) {
                        initTabButton();
                        ((Button) tabLayoutView.getTabAt(1).getCustomView()).setResource(R.mipmap.order_checked, R.string.order, R.color.title);
                        viewPager.setCurrentItem(1, false);
                    } else {
                        tabLayoutView.getTabAt(viewPager.getCurrentItem()).select();
                        Intent il = new Intent(this, Login.class);
                        il.putExtra("type", 26);
                        startActivityForResult(il, 1);
                    }
                } else if (pct == PushCustomType.ABOUT_US) {
                    // Profile-side targets switch to the own tab first, so returning from the
                    // opened screen lands on the personal centre.
                    clickOwn();
                    Intent ia = new Intent(this, pct.getCls());
                    startActivity(ia);
                } else if (pct == PushCustomType.ACCOUNT_SAFE) {
                    clickOwn();
                    Intent is = new Intent(this, pct.getCls());
                    startActivity(is);
                } else if (pct == PushCustomType.FEEDBACK) {
                    clickOwn();
                    if (!MyApplication.getInstance().getUserInfo().isLogin()) {
                        Intent il = new Intent(this, Login.class);
                        il.putExtra("type", 26);
                        startActivityForResult(il, 0);
                    } else {
                        Intent feed = new Intent(this, FeedBack.class);
                        startActivity(feed);
                    }
                } else if (pct == PushCustomType.COMMON_PASSENGER) {
                    clickOwn();
                    if (!MyApplication.getInstance().getUserInfo().isLogin()) {
                        Intent il = new Intent(this, Login.class);
                        il.putExtra("type", 26);
                        startActivityForResult(il, 0);
                    } else {
                        Intent contact = new Intent(this, ContactList.class);
                        startActivity(contact);
                    }
                } else if (pct == PushCustomType.PERSON_DATA) {
                    clickOwn();
                    if (!MyApplication.getInstance().getUserInfo().isLogin()) {
                        Intent intent = new Intent(this, Login.class);
                        intent.putExtra("type", 26);
                        startActivityForResult(intent, 0);
                    } else {
                        Intent infoIntent = new Intent(this, UpdatePersonalInfo.class);
                        // Personal data opens for a result with request code 0x3E9, unlike the
                        // plain startActivity calls of the other profile targets.
                        startActivityForResult(infoIntent, 0x3E9);
                    }
                } else if (pct == PushCustomType.PERSON_CENTER) {
                    clickOwn();
                } else if (pct == PushCustomType.TRAIN_ORDER) {
                    // The order tab is selected underneath, and the train order list then opens on
                    // top of it. The ticket branch below follows the same pattern with
                    // TicketOrderList.
                    UserInfoResult result = MyApplication.getInstance().getUserInfo();
                    if (result.isLogin() && !TextUtil.isEmptyString(result.getUserToken())) {
                        initTabButton();
                        ((Button) tabLayoutView.getTabAt(1).getCustomView()).setResource(R.mipmap.order_checked, R.string.order, R.color.title);
                        viewPager.setCurrentItem(1, false);
                        Intent ti = new Intent(this, TrainOrderList.class);
                        startActivityForResult(ti, 0);
                    } else {
                        tabLayoutView.getTabAt(viewPager.getCurrentItem()).select();
                        Intent il = new Intent(this, Login.class);
                        il.putExtra("type", 26);
                        startActivityForResult(il, 1);
                    }
                } else if (pct == PushCustomType.TICKET_ORDER) {
                    UserInfoResult result = MyApplication.getInstance().getUserInfo();
                    if (result.isLogin() && !TextUtil.isEmptyString(result.getUserToken())) {
                        initTabButton();
                        ((Button) tabLayoutView.getTabAt(1).getCustomView()).setResource(R.mipmap.order_checked, R.string.order, R.color.title);
                        viewPager.setCurrentItem(1, false);
                        Intent ti = new Intent(this, TicketOrderList.class);
                        startActivityForResult(ti, 0);
                    } else {
                        tabLayoutView.getTabAt(viewPager.getCurrentItem()).select();
                        Intent il = new Intent(this, Login.class);
                        il.putExtra("type", 26);
                        startActivityForResult(il, 1);
                    }
                } else if (pct == PushCustomType.HOME_TRAIN) {
                    // This only switches the home page to train mode and opens no other screen. If
                    // valuesOf yields a type not listed in this chain, nothing happens.
                    if (adapter != null) {
                        adapter.getTabMain().checkTrain();
                    }
                } else if (pct == PushCustomType.MY_COUPON) {
                    clickOwn();
                    if (MyApplication.getInstance().getUserInfo().isLogin()) {
                        Intent intent = new Intent(this, pct.getCls());
                        startActivity(intent);
                    } else {
                        Intent il = new Intent(this, Login.class);
                        il.putExtra("type", 26);
                        startActivityForResult(il, 0);
                    }
                }
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity again as the application's context each time it becomes visible,
        // as onCreate does.
        MyApplication.getInstance().setContext(Main.this);
    }

    /**
     * Created while the activity is constructed on the main thread, so messages run there. Codes:
     * 3 shows msg.obj as a toast string, 4 opens Login, 6 loads the push notice. MainIconAdapter
     * receives this handler, so the icon grid can post these codes too.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                Toast.showShortToast(Main.this, (String) msg.obj);
            } else if (msg.what == 4) {
                openLoginPage();
            } else if (msg.what == 6) {
                loadPushNotice();
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Shows the home push popup only when the server's pushNo differs from the cached one. An
     * empty pushNo clears the cache. For example, with cached "A", a reply of "A" shows nothing; a
     * reply of "" clears the cache, and a later "A" shows the popup again.
     */
    private void loadPushNotice() {
        Map<String, String> params = new HashMap<>();
        params.put("pushChannel", "CTQCP");
        NetTicket.getNotiHome(params, new SingleCallBack<MainPushResult>() {
            @Override
            public void onResult(MainPushResult result) {
                if (result.isSucceed()) {
                    if (TextUtil.isEmptyString(result.getPushNo())) {
                        LocalCache.writeSimpleString(Main.this, "pushNo", "");
                    } else {
                        String no = LocalCache.getSimpleString(Main.this, "pushNo");
                        if (TextUtil.isEmptyString(no) || !result.getPushNo().equals(no)) {
                            LocalCache.writeSimpleString(Main.this, "pushNo", result.getPushNo());
                            showPushPopup(result);
                        }
                    }
                }
            }
        });
    }

    /**
     * The popup is constructed with the first result only, and later calls reuse that instance.
     * Each call toggles the popup: an open popup is dismissed instead of shown again.
     */
    private void showPushPopup(MainPushResult result) {
        View view = getLayoutInflater().inflate(R.layout.popup_push, null);
        if (pushPopup == null) {
            pushPopup = new PushPopup(this, view, result, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (pushPopup.isShowing()) {
            pushPopup.dismiss();
        } else {
            pushPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void syncSysConfig() {
        // A successful batch config is written into the TourismResult table. A failed reply leaves
        // the previously stored copy in place.
        SingleCallBack<TourismResult> scb = new SingleCallBack<TourismResult>() {
            @Override
            public void onResult(TourismResult result) {
                if (result.isSucceedWithOutMsg()) {
                    TourismResultDao tourismDao = GreenDaoManager.getInstance(Main.this).getDaoSession().getTourismResultDao();
                    GreenDaoManager.getInstance(Main.this).addOrUpdate(result, tourismDao);
                }
            }
        };
        NetTicket.getBatchSysConfig(scb);
    }

    private void initTabs() {
        // The adapter serves three pages. Tab 0 is created already highlighted to match the
        // pager's initial page 0.
        adapter = new MainTabPagerAdapter(this, getSupportFragmentManager(), 3);
        tabLayoutView.addTab(tabLayoutView.newTab().setCustomView(adapter.getTabView(R.string.tab_main, R.mipmap.main_checked, R.color.title)));
        tabLayoutView.addTab(tabLayoutView.newTab().setCustomView(adapter.getTabView(R.string.order, R.mipmap.order_normal)));
        tabLayoutView.addTab(tabLayoutView.newTab().setCustomView(adapter.getTabView(R.string.own, R.mipmap.own_normal)));
        tabLayoutView.setTabGravity(TabLayout.GRAVITY_FILL);
        // With three pages and a limit of 3, every page stays alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Pager page changes select the matching tab, so a setCurrentItem call in this class can
        // re-enter onTabSelected for that position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutView));
        tabLayoutView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Home and own switch at once. The order tab goes through openOrderTab, which may
                // refuse and open Login. Reselecting a tab does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        initTabButton();
                        ((Button) tab.getCustomView()).setResource(R.mipmap.main_checked, R.string.tab_main, R.color.title);
                        viewPager.setCurrentItem(tab.getPosition(), false);
                        MobclickAgent.onEvent(Main.this, Count.Count_Tab_Main);
                        break;
                    case 1:
                        openOrderTab();
                        break;
                    case 2:
                        clickOwn();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * @TODO: 点击个人中心
     */
    public void clickOwn() {
        // Unlike the order tab, the personal centre opens without a login check. An analytics
        // event is recorded on each call.
        initTabButton();
        ((Button) tabLayoutView.getTabAt(2).getCustomView()).setResource(R.mipmap.own_checked, R.string.own, R.color.title);
        viewPager.setCurrentItem(2, false);
        MobclickAgent.onEvent(Main.this, Count.Count_Tab_Own);
    }

    /**
     * @TODO: 打开订单页面
     */
    private void openOrderTab() {
        UserInfoResult result = MyApplication.getInstance().getUserInfo();
        // Both a login flag and a non-empty token are needed. Without them the current page's tab
        // is selected again, which undoes the strip's move to the order tab, and Login opens with
        // type 2 and request code 1.
        if (result.isLogin() && !TextUtil.isEmptyString(result.getUserToken())) {
            initTabButton();
            ((Button) tabLayoutView.getTabAt(1).getCustomView()).setResource(R.mipmap.order_checked, R.string.order, R.color.title);
            viewPager.setCurrentItem(1, false);
            MobclickAgent.onEvent(Main.this, Count.Count_Tab_Order);
        } else {
            tabLayoutView.getTabAt(viewPager.getCurrentItem()).select();
            Intent intent = new Intent(Main.this, Login.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * @TODO: 重置tab
     */
    public void initTabButton() {
        ((Button) tabLayoutView.getTabAt(0).getCustomView()).setResource(R.mipmap.main_normal, R.string.tab_main, R.color.train_station_no);
        ((Button) tabLayoutView.getTabAt(1).getCustomView()).setResource(R.mipmap.order_normal, R.string.order, R.color.train_station_no);
        ((Button) tabLayoutView.getTabAt(2).getCustomView()).setResource(R.mipmap.own_normal, R.string.own, R.color.train_station_no);
    }

    /**
     * @TODO: 检查版本更新
     */
    private void checkUpgrade() {
        // Nothing happens until a config with a version code has been loaded.
        if (configResult == null || TextUtil.isEmptyString(configResult.getVersionCode())) {
            return;
        }
        // Only a strictly newer server version code leads to a dialog.
        if (configResult.getVersionCodeInt() > AppUtil.getVersionCode(this)) {
            // The size string must be a decimal number, or parseLong throws here.
            apkSize = Long.parseLong(configResult.getSize());
            // UPGRADE_DIRECT shows a forced dialog and UPGRADE_CHOICE an optional one. Any other
            // upgrade type shows nothing.
            if (configResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT) {
                showUpgradeDialog(true);
            } else if (configResult.getUpgradeType() == UpgradeType.UPGRADE_CHOICE) {
                showUpgradeDialog(false);
            }
        }
    }

    private void showUpgradeDialog(final boolean mustUpgrade) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_update, null);
        if (upgradePopup == null) {
            upgradePopup = new UpdateGradePopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Semicolons in the remark become line breaks, so "Fix A;Fix B" is shown as two lines.
        String content = configResult.getRemark().replace(";", "\n");
        upgradePopup.setContent(content);
        upgradePopup.setCode("V " + configResult.getVersionNo());
        // The listener is set again on every call so that it captures the current mustUpgrade.
        // Confirm shows the progress popup before starting the download, which reports to
        // downloadHandler.
        upgradePopup.setOnDialogListener(new UpdateGradePopup.OnDialogListener() {
            @Override
            public void confirm() {
                upgradePopup.dismiss();
                showDownloadDialog(mustUpgrade);
                DownLoadImpl.downLoadFile(configResult.getUrl(), configResult.getFileName(), apkSize, downloadHandler);
            }

            @Override
            public void cancel() {
                upgradePopup.dismiss();
            }
        });
        upgradePopup.isMustUpgrade(mustUpgrade);
        // Each call toggles the popup: if it is already showing, it is dismissed instead.
        if (upgradePopup.isShowing()) {
            upgradePopup.dismiss();
        } else {
            upgradePopup.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }

    private void showDownloadDialog(boolean mustUpgrade) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_update_progress, null);
        if (progressPopup == null) {
            // Built once, so its mustUpgrade and cancel listener come from the first call. Cancel
            // stops the download and closes the popup.
            progressPopup = new UpdateProgressPopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mustUpgrade);
            progressPopup.setOnCancelListener(new UpdateProgressPopup.OnCancelListener() {
                @Override
                public void cancel() {
                    DownLoadImpl.stopDownLoadFile();
                    progressPopup.dismiss();
                }
            });
        }
        // The total shown is apkSize formatted by FileSizeUtil.
        progressPopup.setAll(FileSizeUtil.getFolderSize(apkSize));
        if (progressPopup.isShowing()) {
            progressPopup.dismiss();
        } else {
            progressPopup.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }

    /**
     * Receives download reports. 0 means finished: the popup closes and the file at
     * FileUtil.getFilePath() with the configured name is opened. 1 means failure: the popup closes
     * and a toast appears. 2 means progress, with arg1 as the percent and obj as a speed string.
     */
    private class DownloadHandler extends Handler {

        private final WeakReference<Activity> activityRef;

        DownloadHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    progressPopup.dismiss();
                    File file = new File(FileUtil.getFilePath(), configResult.getFileName());
                    DownLoadImpl.openFile(activityRef.get(), file);
                    break;
                case 1:
                    progressPopup.dismiss();
                    Toast.showShortToast(activityRef.get(), "更新失败");
                    break;
                case 2:
                    progressPopup.setProgress(msg.arg1);
                    progressPopup.setSpeed((String) msg.obj);
                    // Reaching 100 percent posts message 0 to this same handler, so completion
                    // always goes through case 0.
                    if (msg.arg1 == 100) {
                        sendEmptyMessage(0);
                    }
                    break;
            }
        }
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits once per permission. createStorageDirs can therefore run once for each
        // granted permission, up to four times; repeated calls only check that the folders exist.
        // Denials do nothing.
        rxPermissions.requestEach("android.permission.READ_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_SETTINGS").subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    createStorageDirs();
                } else if (permission.shouldShowRequestPermissionRationale) {
                }
            }
        });
    }

    /**
     * Created during construction, before onCreate, with this activity held only through the weak
     * reference.
     */
    private Handler downloadHandler = new DownloadHandler(this);

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The int "page" extra picks the target: 1 home, 2 orders, 3 own, 5 train, 6 train
            // with cached return data, 7 bus ticket with a "bundle", 8 and 11 order sub-lists, 9
            // refreshes profile info, 10 ticket shift. Any other value does nothing.
            // handlePushMessage restarts Main with page 2, 3 or 5.
            if (intent.hasExtra("page")) {
                int page = bundle.getInt("page", 0);
                if (page == 5) {//火车票
                    viewPager.setCurrentItem(homeTabIndex, false);
                    adapter.getTabMain().setTrainTab();
                } else if (page == 6) {//有返回缓存的火车票
                    viewPager.setCurrentItem(homeTabIndex, false);
                    adapter.getTabMain().setTrainTab();
                    // The "bundle" extra is optional; without it only the mode switch happens.
                    if (intent.getBundleExtra("bundle") != null) {
                        Bundle trainBundle = intent.getBundleExtra("bundle");
                        adapter.getTabMain().setTrainBack(trainBundle);
                    }
                } else if (page == 7) {//汽车票
                    viewPager.setCurrentItem(homeTabIndex, false);
                    adapter.getTabMain().setTicketTab();
                    if (intent.getBundleExtra("bundle") != null) {
                        Bundle ticketBundle = intent.getBundleExtra("bundle");
                        adapter.getTabMain().setTicketAgain(ticketBundle);
                    }
                } else if (page == 2) {//订单
                    viewPager.setCurrentItem(orderTabIndex, false);
                } else if (page == 3) {//个人中心
                    viewPager.setCurrentItem(ownTabIndex, false);
                    if (adapter != null) {
                        adapter.getTabOwn().initPersonalInfo();
                    }
                } else if (page == 8) {//切换汽车票订单
                    viewPager.setCurrentItem(orderTabIndex, false);
                    adapter.getTabOrder().jumpToTicket();
                } else if (page == 1) {//首页
                    viewPager.setCurrentItem(homeTabIndex, false);
                } else if (page == 9) {
                    if (adapter != null && adapter.getTabOwn() != null) {
                        adapter.getTabOwn().initPersonalInfo();
                    }
                } else if (page == 10) {
                    adapter.getTabMain().setTicketShift();
                } else if (page == 11) {
                    viewPager.setCurrentItem(orderTabIndex, false);
                    adapter.getTabOrder().jumpToTrain();
                }
            }
        }
    }

    /**
     * @TODO: 检查版本更新
     */
    public void getVersionInfo() {
        // On success the reply becomes configResult and checkUpgrade decides whether to prompt. A
        // failed reply leaves the previous configResult in place.
        NetTicket.getVersionInfo(AppUtil.getVersionCode(this), false, new SingleCallBack<ConfigResult>() {
            @Override
            public void onResult(ConfigResult result) {
                if (result.isSucceedWithOutMsg()) {
                    configResult = result;
                    checkUpgrade();
                }
            }
        });
    }

    /**
     * @TODO: 创建文件
     */
    private void createStorageDirs() {
        // Without external storage only a toast appears. Otherwise the file and image folders are
        // created with their parents when missing.
        if (!FileUtil.isExternalSdCardExist()) {
            Toast.showShortToast(this, "存储卡不可用！");
        } else {
            String[] getPath = {FileUtil.getFilePath(), FileUtil.getImagePath()};
            for (String path : getPath) {
                File filePath = new File(path);
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
            }
        }
    }

    /**
     * @Todo: 批量获取发布时间
     */
    private void loadPublishTime() {
        // Compares the server's message publish time with the stored one to show or hide the
        // new-message marker on the own tab. With no stored record the marker always shows.
        // Otherwise a positive DateUtil.getSectionTime of new against old shows it, and any other
        // value hides it.
        SingleCallBack<PublishMessageTimeModel> cb = new SingleCallBack<PublishMessageTimeModel>() {
            @Override
            public void onResult(PublishMessageTimeModel result) {
                if (result.isSucceedWithOutMsg()) {
                    GreenDaoManager instance = GreenDaoManager.getInstance(Main.this);
                    PublishMessageTimeModelDao dao = instance.getDaoSession().getPublishMessageTimeModelDao();
                    PublishMessageTimeModel publishMessageTimeModel = (PublishMessageTimeModel) instance.getObject(dao);
                    if (publishMessageTimeModel == null) {//没有
                        instance.addOrUpdate(result, dao);
                        // The own tab may not exist yet, hence the null checks before each marker
                        // update.
                        if (adapter.getTabOwn() != null) {
                            adapter.getTabOwn().setNewMsgVisible(View.VISIBLE);
                        }
                    } else {//有
                        // The old time is copied onto the new record before saving, so the stored
                        // row keeps both times.
                        result.setOldPublishTime(publishMessageTimeModel.getMsgPublishTime());
                        instance.addOrUpdate(result, dao);
                        long time = DateUtil.getSectionTime(result.getMsgPublishTime(), publishMessageTimeModel.getMsgPublishTime());
                        if (time > 0) {
                            if (adapter.getTabOwn() != null) {
                                adapter.getTabOwn().setNewMsgVisible(View.VISIBLE);
                            }
                        } else {
                            if (adapter.getTabOwn() != null) {
                                adapter.getTabOwn().setNewMsgVisible(View.GONE);
                            }
                        }
                    }
                }
            }
        };
        NetWorks.getMsgPublishTime(cb);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause bracket the analytics session for this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void showMain() {
        // Resets all buttons, then highlights home with the two-argument setResource, which passes
        // no text resource.
        initTabButton();
        ((Button) tabLayoutView.getTabAt(homeTabIndex).getCustomView()).setResource(R.mipmap.main_checked, R.color.title);
        viewPager.setCurrentItem(homeTabIndex, false);
    }

    /**
     * 页面跳转处理，根据 resultCode 切换标签页或打开对应页面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
        }
        // Codes 1, 2, 3 and 0x16 are handed to the home page's own handler, and 0x16 also
        // refreshes profile info. Every other code goes through the chain below and then always
        // refreshes profile info, a cancelled result of 0 included.
        if (resultCode == 0x1 || resultCode == 0x2 || resultCode == 0x3 || resultCode == 0x16) {
            adapter.getTabMain().onActivityResult(requestCode, resultCode, data);
            if (resultCode == 0x16) {
                if (adapter != null && adapter.getTabOwn() != null) {
                    adapter.getTabOwn().initPersonalInfo();
                }
            }
        } else {
            // 0xA and 0xE open the order list; 0xB, 0xC and 0xD switch to the own tab, 0xB also
            // hiding the new-message marker; 0xF runs checkOwn; 0x14 and 0x18 go home.
            if (resultCode == 0xA) {
                checkOrder();
                adapter.getTabOrder().startOrderList();
            } else if (resultCode == 0xB) {
                viewPager.setCurrentItem(ownTabIndex, false);
                ((Button) tabLayoutView.getTabAt(ownTabIndex).getCustomView()).setResource(R.mipmap.own_checked, R.color.title);
                adapter.getTabOwn().setNewMsgVisible(View.GONE);
            } else if (resultCode == 0xC) {
                viewPager.setCurrentItem(ownTabIndex, false);
                ((Button) tabLayoutView.getTabAt(ownTabIndex).getCustomView()).setResource(R.mipmap.own_checked, R.color.title);
            } else if (resultCode == 0xD) {//个人信息修改
                viewPager.setCurrentItem(ownTabIndex, false);
                ((Button) tabLayoutView.getTabAt(ownTabIndex).getCustomView()).setResource(R.mipmap.own_checked, R.color.title);
                adapter.getTabOwn().initPersonalInfo();
            } else if (resultCode == 0xE) {
                checkOrder();
                adapter.getTabOrder().startOrderList();
            } else if (resultCode == 0xF) {//个人中心
                checkOwn();
            } else if (resultCode == 0x10) {
                // 0x10 selects the order tab only for a logged-in user with a token. 0x12 and 0x15
                // open their screen only when logged in, and 0x15 reads title and url from data,
                // so it needs a non-null intent.
                UserInfoResult result = MyApplication.getInstance().getUserInfo();
                if (result.isLogin() && !TextUtil.isEmptyString(result.getUserToken())) {
                    checkOrder();
                }
            } else if (resultCode == 0x12) {//全城接送机
                if (MyApplication.getInstance().getUserInfo().isLogin()) {
                    Intent shuttle = new Intent(this, ShuttleAppointment.class);
                    startActivity(shuttle);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_in);
                }
            } else if (resultCode == 0x14) {
                showMain();
            } else if (resultCode == 0x15) {//web
                if (MyApplication.getInstance().getUserInfo().isLogin()) {
                    Intent web = new Intent(this, Web.class);
                    web.putExtra("title", data.getStringExtra("title"));
                    web.putExtra("url", data.getStringExtra("url"));
                    web.putExtra("type", 1);
                    startActivityForResult(web, 0);
                }
            } else if (resultCode == 0x18) {
                showMain();
                if (adapter != null && adapter.getTabMain() != null) {
                    // An empty Bundle is passed as the train return data.
                    adapter.getTabMain().setTrainBack(new Bundle());
                }
            } else if (resultCode == 26 || resultCode == 27) {
                // Resumes the pending launch target after login. ORDER, TRAIN_ORDER and
                // TICKET_ORDER select the order tab, and every type except ORDER then opens its
                // own screen through getCls.
                if (launchAdvertModel != null) {
                    PushCustomType pct = PushCustomType.valuesOf(launchAdvertModel.getJumpUrl());
                    if (pct == PushCustomType.TRAIN_ORDER || pct == PushCustomType.TICKET_ORDER || pct == PushCustomType.ORDER) {
                        initTabButton();
                        ((Button) tabLayoutView.getTabAt(1).getCustomView()).setResource(R.mipmap.order_checked, R.string.order, R.color.title);
                        viewPager.setCurrentItem(1, false);
                    }
                    if (pct != PushCustomType.ORDER) {
                        Intent intent = new Intent(this, pct.getCls());
                        startActivity(intent);
                    }
                }
            }
            if (adapter != null && adapter.getTabOwn() != null) {
                adapter.getTabOwn().initPersonalInfo();
            }
        }
    }
    public void checkOrder() {
        // Moves to the order page with no login check of its own. It highlights the button without
        // a text resource.
        initTabButton();
        viewPager.setCurrentItem(orderTabIndex, false);
        ((Button) tabLayoutView.getTabAt(orderTabIndex).getCustomView()).setResource(R.mipmap.order_checked, R.color.title);
    }

    public void checkOwn() {
        // Selects the own tab and reloads profile info. It needs the own page to exist, since
        // there is no null check.
        initTabButton();
        viewPager.setCurrentItem(ownTabIndex, false);
        ((Button) tabLayoutView.getTabAt(ownTabIndex).getCustomView()).setResource(R.mipmap.own_checked, R.color.title);
        adapter.getTabOwn().initPersonalInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown = false;
        // Back is swallowed while a forced-upgrade popup or its progress popup is showing.
        // Otherwise a first press arms exit, and a second press within a second goes to the home
        // screen and kills the process. Presses at 0 ms and 700 ms exit; presses at 0 ms and 1200
        // ms only re-arm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((upgradePopup != null && upgradePopup.isShowing()
                    && configResult != null && configResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT)
                    || (progressPopup != null && progressPopup.isShowing()
                    && configResult != null && configResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT)) {
                isKeyDown = false;
            } else {
                if (backPressState == 1) {
                    backPressState = 0;
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_HOME);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    isKeyDown = false;
                } else {
                    backPressState = 1;
                    Toast.showShortToast(this, "再按一次退出应用！");
                    // The Thread is used only as a Runnable: the handler runs its run method on
                    // the main thread, and the thread itself is never started.
                    handler.postDelayed(exitResetThread, 1000);
                    isKeyDown = false;
                }
            }
        } else {
            // Keys other than back keep their default handling.
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    /**
     * Ends the one-second exit window by clearing backPressState.
     */
    private Thread exitResetThread = new Thread() {
        @Override
        public void run() {
            backPressState = 0;
            this.interrupt();
        }
    };

    private void openLoginPage() {
        // Reached through handler message 4. Login opens with type 5 and request code 0.
        Intent intent = new Intent(this, Login.class);
        intent.putExtra("type", 5);
        startActivityForResult(intent, 0);
    }

    private boolean isFirstCreate = false;

    /**
     * Shared with gridAdapter by reference. Updates clear and refill this same list and then
     * notify, so the adapter never needs replacing.
     */
    public List<MainIconModel> iconList = new ArrayList<>();
    /**
     * Field initializers run in file order, so handler, declared earlier, is already set when the
     * adapter is built here.
     */
    public MainIconAdapter gridAdapter = new MainIconAdapter(Main.this, iconList, handler);
    public void initIconList() {
        GreenDaoManager daoManager = GreenDaoManager.getInstance(this);
        MainIconModelResultDao iconDao = daoManager.getDaoSession().getMainIconModelResultDao();
        MainIconModelResult rt = (MainIconModelResult) daoManager.getObject(iconDao);
        // The cached icons are shown only when they hold at least one entry; the network result
        // always replaces them later.
        if (rt != null && rt.getData() != null && rt.getData().size() > 0) {
            iconList.clear();
            iconList.addAll(rt.getData());
            gridAdapter.notifyDataSetChanged();
        }
        SingleCallBack<MainIconModelResult> cb = new SingleCallBack<MainIconModelResult>() {
            @Override
            public void onResult(MainIconModelResult result) {
                // A successful reply with a data list replaces the icons and is saved. An empty
                // list hides the home grid and extra icons, and any entries show them. The view
                // checks are there because the home page's views may not exist yet.
                if (result.isSucceedWithOutMsg() && result.getData() != null) {
                    iconList.clear();
                    iconList.addAll(result.getData());
                    gridAdapter.notifyDataSetChanged();
                    TabMainNew main = adapter.getTabMain();
                    if (main.lineGrid != null && main.otherIcons != null) {
                        if (iconList.size() <= 0) {
                            main.lineGrid.setVisibility(View.GONE);
                            main.otherIcons.setVisibility(View.GONE);
                        } else {
                            main.lineGrid.setVisibility(View.VISIBLE);
                            main.otherIcons.setVisibility(View.VISIBLE);
                        }
                    }
                    GreenDaoManager daoManager = GreenDaoManager.getInstance(Main.this);
                    MainIconModelResultDao iconDao = daoManager.getDaoSession().getMainIconModelResultDao();
                    daoManager.addOrUpdate(result, iconDao);
                }
            }
        };
        NetTicket.getNineListInfo(cb);
    }

    /**
     * @TODO: 获取底部广告
     */
    private void loadPostAd() {
       SingleCallBack<StartAdvertModel> cb = new SingleCallBack<StartAdvertModel>() {
            @Override
            public void onResult(StartAdvertModel result) {
                // A success without a jump URL counts as no advert. In that case every stored
                // advert is deleted, so none remains cached.
                if (result.isSucceedWithOutMsg() && !TextUtil.isEmptyString(result.getJumpUrl())) {
                    saveStartAdvert(result);
                } else {
                    GreenDaoManager instance = GreenDaoManager.getInstance(Main.this);
                    StartAdvertModelDao dao = instance.getDaoSession().getStartAdvertModelDao();
                    dao.deleteAll();
                }
            }
        };
        NetTicket.getPostpositionAd(cb);
    }

    private void saveStartAdvert(StartAdvertModel result) {
        GreenDaoManager instance = GreenDaoManager.getInstance(Main.this);
        StartAdvertModelDao startModelDao = instance.getDaoSession().getStartAdvertModelDao();
        advertModel = (StartAdvertModel) instance.getObject(startModelDao);
        // Same id, show time and jump URL means only the record is refreshed. Any difference, for
        // example showSecond 3 stored against 4 received, reloads the image first and saves only
        // if the download succeeds.
        if (advertModel != null && advertModel.getId().equals(result.getId()) && advertModel.getShowSecond() == result.getShowSecond() &&
                advertModel.getJumpUrl().equals(result.getJumpUrl())) {
            instance.addOrUpdate(result, startModelDao);
            Log.e("model", ((StartAdvertModel) instance.getObject(startModelDao)).getJumpType().getBannerValue());
        } else {
            advertModel = result;
            new AdvertImageLoader(Main.this).execute(result.getPidUrl());
        }
    }

    /**
     * Fetches the advert image off the main thread with Picasso's blocking get, then saves
     * advertModel on the main thread. The bitmap only signals success and is not stored here.
     */
    class AdvertImageLoader extends AsyncTask<String, Bitmap, Bitmap> {
        private final Context context;

        public AdvertImageLoader(Context context) {
            this.context = context;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return loadAdvertBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            saveAdvertImage(bitmap);
        }

        protected Bitmap loadAdvertBitmap(String... params) {
            Bitmap advertBitmap = null;
            // execute passes exactly one URL, which is read here. An empty URL or any exception
            // yields null, so nothing is saved.
            String imageUrl = params[0];
            try {
                if (!TextUtil.isEmptyString(imageUrl)) {
                    advertBitmap = Picasso.with(context).load(imageUrl).get();
                }
            } catch (Exception e) {
                // 加载失败时返回 null
            }
            return advertBitmap;
        }

        protected void saveAdvertImage(Bitmap bitmap) {
            if (bitmap != null) {
                GreenDaoManager instance = GreenDaoManager.getInstance(Main.this);
                StartAdvertModelDao dao = instance.getDaoSession().getStartAdvertModelDao();
                instance.addOrUpdate(advertModel, dao);
            }
        }
    }

    private void handlePushMessage(String msg) {
        try {
            if (!TextUtil.isEmptyString(msg)) {
                // Only JSON syntax errors are caught below. A GO_WEB message opens its URL in the
                // web screen; any other message maps its custom key to a PushCustomType.
                PushMessage pm = JasonParsons.parseToObject(msg, PushMessage.class);
                if (pm.getBody().getAfter_open() == PushOpenType.GO_WEB) {
                    Intent it = new Intent(this, Web.class);
                    it.putExtra("title", pm.getBody().getTitle());
                    it.putExtra("url", pm.getBody().getUrl());
                    it.putExtra("type", 1);
                    startActivity(it);
                } else {
                    PushCustomType pct = PushCustomType.valuesOf(pm.getBody().getCustom());
                    // A target that needs login opens Login with the target's jump page as the
                    // type and isUPush set.
                    if (!MyApplication.getInstance().getUserInfo().isLogin() && pct.getNeedLogin()) {
                        Intent intent = new Intent(this, Login.class);
                        intent.putExtra("isUPush", true);
                        intent.putExtra("type", pct.getJumpPage());
                        startActivity(intent);
                    } else {
                        // Jump pages 2, 3 and 5 restart Main with a "page" extra, which
                        // onNewIntent handles, and then call CacheActivity.finishActivity. Other
                        // targets open their own screen class.
                        if (pct.getJumpPage() == 2 || pct.getJumpPage() == 3 ||
                                pct.getJumpPage() == 5) {
                            Intent intent = new Intent(this, Main.class);
                            intent.putExtra("page", pct.getJumpPage());
                            startActivity(intent);
                            CacheActivity.finishActivity();
                        } else {
                            Intent intent = new Intent(this, pct.getCls());
                            startActivity(intent);
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
